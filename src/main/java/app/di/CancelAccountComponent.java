/*
 * Wires a CancelAccountActivity to its presenter as a Dagger-style component. A builder collects
 * an AppComponent and a ProgressView, and the constructor turns them into a graph of providers.
 * inject then hands the presenter from that graph to the activity. Shared services are read
 * through small providers that call the AppComponent. The model and presenter providers are
 * wrapped in DoubleCheck, so each component creates at most one of each, on first demand. The
 * public provider fields are set once in initialize and read by the injection method.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.CancelAccountModel;
import com.cyvitec.farm_shop.mvp.presenter.CancelAccountPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.CancelAccountActivity;

import shop.mvp.contract.ProgressView;
import app.di.model.CancelAccountModelFactory;
import app.di.presenter.CancelAccountPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CancelAccountComponent implements CancelAccountInjector {
  public Provider<Application> application;
  public Provider<CancelAccountModel> cancelAccountModel;
  /**
   * Wraps the ProgressView passed to the constructor; every get returns that same instance.
   */
  public Provider<ProgressView> module;
  public Provider<RxErrorHandler> rxErrorHandler;
  public Provider<ImageLoader> imageLoader;
  public Provider<AppManager> appManager;
  public Provider<CancelAccountPresenter> cancelAccountPresenter;
  public Provider<IRepositoryManager> repositoryManager;
  public Provider<Gson> gson;

  public CancelAccountComponent(AppComponent appComponent, ProgressView progress) {
    initialize(appComponent, progress);
  }

  /**
   * Each call gives a new builder, and each component it builds has its own memoized model and
   * presenter providers.
   */
  public static CancelAccountInjector.Builder builder() {
    return new CancelAccountComponentBuilder();
  }

  @Override
  public void inject(CancelAccountActivity cancelAccountActivity) {
    injectCancelAccountActivity(cancelAccountActivity);
  }

  /**
   * Order matters here: each factory is given the field values as they stand. So
   * repositoryManager, gson and application must be assigned before the model factory, and the
   * model, module and remaining providers before the presenter factory. Moving a line down would
   * pass null in.
   */
  public final void initialize(final AppComponent appComponent, final ProgressView progressView) {
    this.repositoryManager = new RepositoryManagerProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    // Example: the first cancelAccountModel.get() runs the factory once, and any later get on this
    // component returns that same model.
    this.cancelAccountModel = DoubleCheck.provider(CancelAccountModelFactory.create(repositoryManager, gson, application));
    this.module = InstanceFactory.create(progressView);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    // initialize calls get on none of these fields; the presenter is first created when
    // injectCancelAccountActivity asks for it.
    this.cancelAccountPresenter =
        DoubleCheck.provider(
            CancelAccountPresenterFactory.create(
                (Provider) cancelAccountModel,
                module,
                rxErrorHandler,
                application,
                imageLoader, appManager));
  }

  public final CancelAccountActivity injectCancelAccountActivity(CancelAccountActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, cancelAccountPresenter.get());
    return instance;
  }

  /**
   * Setters may run in any order and a repeated call replaces the earlier value; each build makes
   * a separate component.
   */
  public static final class CancelAccountComponentBuilder implements CancelAccountInjector.Builder {
    public ProgressView module;

    public AppComponent appComponent;

    public CancelAccountComponentBuilder() {
    }

    @Override
    public CancelAccountInjector build() {
      // Throws IllegalStateException if setModule or setAppComponent was never called. Since the
      // setters reject null, an unset field is the only way a null reaches this check.
      Preconditions.checkBuilderRequirement(module, ProgressView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CancelAccountComponent(appComponent, module);
    }

    @Override
    public CancelAccountComponentBuilder setAppComponent(AppComponent appComponentObj) {
      this.appComponent = Preconditions.checkNotNull(appComponentObj);
      return this;
    }

    @Override
    public CancelAccountComponentBuilder setModule( ProgressView progressView) {
      this.module = Preconditions.checkNotNull(progressView);
      return this;
    }
  }

  /**
   * The six AppComponent-backed providers below all behave alike. Each keeps the AppComponent,
   * calls it again on every get without caching, and turns a null result into a
   * NullPointerException with the message shown.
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
      // Whether repeated gets yield the same AppManager is decided by AppComponent, not by this
      // provider.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
