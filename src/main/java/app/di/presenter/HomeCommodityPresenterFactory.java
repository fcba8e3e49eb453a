/*
 * Builds HomeCommodityPresenter instances for Dagger as a Factory. The six providers are captured
 * once at construction. Each get() then pulls a model and a view for the constructor, plus four
 * more values that HomeCommodityPresenterMembersInjector writes into the new object's fields.
 * Every call yields a fresh presenter; whether the pulled dependencies are shared depends on how
 * each Provider is bound.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.HomeCommodityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.HomeTabModel;
import shop.mvp.contract.HomeTabView2;

public final class HomeCommodityPresenterFactory implements Factory<HomeCommodityPresenter> {
 /**
  * Supplies the model passed as the presenter's first constructor argument; the view provider
  * below supplies the second.
  */
 public final Provider<HomeTabModel> modelProvider;

 public final Provider<HomeTabView2> viewProvider;

 public final Provider<RxErrorHandler> rxErrorHandlerProvider;

 public final Provider<Application> applicationProvider;

 public final Provider<ImageLoader> imageLoaderProvider;

 public final Provider<AppManager> appManagerProvider;

 public HomeCommodityPresenterFactory(
     Provider<HomeTabModel> modelProvider,
     Provider<HomeTabView2> viewProvider,
     Provider<RxErrorHandler> rxErrorHandlerProvider,
     Provider<Application> applicationProvider,
     Provider<ImageLoader> imageLoaderProvider,
     Provider<AppManager> appManagerProvider) {
  this.modelProvider = modelProvider;
  this.viewProvider = viewProvider;
  this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  this.applicationProvider = applicationProvider;
  this.imageLoaderProvider = imageLoaderProvider;
  this.appManagerProvider = appManagerProvider;
 }

 @Override
 public HomeCommodityPresenter get() {
  // Construction comes first because the injector needs an existing object. The four field values
  // are therefore still unset while the constructor body runs, so the constructor must not rely on
  // them.
  HomeCommodityPresenter instance =
      new HomeCommodityPresenter(modelProvider.get(), viewProvider.get());
  HomeCommodityPresenterMembersInjector.injectRxErrorHandler(
      instance, rxErrorHandlerProvider.get());
  HomeCommodityPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
  HomeCommodityPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
  HomeCommodityPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
  return instance;
 }

 /**
  * Static entry point equivalent to the public constructor; it keeps no cache, so two calls give
  * two independent factories.
  */
 public static HomeCommodityPresenterFactory create(
     Provider<HomeTabModel> modelProvider,
     Provider<HomeTabView2> viewProvider,
     Provider<RxErrorHandler> rxErrorHandlerProvider,
     Provider<Application> applicationProvider,
     Provider<ImageLoader> imageLoaderProvider,
     Provider<AppManager> appManagerProvider) {
  return new HomeCommodityPresenterFactory(
      modelProvider,
      viewProvider,
      rxErrorHandlerProvider,
      applicationProvider,
      imageLoaderProvider,
      appManagerProvider);
 }
}
