/*
 * Builds a Dagger-style component that gives a CancelOrderActivity its presenter.
 * CancelOrderComponentBuilder takes an AppComponent and an OrderDictionaryView, and the
 * constructor calls initialize to turn them into providers. The presenter provider draws on a
 * memoized model provider, the wrapped view and four services fetched from the AppComponent.
 * inject passes the presenter it yields to the activity. Because the model and presenter are
 * wrapped in DoubleCheck, one component never creates more than one of either.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.CancelOrderModel;
import com.cyvitec.farm_shop.mvp.presenter.CancelOrderPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.CancelOrderActivity;

import shop.mvp.contract.OrderDictionaryView;
import app.di.model.CancelOrderModelFactory;
import app.di.presenter.CancelOrderPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CancelOrderComponent implements DaggerCancelOrderActivityComponent {
  public Provider<Application> application;
  public Provider<CancelOrderModel> cancelOrderModel;
  /**
   * Wraps the OrderDictionaryView given to the constructor and returns it unchanged on every get.
   */
  public Provider<OrderDictionaryView> module;
  public Provider<RxErrorHandler> rxErrorHandler;
  public Provider<ImageLoader> imageLoader;
  public Provider<AppManager> appManager;
  public Provider<CancelOrderPresenter> cancelOrderPresenter;
  public Provider<IRepositoryManager> repositoryManager;
  public Provider<Gson> gson;

  public CancelOrderComponent(AppComponent appComponent, OrderDictionaryView orderDictionaryView) {
    initialize(appComponent, orderDictionaryView);
  }

  /**
   * Returns a fresh builder typed as the DaggerCancelOrderActivityComponent.Builder interface;
   * every build on it yields an independent component.
   */
  public static DaggerCancelOrderActivityComponent.Builder builder() {
    return new CancelOrderComponentBuilder();
  }

  @Override
  public void inject(CancelOrderActivity cancelOrderActivity) {
    injectCancelOrderActivity(cancelOrderActivity);
  }

  /**
   * Each provider must be assigned before it is passed to a factory, because create receives the
   * field's current value. A reorder that built the presenter factory before, say, appManager
   * would hand it null.
   */
  public final void initialize( final AppComponent appComponent,  final OrderDictionaryView view) {
    this.repositoryManager = new RepositoryManagerProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);

    // DoubleCheck defers the model factory until the first get and then reuses the result, so two
    // gets return one model.
    this.cancelOrderModel = DoubleCheck.provider(CancelOrderModelFactory.create(repositoryManager, gson, application));
    this.module = InstanceFactory.create(view);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    this.cancelOrderPresenter =
        DoubleCheck.provider(
            CancelOrderPresenterFactory.create(
                (Provider) cancelOrderModel,
                module,
                rxErrorHandler,
                application,
                imageLoader,
                appManager));
  }

  public final CancelOrderActivity injectCancelOrderActivity(CancelOrderActivity instance) {
    // On first use this get creates the presenter, and later injections through the same component
    // reuse it.
    ActivityPresenterInjector.injectPresenter(instance, cancelOrderPresenter.get());
    return instance;
  }

  /**
   * Holds the two inputs until build; a value left unset is caught only at build time.
   */
  public static final class CancelOrderComponentBuilder implements DaggerCancelOrderActivityComponent.Builder {
    public OrderDictionaryView view;

    public AppComponent appComponent;

    public CancelOrderComponentBuilder() {
    }

   @Override
    public DaggerCancelOrderActivityComponent build() {
      // Throws IllegalStateException naming OrderDictionaryView or AppComponent if view or
      // appComponent was never called.
      Preconditions.checkBuilderRequirement(view, OrderDictionaryView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CancelOrderComponent(appComponent, view);
    }

   @Override
    public CancelOrderComponentBuilder appComponent(AppComponent appComp) {
      // Null is refused here with a NullPointerException, so the check in build only ever sees an
      // unset field.
      this.appComponent = Preconditions.checkNotNull(appComp);
      return this;
    }

    @Override
    public CancelOrderComponentBuilder view(OrderDictionaryView viewObj) {
      this.view = Preconditions.checkNotNull(viewObj);
      return this;
    }

  }

  /**
   * Like the other five providers in this class, this one calls AppComponent anew on each get and
   * throws NullPointerException with the given message if the result is null.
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
      // Nothing is cached: every get reaches appComponent.appManager() again.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
