/*
 * Builds the dependency graph for VipCardActivity in the form Dagger generates, implementing
 * VipCardComponent. The Builder must receive both an ExtraParamsView and an AppComponent before
 * build() creates the component, whose constructor runs initialize once. Six nested providers
 * fetch shared services from the AppComponent on demand. The VipCardModel and VipCardPresenter are
 * each created lazily, at most once per component, through DoubleCheck, and inject passes the
 * presenter with the activity to ActivityPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.VipCardModel;
import com.cyvitec.farm_shop.mvp.presenter.VipCardPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.VipCardActivity;

import shop.mvp.contract.ExtraParamsView;
import app.di.model.VipCardModel_Factory;
import app.di.presenter.VipCardPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerVipCardComponent implements VipCardComponent {
  /**
   * Field order does not matter here; what matters is the order of assignment in initialize.
   */
  public Provider<ExtraParamsView> viewProvider;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Memoized holder of the VipCardModel; the presenter factory receives it through a raw Provider
   * cast.
   */
  public Provider<VipCardModel> vipCardModelProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<VipCardPresenter> presenterProvider;

  /**
   * Performs no checks of its own; the Builder rejects null and missing arguments first.
   */
  public DaggerVipCardComponent(AppComponent appComponent, ExtraParamsView view) {
    initialize(appComponent, view);
  }

  public static VipCardComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory's create receives the field values current at that moment, so the three service
   * providers come before the model provider, and the model, view and remaining providers come
   * before the presenter provider.
   */
  public final void initialize(AppComponent appComponent, ExtraParamsView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck makes the first get() call the factory and keeps the result, so later calls
    // return the same model.
    this.vipCardModelProvider =
        DoubleCheck.provider(
            VipCardModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the already-created view; each get() returns that one object.
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Memoizing the presenter means repeat injections through this component all receive the same
    // presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            VipCardPresenterFactory.create(
                (Provider) vipCardModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(VipCardActivity activity) {
    injectVipCardActivity(activity);
  }

  public final VipCardActivity injectVipCardActivity(VipCardActivity instance) {
    // presenterProvider.get() builds the presenter on the first call only; it is handed to
    // ActivityPresenterInjector along with the activity.
    ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder implements VipCardComponent.Builder {
    public ExtraParamsView view;

    public AppComponent appComponent;

    public Builder() {}

    @Override
    public Builder view(ExtraParamsView view) {
      // A null view fails here with NullPointerException instead of at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public VipCardComponent build() {
      // Throws IllegalStateException if view or appComponent was never supplied, so the
      // constructor never gets a missing dependency.
      Preconditions.checkBuilderRequirement(view, ExtraParamsView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVipCardComponent(appComponent, view);
    }
  }

  /**
   * Every nested provider asks the AppComponent afresh on each get(), with no caching; a null
   * result throws NullPointerException with the message shown.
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
}
