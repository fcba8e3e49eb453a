/*
 * Assembles the objects HomeFragment needs, ending in one HomePresenter. The Builder takes a
 * HomeView through setHomeFragmentView and an AppComponent through setAppComponent, and build()
 * validates both before the constructor calls initialize(). There, providers that read shared
 * services from the AppComponent feed a cached HomeModelProvider. The cached model, the view and
 * the remaining services then feed a cached presenter provider. injectHomeFragment() obtains that
 * presenter and passes it with the fragment to FragmentPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.HomeModel;
import com.cyvitec.farm_shop.mvp.presenter.HomePresenter;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeFragment;

import shop.mvp.contract.HomeMainModel;
import shop.mvp.contract.HomeView;
import app.di.presenter.HomePresenterFactory;
import app.presenter.injector.FragmentPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires HomeFragment to a single HomePresenter per component instance. HomeFragmentModule binds
 * HomeMainModel to HomeModel; the view and AppComponent are set once through the builder.
 */
public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Filled with a DoubleCheck around HomeModelProvider, so at most one HomeModel exists per
   * component, although it is exposed only as HomeMainModel.
   */
  public Provider<HomeMainModel> homeModelProvider;

  public Provider<HomeView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * The presenter cache stays empty until the first injectHomeFragment() call.
   */
  public Provider<HomePresenter> presenterProvider;

  public DaggerHomeFragmentComponent(AppComponent appComponent, HomeView view) {
    initialize(appComponent, view);
  }

  /**
   * Returns the concrete Builder under the HomeFragmentComponentBuilder interface; its setters
   * here return the concrete Builder type.
   */
  public static HomeFragmentComponent.HomeFragmentComponentBuilder builder() {
    return new Builder();
  }

  /**
   * In this class it is called only from the constructor. Assignment order follows the
   * dependencies: a provider must already be in its field before it is passed to a wrapper or
   * factory, or null would be captured.
   */
  public final void initialize(AppComponent appComponent, HomeView view) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.homeModelProvider =
        DoubleCheck.provider(
            new HomeModelProvider(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory rejects a null view. Since the constructor is public, this is the check that
    // applies when the builder is bypassed.
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Both the model and the presenter go through DoubleCheck, which is thread-safe, so concurrent
    // first calls still produce one HomePresenter.
    this.presenterProvider =
        DoubleCheck.provider(
            HomePresenterFactory.create(
                homeModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void injectHomeFragment(HomeFragment fragment) {
    // Each call injects the same HomePresenter, which the first call creates through
    // HomePresenterFactory.
    FragmentPresenterInjector.injectPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder implements HomeFragmentComponent.HomeFragmentComponentBuilder {
    public HomeView view;

    public AppComponent appComponent;

    @Override
    public HomeFragmentComponent build() {
      // The view is checked before the AppComponent, so when both are missing the
      // IllegalStateException names HomeView.
      Preconditions.checkBuilderRequirement(view, HomeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeFragmentComponent(appComponent, view);
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // A null argument fails here with NullPointerException rather than being left for build() to
      // catch.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setHomeFragmentView(HomeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Builds HomeModel from the repository manager and then fills its injected fields, the way the
   * generated model factory does.
   */
  public static class HomeModelProvider implements Provider<HomeMainModel> {
    public final Provider<IRepositoryManager> repositoryManagerProvider;

    public final Provider<Gson> gsonProvider;

    public final Provider<Application> applicationProvider;

    public HomeModelProvider(Provider<IRepositoryManager> repositoryManagerProvider,
        Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.gsonProvider = gsonProvider;
      this.applicationProvider = applicationProvider;
    }

    @Override
    public HomeMainModel get() {
      // Builds a new HomeModel on each call, though DoubleCheck upstream limits that to one call
      // per component. mGson and mApplication are set after construction, so the HomeModel
      // constructor cannot see them.
      HomeModel instance = new HomeModel(repositoryManagerProvider.get());
      instance.mGson = gsonProvider.get();
      instance.mApplication = applicationProvider.get();
      return instance;
    }
  }

  /**
   * All six nested providers share this shape: they hold the AppComponent, call its accessor on
   * every get() without caching, and turn a null result into a NullPointerException with the fixed
   * message.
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

  /**
   * Its values reach both HomeModel, through mApplication, and the presenter factory.
   */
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

  /**
   * Consulted only through HomeModelProvider, for the HomeModel constructor argument.
   */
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
