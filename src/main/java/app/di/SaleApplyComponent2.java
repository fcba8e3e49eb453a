/*
 * Gives a SaleApplyFragment its presenter through an implementation of SaleApplyComponent. The
 * builder needs an AppComponent and a SaleListView. initialize then wires services taken from the
 * AppComponent, a DoubleCheck-memoized model and a DoubleCheck-memoized presenter. Injection pulls
 * the presenter and passes it, with the fragment, to FragmentPresenterInjector. On one component,
 * the first injection creates the presenter and any later one reuses it.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.SaleApplyModel;
import com.cyvitec.farm_shop.mvp.presenter.SaleApplyPresenter;
import com.cyvitec.farm_shop.mvp.ui.fragment.SaleApplyFragment;

import shop.mvp.contract.SaleListView;
import app.di.model.SaleApplyModelFactory;
import app.di.presenter.SaleApplyPresenterFactory;
import app.presenter.injector.FragmentPresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleApplyComponent2 implements SaleApplyComponent {
  public Provider<Application> application;
  public Provider<SaleApplyModel> saleApplyModel;
  /**
   * Wraps the SaleListView from the builder and returns that instance on every get.
   */
  public Provider<SaleListView> module;
  public Provider<RxErrorHandler> rxErrorHandler;
  public Provider<ImageLoader> imageLoader;
  public Provider<AppManager> appManager;
  public Provider<SaleApplyPresenter> saleApplyPresenter;
  public Provider<IRepositoryManager> repositoryManager;
  public Provider<Gson> gson;

  public SaleApplyComponent2(AppComponent appComponent, SaleListView saleView) {
    initialize(appComponent, saleView);
  }

  /**
   * Returns a new builder on each call, typed as SaleApplyComponent.Builder.
   */
  public static SaleApplyComponent.Builder builder() {
    return new SaleApplyComponentBuilder();
  }

  @Override
  public void inject(SaleApplyFragment saleApplyFragment) {
    injectSaleApplyFragment(saleApplyFragment);
  }

  /**
   * Every provider is assigned before the factory that takes it, since the factories get the
   * field's value at call time. The model provider must exist before the presenter factory, which
   * receives it.
   */
  public final void initialize(final AppComponent appComponent, final SaleListView saleView) {

    this.repositoryManager = new RepositoryManagerProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);

    // The first get of saleApplyModel builds one model, and every later get on this component
    // returns the same one.
    this.saleApplyModel = DoubleCheck.provider(SaleApplyModelFactory.create(repositoryManager, gson, application));

    this.module = InstanceFactory.create(saleView);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);

    this.imageLoader = new ImageLoaderProvider(appComponent);

    this.appManager = new AppManagerProvider(appComponent);

    this.saleApplyPresenter =
        DoubleCheck.provider(
            SaleApplyPresenterFactory.create(
                (Provider) saleApplyModel, module, rxErrorHandler, application, imageLoader, appManager));
  }

  public final SaleApplyFragment injectSaleApplyFragment(SaleApplyFragment instance) {
    // The presenter is created here on the first injection; FragmentPresenterInjector receives the
    // fragment and that presenter.
    FragmentPresenterInjector.injectPresenter(instance, saleApplyPresenter.get());
    return instance;
  }

  /**
   * Setters can be called in either order, and a second call overwrites the first; each build
   * creates a separate component.
   */
  public static final class SaleApplyComponentBuilder implements SaleApplyComponent.Builder {
    public SaleListView module;

    public AppComponent appComponent;

    public SaleApplyComponentBuilder() {
    }

    @Override
    public SaleApplyComponent build() {
      // build throws IllegalStateException if view or appComponent was skipped, and no component
      // is created in that case.
      Preconditions.checkBuilderRequirement(module, SaleListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SaleApplyComponent2(appComponent, module);
    }

    @Override
    public SaleApplyComponentBuilder appComponent(AppComponent appComponentObj) {
      this.appComponent = Preconditions.checkNotNull(appComponentObj);
      return this;
    }

    @Override
    public SaleApplyComponentBuilder view( SaleListView logoutView) {
      // Null is rejected immediately with NullPointerException.
      this.module = Preconditions.checkNotNull(logoutView);
      return this;
    }
  }

  /**
   * Looks up the Application through AppComponent on every get and caches nothing; a null return
   * becomes a NullPointerException with the message given. The five providers after it do the same
   * for their own service.
   */
  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // AppComponent decides whether repeated gets return one AppManager, because this provider
      // does not cache it.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
