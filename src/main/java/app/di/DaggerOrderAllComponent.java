/*
 * Assembles the objects OrderAllFragment needs, ending in one OrderAllPresenter. The Builder
 * gathers an OrderListView and an AppComponent, and build() checks both. The constructor then runs
 * initialize(), which wraps the AppComponent's services in providers and feeds three of them into
 * a cached model from OrderAllModelFactory. That model, the view and the remaining services feed a
 * cached presenter from OrderAllPresenterFactory. inject() forwards to injectOrderAllFragment(),
 * which gets the presenter and hands it with the fragment to FragmentPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.OrderAllModel;
import com.cyvitec.farm_shop.mvp.presenter.OrderAllPresenter;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderAllFragment;

import shop.mvp.contract.OrderListView;
import app.di.model.OrderAllModelFactory;
import app.di.presenter.OrderAllPresenterFactory;
import app.presenter.injector.FragmentPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires OrderAllFragment to a single OrderAllPresenter per component instance. The view
 * and AppComponent are set once through Builder.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerOrderAllComponent implements OrderAllFragmentComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  // Holds the DoubleCheck wrapper, so every reader gets the same OrderAllModel for the life of
  // this component.
  public Provider<OrderAllModel> modelProvider;

  public Provider<OrderListView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  // Empty until the first injection; after that it returns the one OrderAllPresenter.
  public Provider<OrderAllPresenter> presenterProvider;

  // Called directly, this skips the builder's checks. A null view throws inside initialize(), and
  // a null AppComponent throws only on the first get() of an AppComponent-backed provider.
  public DaggerOrderAllComponent(AppComponent appComponent, OrderListView view) {
    initialize(appComponent, view);
  }

  public static OrderAllFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Factories keep the provider references passed in, so each field must be
   * assigned before it is handed on.
   */
  public final void initialize(AppComponent appComponent, OrderListView view) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // OrderAllModelFactory receives the three provider objects, not their values. DoubleCheck does
    // not ask it for a model until the wrapper's first get().
    this.modelProvider =
        DoubleCheck.provider(
            OrderAllModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Wrapped in DoubleCheck so that, however often injectOrderAllFragment() runs,
    // OrderAllPresenterFactory is asked for a presenter once per component.
    this.presenterProvider =
        DoubleCheck.provider(
            OrderAllPresenterFactory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(OrderAllFragment fragment) {
    // Delegates so the injection work lives in one method, which also returns the fragment.
    injectOrderAllFragment(fragment);
  }

  // Returns the same fragment it received, after the presenter has been passed to it.
  public final OrderAllFragment injectOrderAllFragment(OrderAllFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder implements OrderAllFragmentComponent.Builder {
    public OrderListView view;

    public AppComponent appComponent;

    public Builder() {}

    @Override
    public OrderAllFragmentComponent build() {
      // Checked in this order, so a builder missing both inputs reports OrderListView in its
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(view, OrderListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build() creates a new component, and with it new model and presenter caches.
      return new DaggerOrderAllComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with NullPointerException. Calling the setter again replaces the
      // stored component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(OrderListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  // Each AppComponent-backed provider asks the component again on every get() and throws
  // NullPointerException with the fixed message on a null result. This one, like the image loader
  // and error handler providers, goes only to the presenter factory.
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

  // Shared by the model factory and the presenter factory.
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

  // Passed only to OrderAllModelFactory, alongside the Gson provider.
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
