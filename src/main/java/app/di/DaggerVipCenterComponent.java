/*
 * Wires VipCenterActivity to its presenter in the form Dagger generates, implementing
 * VipCenterComponent2. The Builder gathers an AppComponent and a VipInfoView, rejects nulls and
 * missing values, then constructs the component, whose constructor runs initialize. initialize
 * assigns the providers in dependency order. Six nested providers forward each request to the
 * AppComponent. DoubleCheck keeps one model and one presenter per component instance, and inject
 * passes that presenter and the activity to ActivityPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.VipCenterModel;
import com.cyvitec.farm_shop.mvp.presenter.VipCenterPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.VipCenterActivity;

import shop.mvp.contract.VipInfoView;
import app.di.model.VipCenterModel_Factory;
import app.di.presenter.VipCenterPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerVipCenterComponent implements VipCenterComponent2 {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Memoized VipCenterModel provider; initialize hands it to the presenter factory through a raw
   * Provider cast.
   */
  public Provider<VipCenterModel> vipCenterModelProvider;

  public Provider<VipInfoView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<VipCenterPresenter> presenterProvider;

  /**
   * Argument checks are left to the Builder, so this constructor only wires providers.
   */
  public DaggerVipCenterComponent(AppComponent appComponent, VipInfoView view) {
    initialize(appComponent, view);
  }

  public static VipCenterComponent2.Builder builder() {
    return new Builder();
  }

  /**
   * create captures the providers passed at call time, so each line must follow the assignments it
   * reads; reordering would pass null into a factory.
   */
  public final void initialize(AppComponent appComponent, VipInfoView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The first get() calls the factory with the repository manager, Gson and application
    // providers, and the result is reused after that.
    this.vipCenterModelProvider =
        DoubleCheck.provider(
            VipCenterModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The given view is wrapped so it can be supplied as a Provider; get() always returns that one
    // object.
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // As a memoized provider, it gives every injection from this component the same presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            VipCenterPresenterFactory.create(
                (Provider) vipCenterModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(VipCenterActivity activity) {
    injectVipCenterActivity(activity);
  }

  public final VipCenterActivity injectVipCenterActivity(VipCenterActivity instance) {
    // Only the first injection creates the presenter; it and the activity are passed to
    // ActivityPresenterInjector.
    ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder implements VipCenterComponent2.Builder {
    public VipInfoView view;

    public AppComponent appComponent;

    public Builder() {}

    @Override
    public VipCenterComponent2 build() {
      // If view or appComponent was not set, checkBuilderRequirement throws IllegalStateException
      // before any component is built.
      Preconditions.checkBuilderRequirement(view, VipInfoView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVipCenterComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(VipInfoView view) {
      // Rejects null right away with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Each nested provider reads from the AppComponent on every get() without caching; a null result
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
