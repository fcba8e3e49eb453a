/*
 * Wires CouponUseActivity to its presenter. Builder collects a CategoryView and an AppComponent,
 * and build() constructs the component, which runs initialize. initialize chains
 * AppComponent-backed providers into the nested ModelProvider and into CouponUsePresenterFactory,
 * wrapping both in DoubleCheck. inject then hands the cached presenter to the activity. The model
 * is exposed only as the CategoryModel2 contract, though its concrete class is CouponUseModel.
 */
package app.di;

import android.app.Application;
import app.di.presenter.CouponUsePresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import com.cyvitec.farm_shop.mvp.model.CouponUseModel;
import com.cyvitec.farm_shop.mvp.presenter.CouponUsePresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.CouponUseActivity;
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
import shop.mvp.contract.CategoryModel2;
import shop.mvp.contract.CategoryView;

/**
 * Wires CouponUseActivity to one CouponUsePresenter (and one CouponUseModel) per component instance.
 * The view and AppComponent are set once through the builder.
 */
public final class DaggerCouponUseComponent implements CouponUseComponent {
  /**
   * Set once in initialize and read only there within this class. The same holds for the other
   * provider fields.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Declared with the contract type, so the presenter factory receives it without a cast.
   */
  public Provider<CategoryModel2> modelProvider;

  /**
   * Every get() returns the CategoryView object passed to the builder.
   */
  public Provider<CategoryView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * inject reads this field. Its first get() builds the presenter, and through modelProvider the
   * model, and later calls return the same instance.
   */
  public Provider<CouponUsePresenter> presenterProvider;

  /**
   * Reached from Builder.build() once both values have passed their checks. The constructor itself
   * does not check its arguments.
   */
  public DaggerCouponUseComponent(AppComponent appComponent, CategoryView view) {
    initialize(appComponent, view);
  }

  public static CouponUseComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order matters: each provider field is read at the point it is handed to
   * ModelProvider or to the factory, so it must already be set. A field used before its line would
   * be passed as null.
   */
  public final void initialize(AppComponent appComponent, CategoryView view) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck makes the CouponUseModel a single instance per component. Otherwise every get()
    // on ModelProvider would create another model.
    this.modelProvider =
        DoubleCheck.provider(
            new ModelProvider(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is bound as a ready-made instance rather than constructed.
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            CouponUsePresenterFactory.create(
                modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Each call supplies the same presenter. Injecting two activities from one component would share
   * one CouponUsePresenter between them.
   */
  @Override
  public void inject(CouponUseActivity activity) {
    ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
  }

  public static final class Builder implements CouponUseComponent.Builder {
    public CategoryView view;

    public AppComponent appComponent;

    /**
     * CategoryView is checked before AppComponent, so if neither was set the IllegalStateException
     * names CategoryView.
     */
    @Override
    public CouponUseComponent build() {
      Preconditions.checkBuilderRequirement(view, CategoryView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCouponUseComponent(appComponent, view);
    }

    /**
     * Null throws NullPointerException here, before build() is reached. A repeat call overwrites
     * the earlier component.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Null throws NullPointerException here. The last view set is the one build() uses.
     */
    @Override
    public Builder view(CategoryView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Builds CouponUseModel from the repository manager and then fills its injected fields, the way the
   * generated model factory does.
   */
  public static class ModelProvider implements Provider<CategoryModel2> {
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
    public CategoryModel2 get() {
      // Every get() calls the constructor with a new repository-manager lookup. Only the
      // DoubleCheck wrapper in initialize limits this to one model.
      CouponUseModel instance = new CouponUseModel(repositoryManagerProvider.get());
      // gson and application are assigned after construction, so this method has not yet assigned
      // them while the CouponUseModel constructor runs.
      instance.gson = gsonProvider.get();
      instance.application = applicationProvider.get();
      return instance;
    }
  }

  /**
   * The AppManager, ImageLoader and RxErrorHandler providers go only to the presenter factory, and
   * each looks up AppComponent again on every get().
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
   * Application is shared by ModelProvider and the presenter factory.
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
   * Gson and the repository manager are consumed only by ModelProvider.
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
