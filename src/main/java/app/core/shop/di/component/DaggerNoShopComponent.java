/*
 * Implements NoShopComponent. builder() returns the interface's Builder, whose appComponent() and
 * view() setters fill two fields that build() checks before calling the constructor. initialize()
 * builds one AppComponent-backed provider per shared service, a DoubleCheck model provider from
 * NoShopModelFactory and a DoubleCheck presenter provider from NoShopPresenterFactory. inject()
 * then gets the presenter and passes it to ActivityPresenterInjector.
 */
package app.core.shop.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.NoShopModel;
import com.cyvitec.farm_shop.mvp.presenter.NoShopPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.NoShopActivity;

import shop.mvp.contract.DefaultModel;
import shop.mvp.contract.EmptyView;
import app.di.model.NoShopModelFactory;
import app.di.presenter.NoShopPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires NoShopActivity to one NoShopPresenter (and one NoShopModel) per component instance. The view
 * and AppComponent are set once through Builder.
 */
public final class DaggerNoShopComponent implements NoShopComponent {
  /**
   * Written once by initialize; the factories keep the provider objects themselves, so replacing a
   * field later leaves the wired graph unchanged.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Typed by the contract DefaultModel rather than NoShopModel, which is the type handed to the
   * presenter factory.
   */
  public Provider<DefaultModel> noShopModelProvider;

  public Provider<EmptyView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<NoShopPresenter> presenterProvider;

  /**
   * Wires everything at construction, so inject works on any built instance.
   */
  public DaggerNoShopComponent(AppComponent appComponent, EmptyView view) {
    initialize(appComponent, view);
  }

  public static NoShopComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field is assigned before it is handed to a factory that keeps it.
   */
  public final void initialize(AppComponent appComponent, EmptyView view) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck makes the first get() create the model and every later get() on this component
    // return it. The raw Provider cast lets the factory's provider stand as
    // Provider<DefaultModel>.
    this.noShopModelProvider =
        DoubleCheck.provider(
            (Provider) NoShopModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Provider that returns the same view object on each get().
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The model, the view and four AppComponent-backed providers go in as the factory's six
    // arguments, in this order.
    this.presenterProvider =
        DoubleCheck.provider(
            NoShopPresenterFactory.create(
                noShopModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first inject creates the presenter; later injects from this instance receive the same
   * presenter.
   */
  @Override
  public void inject(NoShopActivity activity) {
    ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
  }

  /**
   * Setters return this concrete Builder, a narrower return type than the interface declares, so
   * chains keep working on either type.
   */
  public static final class Builder implements NoShopComponent.Builder {
    public EmptyView view;

    public AppComponent appComponent;

    /**
     * Either field still null makes checkBuilderRequirement throw IllegalStateException naming its
     * type.
     */
    @Override
    public NoShopComponent build() {
      Preconditions.checkBuilderRequirement(view, EmptyView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNoShopComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here instead of at build(); a second call
      // replaces the first value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(EmptyView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Each provider below keeps the AppComponent and asks it again on every get(); a null answer
   * throws NullPointerException with the message shown.
   */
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

  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent component;

    public ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      // Handed to both the model and the presenter factory.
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
