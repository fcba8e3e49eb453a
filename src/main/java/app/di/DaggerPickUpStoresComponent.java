/*
 * Wires PickUpStoresActivity to its presenter in the form Dagger generates, implementing
 * PickUpStoresComponent2. The Builder takes an AppComponent and a PickUpShopView and refuses to
 * build unless both are set. The constructor then runs initialize, which builds the providers in
 * dependency order. Six nested providers forward to the AppComponent on each call. The model and
 * presenter are each created at most once per component through DoubleCheck, and inject hands that
 * presenter to ActivityPresenterInjector with the activity.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.PickUpStoresModel;
import com.cyvitec.farm_shop.mvp.presenter.PickUpStoresPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.PickUpStoresActivity;

import shop.mvp.contract.PickUpShopView;
import app.di.model.PickUpStoresModel_Factory;
import app.di.presenter.PickUpStoresPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPickUpStoresComponent implements PickUpStoresComponent2 {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Holds the memoized PickUpStoresModel; initialize passes it to the presenter factory through a
   * raw Provider cast.
   */
  public Provider<PickUpStoresModel> pickUpStoresModelProvider;

  public Provider<PickUpShopView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<PickUpStoresPresenter> presenterProvider;

  /**
   * No argument checks here; the Builder has already rejected null or missing values.
   */
  public DaggerPickUpStoresComponent(AppComponent appComponent, PickUpShopView view) {
    initialize(appComponent, view);
  }

  public static PickUpStoresComponent2.Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the field values as they stand, so the providers a factory needs
   * must be assigned above it; moving the model or presenter line earlier would hand it null
   * providers.
   */
  public final void initialize(AppComponent appComponent, PickUpShopView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The first get() builds the model from the repository manager, Gson and application
    // providers; every later get() returns that same instance.
    this.pickUpStoresModelProvider =
        DoubleCheck.provider(
            PickUpStoresModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view passed to the Builder is wrapped as a Provider whose get() always returns that same
    // object.
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The presenter is memoized too, so every injection through this component shares one
    // presenter and the one model inside it.
    this.presenterProvider =
        DoubleCheck.provider(
            PickUpStoresPresenterFactory.create(
                (Provider) pickUpStoresModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(PickUpStoresActivity activity) {
    injectPickUpStoresActivity(activity);
  }

  public final PickUpStoresActivity injectPickUpStoresActivity(PickUpStoresActivity instance) {
    // The first call creates the presenter through the factory; ActivityPresenterInjector receives
    // it together with the activity.
    ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder implements PickUpStoresComponent2.Builder {
    public PickUpShopView view;

    public AppComponent appComponent;

    public Builder() {}

    @Override
    public PickUpStoresComponent2 build() {
      // Both requirements are checked before construction; an unset view or AppComponent makes
      // checkBuilderRequirement throw IllegalStateException.
      Preconditions.checkBuilderRequirement(view, PickUpShopView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPickUpStoresComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(PickUpShopView view) {
      // Null is rejected at once with NullPointerException, so build() only ever sees values that
      // were set and not null.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Each nested provider re-reads its service from the AppComponent on every get(), caching
   * nothing; a null answer becomes a NullPointerException with the message shown.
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
