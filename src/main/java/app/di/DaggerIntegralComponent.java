/*
 * Builds the object graph for IntegralActivity. A Builder collects an IntegralView and an
 * AppComponent, the constructor wires one provider per dependency, and inject supplies the
 * activity with a presenter built from them. Application-wide objects are read from the
 * AppComponent through nested providers each time they are requested. The model and presenter are
 * memoized per component instance. Since wiring requests nothing, the AppComponent is first
 * consulted during inject.
 */
package app.di;

import android.app.Application;

import shop.mvp.contract.IntegralView;
import app.di.model.IntegralModelFactory;
import app.di.presenter.IntegralPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.IntegralModel;
import com.cyvitec.farm_shop.mvp.presenter.IntegralPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.IntegralActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

@SuppressWarnings("unchecked")
public final class DaggerIntegralComponent implements IntegralComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> provideGsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the model and later calls return that same
   * instance while this component lives.
   */
  public Provider<IntegralModel> integralModelProvider;

  public Provider<IntegralView> provideViewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Memoized as well: every inject through one component receives the same presenter, and the
   * first get() is what creates the model and reads the AppComponent objects.
   */
  public Provider<IntegralPresenter> provideIntegralPresenterProvider;

  /**
   * All providers are created here without any get(), so a null returned by an AppComponent method
   * is reported at injection, not here.
   */
  public DaggerIntegralComponent(AppComponent appComponent, IntegralView view) {
    initialize(appComponent, view);
  }

  public static IntegralComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order is required: the model factory takes the repository, Gson and application providers, and
   * the presenter factory takes the model, view and remaining providers, so each must be assigned
   * first or a null provider would be captured.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponent, final IntegralView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.provideGsonProvider =
        new GsonProvider(appComponent);
    this.applicationProvider =
        new ApplicationProvider(appComponent);
    this.integralModelProvider =
        DoubleCheck.provider(
            IntegralModelFactory.create(
                repositoryManagerProvider, provideGsonProvider, applicationProvider));
    // Returns the view given to the builder on every request; the builder already rejected null.
    this.provideViewProvider =
        InstanceFactory.create(view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponent);
    this.appManagerProvider =
        new AppManagerProvider(appComponent);
    // The model provider goes in as a raw Provider, covered by the class-level unchecked
    // suppression.
    this.provideIntegralPresenterProvider =
        DoubleCheck.provider(
            IntegralPresenterFactory.create(
                (Provider) integralModelProvider,
                provideViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(IntegralActivity integralActivity) {
    injectIntegralActivity(integralActivity);
  }

  /**
   * Uses the memoized provider, so the first call constructs model and presenter and later calls
   * reuse them; the activity itself is returned.
   */
  public final IntegralActivity injectIntegralActivity(IntegralActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, provideIntegralPresenterProvider.get());
    return instance;
  }

  /**
   * Setters accept calls in any order and may be repeated, with the last value kept; null is
   * refused at once with NullPointerException.
   */
  public static final class Builder implements IntegralComponent.Builder {
    public IntegralView view;

    public AppComponent appComponent;

    @Override
    public Builder view(IntegralView view) {
      this.view = checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when either input was never supplied, so a built component
     * always has both.
     */
    @Override
    public IntegralComponent build() {
      checkBuilderRequirement(view, IntegralView.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerIntegralComponent(appComponent, view);
    }
  }

  /**
   * Caches nothing: each get() calls the AppComponent again and throws NullPointerException with
   * the message on a null result. The other five nested providers repeat this for their own
   * AppComponent method.
   */
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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
      return checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
