/*
 * Static setters that write four framework dependencies directly into a SelectShopPresenter's
 * fields, one field per method. The fields must be public because this class is in a different
 * package from the presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SelectShopPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectShopPresenterMembersInjector {
  /**
   * There are no checks. A null instance throws NullPointerException, and a null value is stored
   * as is, replacing any earlier one.
   */
  public static void injectAppManager(SelectShopPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(SelectShopPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(SelectShopPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(SelectShopPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
