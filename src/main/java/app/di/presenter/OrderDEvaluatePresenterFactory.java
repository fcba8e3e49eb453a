/*
 * Builds OrderDEvaluatePresenter instances from six stored providers. Each get() call constructs
 * the presenter with an OrderOperationModel and an OrderActionView2. It then sets the error
 * handler, application, image loader and app manager through OrderDEvaluatePresenterInjector's
 * static methods, which write the presenter's m-prefixed fields. create() just calls the
 * constructor.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.OrderDEvaluatePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.OrderActionView2;
import shop.mvp.contract.OrderOperationModel;

public final class OrderDEvaluatePresenterFactory implements Factory<OrderDEvaluatePresenter> {
  /**
   * Provides the first constructor argument, and secondProvider provides the second, in the
   * constructor's parameter order.
   */
  public final Provider<OrderOperationModel> firstProvider;
  public final Provider<OrderActionView2> secondProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader> imageLoaderProvider;
  public final Provider<AppManager> appManagerProvider;

  /**
   * Stores each provider as passed; no null checks, so a null provider shows up as a
   * NullPointerException inside get().
   */
  public OrderDEvaluatePresenterFactory(Provider<OrderOperationModel> firstProvider, Provider<OrderActionView2> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OrderDEvaluatePresenter get() {
    // Each call creates a new presenter, so callers never share a presenter through this factory.
    OrderDEvaluatePresenter instance = new OrderDEvaluatePresenter(firstProvider.get(), secondProvider.get());
    // Injection must follow construction. If any provider throws here, get() propagates the
    // exception and returns nothing.
    OrderDEvaluatePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    OrderDEvaluatePresenterInjector.injectApplication(instance, applicationProvider.get());
    OrderDEvaluatePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderDEvaluatePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static OrderDEvaluatePresenterFactory create(Provider<OrderOperationModel> firstProvider, Provider<OrderActionView2> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new OrderDEvaluatePresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
