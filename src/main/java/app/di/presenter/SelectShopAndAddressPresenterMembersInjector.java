/*
 * Provides four static setters that store an error handler, Application, image loader and app
 * manager into the same-named unprefixed fields of a SelectShopAndAddressPresenter. The methods
 * are independent of each other and of call order. None checks for null, and a null instance
 * throws NullPointerException on assignment.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SelectShopAndAddressPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectShopAndAddressPresenterMembersInjector {
  public static void injectRxErrorHandler(SelectShopAndAddressPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(SelectShopAndAddressPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SelectShopAndAddressPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SelectShopAndAddressPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
