package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.HomeCommodityPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.HomeTabModel;
import shop.mvp.contract.HomeTabView2;

/**
 * Builds a new HomeCommodityPresenter on every get() from the six sources held here. Nothing is
 * cached, so two calls give two separate presenters.
 */
public final class HomeCommodityPresenterFactory implements b_2<HomeCommodityPresenter> {
 public final a_2<HomeTabModel> modelProvider;

 public final a_2<HomeTabView2> viewProvider;

 public final a_2<RxErrorHandler> rxErrorHandlerProvider;

 public final a_2<Application> applicationProvider;

 public final a_2<ImageLoader> imageLoaderProvider;

 public final a_2<AppManager> appManagerProvider;

 public HomeCommodityPresenterFactory(
     a_2<HomeTabModel> modelProvider,
     a_2<HomeTabView2> viewProvider,
     a_2<RxErrorHandler> rxErrorHandlerProvider,
     a_2<Application> applicationProvider,
     a_2<ImageLoader> imageLoaderProvider,
     a_2<AppManager> appManagerProvider) {
  this.modelProvider = modelProvider;
  this.viewProvider = viewProvider;
  this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  this.applicationProvider = applicationProvider;
  this.imageLoaderProvider = imageLoaderProvider;
  this.appManagerProvider = appManagerProvider;
 }

 @Override
 public HomeCommodityPresenter get() {
  // Model and view go through the constructor. The four fields below are set only after it
  // returns, so the presenter's constructor sees them unset.
  HomeCommodityPresenter instance =
      new HomeCommodityPresenter(modelProvider.get(), viewProvider.get());
  // If a source throws from here on, the partly filled instance is dropped and the exception
  // propagates.
  HomeCommodityPresenterMembersInjector.injectRxErrorHandler(
      instance, rxErrorHandlerProvider.get());
  HomeCommodityPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
  HomeCommodityPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
  HomeCommodityPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
  return instance;
 }

 /**
  * Arguments are stored unchanged. A null one is kept and fails with a NullPointerException only
  * at the first get().
  */
 public static HomeCommodityPresenterFactory create(
     a_2<HomeTabModel> modelProvider,
     a_2<HomeTabView2> viewProvider,
     a_2<RxErrorHandler> rxErrorHandlerProvider,
     a_2<Application> applicationProvider,
     a_2<ImageLoader> imageLoaderProvider,
     a_2<AppManager> appManagerProvider) {
  return new HomeCommodityPresenterFactory(
      modelProvider,
      viewProvider,
      rxErrorHandlerProvider,
      applicationProvider,
      imageLoaderProvider,
      appManagerProvider);
 }
}
