/*
 * Connects the objects behind one ScreenSearchActivity. Six providers read shared services from
 * the AppComponent, ModelProvider assembles a ScreenSearchModel from three of them, and
 * ScreenSearchPresenterFactory joins that model with the view and four services. The builder
 * gathers the view and AppComponent, the constructor runs initialize to link every provider, and
 * inject pulls the presenter and gives it to the activity. The model and presenter are created
 * lazily on first demand and then reused.
 */
package app.di;

import android.app.Application;
import app.di.presenter.ScreenSearchPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import com.cyvitec.farm_shop.mvp.model.ScreenSearchModel;
import com.cyvitec.farm_shop.mvp.presenter.ScreenSearchPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.ScreenSearchActivity;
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
import shop.mvp.contract.KeyShopModel;
import shop.mvp.contract.KeyShopView;

/**
 * Wires ScreenSearchActivity to one ScreenSearchPresenter (and one ScreenSearchModel) per component
 * instance. The view and AppComponent are set once through the builder.
 */
public final class DaggerScreenSearchComponent implements ScreenSearchComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Typed as the KeyShopModel contract, so ModelProvider's result reaches the presenter factory
   * without a cast.
   */
  public Provider<KeyShopModel> modelProvider;

  /**
   * Wraps the builder's view; every get() returns that same instance.
   */
  public Provider<KeyShopView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<ScreenSearchPresenter> presenterProvider;

  /**
   * A direct call skips the builder's checks. A null view is still rejected by InstanceFactory in
   * initialize.
   */
  public DaggerScreenSearchComponent(AppComponent appComponent, KeyShopView view) {
    initialize(appComponent, view);
  }

  public static ScreenSearchComponent.Builder builder() {
    // Each call returns a fresh builder; build() throws unless both view and appComponent were
    // set.
    return new Builder();
  }

  /**
   * ModelProvider and DoubleCheck keep the provider references they receive, so each field must be
   * assigned before it appears as an argument. Passing one that is still null would fail only on
   * the first get().
   */
  public final void initialize(AppComponent appComponent, KeyShopView view) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // ModelProvider builds a new model on every get(). DoubleCheck keeps the first one, so the
    // model is created once and lazily.
    this.modelProvider =
        DoubleCheck.provider(
            new ModelProvider(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // No raw cast is needed because modelProvider is already a Provider<KeyShopModel>.
    this.presenterProvider =
        DoubleCheck.provider(
            ScreenSearchPresenterFactory.create(
                modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ScreenSearchActivity activity) {
    // The first inject builds the presenter; any later inject through this component receives the
    // same one.
    ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
  }

  /**
   * Setters return this for chaining, and a repeated setter call overwrites the earlier value.
   */
  public static final class Builder implements ScreenSearchComponent.Builder {
    /**
     * Public, so it can be set directly without view()'s null check. build() still catches a null
     * left here.
     */
    public KeyShopView view;

    public AppComponent appComponent;

    @Override
    public ScreenSearchComponent build() {
      // Throws IllegalStateException naming KeyShopView if unset. This is checked before
      // appComponent, so it is the error seen when both are missing.
      Preconditions.checkBuilderRequirement(view, KeyShopView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() creates an independent component with its own model and presenter.
      return new DaggerScreenSearchComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is refused here with a NullPointerException rather than at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(KeyShopView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Builds ScreenSearchModel from the repository manager and then fills its injected fields, the way the
   * generated model factory does.
   */
  public static class ModelProvider implements Provider<KeyShopModel> {
    /**
     * These are the component's own unmemoized providers, so each get() of this class fetches the
     * services from AppComponent again.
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
    public KeyShopModel get() {
      // Only the repository manager goes through the constructor. mGson and mApplication are set
      // after it returns, so the constructor cannot rely on them.
      ScreenSearchModel instance = new ScreenSearchModel(repositoryManagerProvider.get());
      instance.mGson = gsonProvider.get();
      instance.mApplication = applicationProvider.get();
      // The concrete ScreenSearchModel leaves as a KeyShopModel, the type the presenter factory
      // receives.
      return instance;
    }
  }

  /**
   * Queries AppComponent on every get() and keeps no copy of the result.
   */
  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent component;

    public AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      // A null from AppComponent turns into a NullPointerException with this message at the point
      // of use.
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

  /**
   * Like the other AppComponent-backed providers here, it stores only the component reference and
   * does no work until get().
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
   * Called only from ModelProvider, which the memoized modelProvider runs at most once per
   * component.
   */
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent component;

    public RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager fails here, before the model constructor is reached.
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
