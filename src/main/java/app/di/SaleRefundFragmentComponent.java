/*
 * Connects SaleRefundFragment to its presenter. Builder collects the view and AppComponent,
 * build() verifies both and calls the constructor, and initialize() links provider fields into a
 * chain that ends at presenterProvider. Six nested Provider classes each forward one AppComponent
 * accessor. Three of them feed the model factory; the model provider, the view provider and four
 * service providers feed the presenter factory. inject() delegates to injectSaleRefundFragment(),
 * which reads presenterProvider and passes the result to FragmentPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.SaleRefundModel;
import com.cyvitec.farm_shop.mvp.presenter.SaleRefundPresenter;
import com.cyvitec.farm_shop.mvp.ui.fragment.SaleRefundFragment;

import shop.mvp.contract.SaleItemViewThree;
import app.di.model.SaleRefundModelFactory;
import app.di.presenter.SaleRefundPresenterFactory;
import app.presenter.injector.FragmentPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires SaleRefundFragment to a single SaleRefundPresenter per component instance. The view
 * and AppComponent are set once through Builder.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SaleRefundFragmentComponent implements SaleRefundComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  // Wrapped in DoubleCheck, so the model factory's result is created at most once per component.
  public Provider<SaleRefundModel> modelProvider;

  // Fixed to the constructor's view; InstanceFactory throws NullPointerException if that view is
  // null.
  public Provider<SaleItemViewThree> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  // Cached after the first get(), so each later injection receives the same presenter.
  public Provider<SaleRefundPresenter> presenterProvider;

  // Does no null checks itself; the checked route is
  // builder().appComponent(...).view(...).build().
  public SaleRefundFragmentComponent(AppComponent appComponent, SaleItemViewThree view) {
    initialize(appComponent, view);
  }

  // Returns the concrete Builder typed as the SaleRefundComponent.Builder interface.
  public static SaleRefundComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Factories keep the provider references passed in, so each field must be
   * assigned before it is handed on.
   */
  public final void initialize(AppComponent appComponent, SaleItemViewThree view) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Built from the three providers assigned just above. The AppComponent accessors are called
    // only when one of those providers' get() runs.
    this.modelProvider =
        DoubleCheck.provider(
            SaleRefundModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw Provider cast hands the model provider on without its SaleRefundModel type argument.
    // The class-level rawtypes and unchecked suppressions cover this cast.
    this.presenterProvider =
        DoubleCheck.provider(
            SaleRefundPresenterFactory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SaleRefundFragment fragment) {
    // Discards the returned fragment; only the presenter assignment matters here.
    injectSaleRefundFragment(fragment);
  }

  public final SaleRefundFragment injectSaleRefundFragment(SaleRefundFragment instance) {
    // Calling inject() twice on one component assigns the same cached presenter again.
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder implements SaleRefundComponent.Builder {
    public SaleItemViewThree view;

    public AppComponent appComponent;

    /**
     * Both fields start null, so build() on a fresh builder throws IllegalStateException. It names
     * SaleItemViewThree, which is checked first.
     */
    public Builder() {}

    @Override
    public SaleRefundComponent build() {
      Preconditions.checkBuilderRequirement(view, SaleItemViewThree.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SaleRefundFragmentComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException at once; a second call replaces the earlier
      // component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SaleItemViewThree view) {
      // Same rule as appComponent(): null throws immediately, and repeat calls overwrite the
      // earlier view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  // Each nested provider keeps the AppComponent it was given and calls its accessor on every
  // get(), with no caching. A null return throws NullPointerException carrying the literal
  // message.
  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent component;

    public AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent component;

    public ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent component;

    public RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Application is the one service passed to both the model factory and the presenter factory.
  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent component;

    public ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent component;

    public GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Like GsonProvider, this one is passed only to the model factory, never to the presenter
  // factory.
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent component;

    public RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
