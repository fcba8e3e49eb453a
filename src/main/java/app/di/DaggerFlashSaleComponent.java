/*
 * Builds the dependencies for FlashSaleActivity and injects its presenter. A Builder enforces a
 * non-null FlashTabView and AppComponent. initialize then links AppComponent adapters to a nested
 * ModelProvider and to FlashSalePresenterFactory, wrapping the model and the presenter in
 * DoubleCheck. inject takes the cached presenter and passes it to ActivityPresenterInjector. Model
 * and presenter are therefore created lazily, at the first injection, and shared by later ones on
 * the same component.
 */
package app.di;

import android.app.Application;
import app.di.presenter.FlashSalePresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import com.cyvitec.farm_shop.mvp.model.FlashSaleModel;
import com.cyvitec.farm_shop.mvp.presenter.FlashSalePresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.FlashSaleActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.FlashTabModel;
import shop.mvp.contract.FlashTabView;

/**
 * Wires FlashSaleActivity to one FlashSalePresenter (and one FlashSaleModel, the FlashSaleModule binding) per
 * component instance. The view and AppComponent are set once through the builder.
 */
public final class DaggerFlashSaleComponent implements FlashSaleComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Declared as the FlashTabModel contract while ModelProvider creates a FlashSaleModel.
   * DoubleCheck keeps whichever instance the first get() produces.
   */
  public Provider<FlashTabModel> modelProvider;

  /**
   * Constant provider around the view given to the constructor.
   */
  public Provider<FlashTabView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Memoized presenter: one per component, built lazily.
   */
  public Provider<FlashSalePresenter> presenterProvider;

  /**
   * Arguments are not validated here; Builder.build() is where missing values are caught.
   */
  public DaggerFlashSaleComponent(AppComponent appComponent, FlashTabView view) {
    initialize(appComponent, view);
  }

  public static FlashSaleComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created before they are handed on. ModelProvider and the presenter factory keep
   * the references passed in, so reordering these lines would give them null.
   */
  public final void initialize(AppComponent appComponent, FlashTabView view) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Without the DoubleCheck wrapper, every get() would build a new FlashSaleModel, because
    // ModelProvider does not cache.
    this.modelProvider =
        DoubleCheck.provider(
            new ModelProvider(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The typed modelProvider goes in without a cast, so its FlashTabModel type is checked at
    // compile time.
    this.presenterProvider =
        DoubleCheck.provider(
            FlashSalePresenterFactory.create(
                modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(FlashSaleActivity activity) {
    // presenterProvider.get() creates the presenter only on the first call. A second activity
    // injected by this component gets that same presenter, bound to the first view.
    ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
  }

  /**
   * Without an explicit constructor, both fields start null.
   */
  public static final class Builder implements FlashSaleComponent.Builder {
    public FlashTabView view;

    public AppComponent appComponent;

    @Override
    public FlashSaleComponent build() {
      // Reports a missing view with IllegalStateException before appComponent is checked.
      Preconditions.checkBuilderRequirement(view, FlashTabView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFlashSaleComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException right away.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FlashTabView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Builds FlashSaleModel from the repository manager and then fills its injected fields, the way the
   * generated model factory does.
   */
  public static class ModelProvider implements Provider<FlashTabModel> {
    /**
     * Stored unresolved; values are fetched only when get() runs.
     */
    public final Provider<IRepositoryManager> repositoryManagerProvider;

    public final Provider<Gson> gsonProvider;

    public final Provider<Application> applicationProvider;

    public ModelProvider(Provider<IRepositoryManager> repositoryManagerProvider,
        Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.gsonProvider = gsonProvider;
      this.applicationProvider = applicationProvider;
    }

    @Override
    public FlashTabModel get() {
      // The repository manager is a constructor argument. gson and application are set on the
      // fields after construction, so they are unavailable inside the constructor.
      FlashSaleModel instance = new FlashSaleModel(repositoryManagerProvider.get());
      instance.gson = gsonProvider.get();
      instance.application = applicationProvider.get();
      // All three providers are resolved on every call, and each AppComponent adapter queries the
      // component again.
      return instance;
    }
  }

  /**
   * Adapts AppComponent.appManager() to a Provider and checks for null on every get(). A null
   * result throws NullPointerException with the message shown.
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

  /**
   * Same adapter pattern for imageLoader(), queried on each get().
   */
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

  /**
   * Same adapter pattern for rxErrorHandler().
   */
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
   * Same adapter pattern for application(), shared by ModelProvider and the presenter factory.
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

  /**
   * Same adapter pattern for gson(); here only ModelProvider uses it.
   */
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
   * Same adapter pattern for repositoryManager(), the source of the model's constructor argument.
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
