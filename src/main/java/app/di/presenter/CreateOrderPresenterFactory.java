/*
 * Produces CreateOrderPresenter objects for Dagger. An OrderPayModel and an OrderPayView from the
 * stored providers go to the constructor. The error handler, application, image loader and app
 * manager are then pulled one by one and handed to the static methods of
 * CreateOrderPresenterMembersInjector before the instance is returned.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CreateOrderPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.OrderPayModel;
import shop.mvp.contract.OrderPayView;

public final class CreateOrderPresenterFactory implements Factory<CreateOrderPresenter> {
  public final Provider<OrderPayModel> modelProvider;

  public final Provider<OrderPayView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Only records the providers. Each one is first called inside get().
   */
  public CreateOrderPresenterFactory(Provider<OrderPayModel> modelProvider,
      Provider<OrderPayView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CreateOrderPresenter get() {
    // The instance must exist before the four setter calls below can receive it. Anything the
    // constructor does therefore runs before those values arrive from this factory.
    CreateOrderPresenter instance = new CreateOrderPresenter(modelProvider.get(), viewProvider.get());
    // Setters run in the order error handler, application, image loader, app manager, and each
    // provider is called exactly once per get().
    CreateOrderPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CreateOrderPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CreateOrderPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CreateOrderPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static factory method with the same effect as calling the constructor directly.
   */
  public static CreateOrderPresenterFactory create(Provider<OrderPayModel> modelProvider,
      Provider<OrderPayView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CreateOrderPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
