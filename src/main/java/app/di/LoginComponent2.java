/*
 * Supplies a LoginActivity with its presenter by implementing LoginComponent in the Dagger style.
 * The builder requires an AppComponent and a LogoutView. The constructor then runs initialize,
 * which links providers for framework services, a memoized login model, and a memoized presenter
 * built from that model, the view and the services. injectLoginActivity fetches the presenter and
 * gives it to the activity. The presenter object is therefore created on the first injection and
 * shared by any later one on the same component.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.LoginModel;
import com.cyvitec.farm_shop.mvp.presenter.LoginPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.LoginActivity;

import shop.mvp.contract.LogoutView;
import app.di.model.LoginModelFactory;
import app.di.presenter.LoginPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginComponent2 implements LoginComponent {
  public Provider<Application> application;
  public Provider<LoginModel> loginModel;
  /**
   * Holds the LogoutView instance from the builder, and get always returns it.
   */
  public Provider<LogoutView> module;
  public Provider<RxErrorHandler> rxErrorHandler;
  public Provider<ImageLoader> imageLoader;
  public Provider<AppManager> appManager;
  public Provider<LoginPresenter> loginPresenter;
  public Provider<IRepositoryManager> repositoryManager;
  public Provider<Gson> gson;

  public LoginComponent2(AppComponent appComponent, LogoutView logoutView) {
    initialize(appComponent, logoutView);
  }

  /**
   * Returns a new LoginComponentBuilder each time. Components from separate builders, or from
   * separate build calls, do not share model or presenter providers.
   */
  public static LoginComponent.Builder builder() {
    return new LoginComponentBuilder();
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  /**
   * The assignment order mirrors the dependencies. The model factory reads repositoryManager, gson
   * and application, and the presenter factory reads loginModel, module and the other providers,
   * so each must already be set when its factory is created.
   */
  public final void initialize(final AppComponent appComponent, final LogoutView logoutView) {

    this.repositoryManager = new RepositoryManagerProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);

    // Thanks to DoubleCheck, the factory runs only on the first get: that get builds a model, and
    // later gets return it.
    this.loginModel = DoubleCheck.provider(LoginModelFactory.create(repositoryManager, gson, application));

    this.module = InstanceFactory.create(logoutView);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);

    this.imageLoader = new ImageLoaderProvider(appComponent);

    this.appManager = new AppManagerProvider(appComponent);

    this.loginPresenter =
        DoubleCheck.provider(
            LoginPresenterFactory.create(
                (Provider) loginModel, module, rxErrorHandler, application, imageLoader, appManager));
  }

  public final LoginActivity injectLoginActivity(LoginActivity instance) {
    // loginPresenter.get() creates the presenter only the first time; it is then handed to
    // ActivityPresenterInjector together with the activity.
    ActivityPresenterInjector.injectPresenter(instance, loginPresenter.get());
    return instance;
  }

  /**
   * Keeps the view and AppComponent until build. build can be called repeatedly, each time making
   * a new LoginComponent2.
   */
  public static final class LoginComponentBuilder implements LoginComponent.Builder {
    public LogoutView module;

    public AppComponent appComponent;

    public LoginComponentBuilder() {
    }

    @Override
    public LoginComponent build() {
      // An unset view or appComponent makes build throw IllegalStateException before any component
      // is created.
      Preconditions.checkBuilderRequirement(module, LogoutView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LoginComponent2(appComponent, module);
    }

    @Override
    public LoginComponentBuilder appComponent(AppComponent appComponentObj) {
      this.appComponent = Preconditions.checkNotNull(appComponentObj);
      return this;
    }

    @Override
    public LoginComponentBuilder view( LogoutView logoutView) {
      // A null view is refused at once with NullPointerException.
      this.module = Preconditions.checkNotNull(logoutView);
      return this;
    }
  }

  /**
   * Each get asks AppComponent for its Application again and throws NullPointerException with the
   * shown message if it returns null. The other five providers below follow the same pattern.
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
      // The AppManager is not cached here; each get calls appComponent.appManager().
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
