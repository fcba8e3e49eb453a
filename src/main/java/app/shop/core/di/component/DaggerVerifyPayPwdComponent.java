/*
 * Puts together the objects of VerifyPayPwdActivity. The builder takes a VerifyPayPwdView and an
 * AppComponent, build() refuses to continue unless both are present, and the constructor then lets
 * initialize create the provider fields in dependency order. inject pulls the single
 * VerifyPayPwdPresenter out of presenterProvider, creating it and its VerifyPayPwdModel on the
 * first call. AppComponent services are looked up through delegating providers each time they are
 * requested.
 */
package app.shop.core.di.component;

import android.app.Application;

import app.presenter.injector.ActivityPresenterInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import app.di.model.VerifyPayPwdModelFactory;
import app.di.presenter.VerifyPayPwdPresenterFactory;
import com.cyvitec.farm_shop.mvp.model.VerifyPayPwdModel;
import com.cyvitec.farm_shop.mvp.presenter.VerifyPayPwdPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.VerifyPayPwdActivity;
import shop.mvp.contract.VerifyPayPwdView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * Builds the VerifyPayPwdActivity graph. The model and presenter live as long as this instance, and shared
 * services are fetched from the AppComponent.
 */
@SuppressWarnings("unchecked")
public final class DaggerVerifyPayPwdComponent implements VerifyPayPwdComponent {
  /**
   * Assigned in initialize and never reassigned here; the model factory keeps its own reference to
   * this provider.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * DoubleCheck caches the first VerifyPayPwdModel, so the presenter and any later get() see that
   * one instance.
   */
  public Provider<VerifyPayPwdModel> modelProvider;

  public Provider<VerifyPayPwdView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<VerifyPayPwdPresenter> presenterProvider;

  /**
   * Trusts its arguments; null and missing values are turned away in the Builder before this is
   * reached.
   */
  public DaggerVerifyPayPwdComponent(AppComponent appComponent, VerifyPayPwdView view) {
    initialize(appComponent, view);
  }

  /**
   * A new Builder on each call, with view and appComponent both null until their setters run.
   */
  public static VerifyPayPwdComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in the order the factories need them: a factory copies the provider
   * references it is given at creation, so every provider must be set before the factory that
   * takes it is created.
   */
  public final void initialize(final AppComponent appComponent, final VerifyPayPwdView view) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Wrapped in DoubleCheck, so one VerifyPayPwdModel is created and reused for this component.
    this.modelProvider =
        DoubleCheck.provider(
            VerifyPayPwdModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The VerifyPayPwdView given to build() is returned as-is on every get().
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // One presenter per component. The unchecked cast passes the model provider without its
    // generic type.
    this.presenterProvider =
        DoubleCheck.provider(
            VerifyPayPwdPresenterFactory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(VerifyPayPwdActivity verifyPayPwdActivity) {
    // The presenter comes into being here on the first call. Repeat calls, including with a
    // different activity object, get the same presenter back.
    ActivityPresenterInjector.injectPresenter(verifyPayPwdActivity, presenterProvider.get());
  }

  /**
   * build() fails unless both view and appComponent were set. A repeated setter call overwrites
   * the earlier value.
   */
  public static final class Builder implements VerifyPayPwdComponent.Builder {
    public VerifyPayPwdView view;

    public AppComponent appComponent;

    @Override
    public Builder view(VerifyPayPwdView view) {
      // A null view throws NullPointerException immediately; a second call replaces the first
      // view.
      this.view = checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    @Override
    public VerifyPayPwdComponent build() {
      // The view requirement is tested before the AppComponent, so with neither set, the
      // IllegalStateException names VerifyPayPwdView.
      checkBuilderRequirement(view, VerifyPayPwdView.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      // A builder can build more than once, and each result is a separate component with
      // separately cached model and presenter.
      return new DaggerVerifyPayPwdComponent(appComponent, view);
    }
  }

  /**
   * Each provider below delegates on every get() to the AppComponent, without caching. A null
   * from the accessor throws NullPointerException.
   */
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fetched anew on each get(); a null from repositoryManager() becomes a NullPointerException
      // with this message.
      return checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to both the model factory and the presenter factory, so appComponent.application() may
   * be called once for each.
   */
  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Read only by the presenter factory, so appManager() is first called when inject builds the
      // presenter.
      return checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
