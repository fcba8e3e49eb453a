/*
 * Builds the object graph for AddressToManageActivity. A Builder collects an AddressView and an
 * AppComponent, the constructor wires one provider per dependency, and inject gives the activity a
 * presenter made from them. Application-wide objects come from the AppComponent through small
 * nested providers, asked again on every request. The model and presenter are wrapped so each
 * component instance makes each at most once. Wiring requests nothing, so the AppComponent is
 * first queried at injection.
 */
package app.di;

import android.app.Application;

import shop.mvp.contract.AddressView;
import app.di.model.AddressToManageModelFactory;
import app.di.presenter.AddressToManagePresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.AddressToManageModel;
import com.cyvitec.farm_shop.mvp.presenter.AddressToManagePresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.AddressToManageActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

@SuppressWarnings("unchecked")
public final class DaggerAddressToManageComponent implements AddressToManageComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> provideGsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * DoubleCheck-wrapped: the first get() creates the model and every later get() on this component
   * returns that same instance.
   */
  public Provider<AddressToManageModel> addressToManageModelProvider;

  public Provider<AddressView> provideViewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Memoized like the model, so injecting twice through one component yields one shared presenter;
   * its first creation is what pulls the model and the AppComponent objects.
   */
  public Provider<AddressToManagePresenter> addressToManagePresenterProvider;

  /**
   * Only provider objects are created here and none is asked for a value, so a null from an
   * AppComponent method shows up later, at injection.
   */
  public DaggerAddressToManageComponent(AppComponent appComponent, AddressView view) {
    initialize(appComponent, view);
  }

  public static AddressToManageComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order: the model factory needs the repository, Gson and
   * application providers already set, and the presenter factory needs the model, view and other
   * providers, otherwise it would capture null.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponent, final AddressView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.provideGsonProvider =
        new GsonProvider(appComponent);
    this.applicationProvider =
        new ApplicationProvider(appComponent);
    this.addressToManageModelProvider =
        DoubleCheck.provider(
            AddressToManageModelFactory.create(
                repositoryManagerProvider, provideGsonProvider, applicationProvider));
    // Hands back the builder's view unchanged on every request; the builder has already refused
    // null.
    this.provideViewProvider =
        InstanceFactory.create(view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponent);
    this.appManagerProvider =
        new AppManagerProvider(appComponent);
    // The raw Provider cast on the model provider relies on the class-level unchecked suppression.
    this.addressToManagePresenterProvider =
        DoubleCheck.provider(
            AddressToManagePresenterFactory.create(
                (Provider) addressToManageModelProvider,
                provideViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(AddressToManageActivity addressToManageActivity) {
    injectAddressToManageActivity(addressToManageActivity);
  }

  /**
   * Goes through the memoized provider, so only the first call builds model and presenter; later
   * calls reuse them, and the same activity is returned.
   */
  public final AddressToManageActivity injectAddressToManageActivity(AddressToManageActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, addressToManagePresenterProvider.get());
    return instance;
  }

  /**
   * Setters may run in any order and be repeated, keeping the last value; passing null throws
   * NullPointerException immediately rather than at build.
   */
  public static final class Builder implements AddressToManageComponent.Builder {
    public AddressView view;

    public AppComponent appComponent;

    @Override
    public Builder view(AddressView view) {
      this.view = checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if view or appComponent was never set, so the component is
     * always created with both.
     */
    @Override
    public AddressToManageComponent build() {
      checkBuilderRequirement(view, AddressView.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddressToManageComponent(appComponent, view);
    }
  }

  /**
   * Holds no cached value: each get() asks the AppComponent again and throws NullPointerException
   * with the message if it returns null. The five sibling providers work the same way for their
   * own AppComponent method.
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
