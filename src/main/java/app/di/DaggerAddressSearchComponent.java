/*
 * Builds the object graph for AddressSearchActivity. A Builder collects a StubView and an
 * AppComponent, the constructor wires one provider per dependency, and inject hands the activity a
 * presenter built from them. Application-wide objects are fetched from the AppComponent through
 * small nested providers on every request. The model and the presenter are wrapped so that one
 * component instance creates each at most once. No dependency is requested while wiring, so the
 * AppComponent is first queried when inject runs.
 */
package app.di;

import android.app.Application;

import shop.mvp.contract.StubView;
import app.di.model.AddressSearchModelFactory;
import app.di.presenter.AddressSearchPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.AddressSearchModel;
import com.cyvitec.farm_shop.mvp.presenter.AddressSearchPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.AddressSearchActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

@SuppressWarnings("unchecked")
public final class DaggerAddressSearchComponent implements AddressSearchComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> provideGsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the model and later calls return that same
   * instance for the life of this component.
   */
  public Provider<AddressSearchModel> addressSearchModelProvider;

  public Provider<StubView> provideViewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Also memoized: repeated inject calls on one component hand out the same presenter, and
   * building it is what first pulls the model and the AppComponent objects.
   */
  public Provider<AddressSearchPresenter> addressSearchPresenterProvider;

  /**
   * Wiring is done here in full, but it only creates providers and calls no get(), so a null from
   * an AppComponent method surfaces at injection, not construction.
   */
  public DaggerAddressSearchComponent(AppComponent appComponent, StubView view) {
    initialize(appComponent, view);
  }

  public static AddressSearchComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: the model factory reads the repository, Gson and application
   * providers, and the presenter factory reads the model, view and remaining providers, so each
   * field must be set before a factory takes it or a null provider would be captured.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponent, final StubView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.provideGsonProvider =
        new GsonProvider(appComponent);
    this.applicationProvider =
        new ApplicationProvider(appComponent);
    this.addressSearchModelProvider =
        DoubleCheck.provider(
            AddressSearchModelFactory.create(
                repositoryManagerProvider, provideGsonProvider, applicationProvider));
    // Returns the builder's view as-is on every request; the builder has already rejected null.
    this.provideViewProvider =
        InstanceFactory.create(view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponent);
    this.appManagerProvider =
        new AppManagerProvider(appComponent);
    // The model provider is passed as a raw Provider, which the class-level unchecked suppression
    // covers.
    this.addressSearchPresenterProvider =
        DoubleCheck.provider(
            AddressSearchPresenterFactory.create(
                (Provider) addressSearchModelProvider,
                provideViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(AddressSearchActivity addressSearchActivity) {
    injectAddressSearchActivity(addressSearchActivity);
  }

  /**
   * Each call goes through the memoized provider, so the first call constructs model and presenter
   * and later calls reuse them; the same activity is returned.
   */
  public final AddressSearchActivity injectAddressSearchActivity(AddressSearchActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, addressSearchPresenterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order and more than once, with the last value kept; a null
   * argument fails at once with NullPointerException instead of waiting for build.
   */
  public static final class Builder implements AddressSearchComponent.Builder {
    public StubView view;

    public AppComponent appComponent;

    @Override
    public Builder view(StubView view) {
      this.view = checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called, so no component exists
     * without both inputs.
     */
    @Override
    public AddressSearchComponent build() {
      checkBuilderRequirement(view, StubView.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddressSearchComponent(appComponent, view);
    }
  }

  /**
   * Keeps no cache: every get() calls the AppComponent again and throws NullPointerException with
   * the given message if it returns null. The other five nested providers follow the same pattern
   * for their own AppComponent method.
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
