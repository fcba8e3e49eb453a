/*
 * Static setters that write four framework dependencies straight into fields of a
 * CommoditySearchPresenter. CommoditySearchPresenterFactory calls all four right after
 * construction. The fields must be public, because this class sits in a different package from the
 * presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CommoditySearchPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommoditySearchPresenterMembersInjector {
  /**
   * There are no checks here. A null instance throws NullPointerException, and a null value is
   * stored as is, replacing any earlier one.
   */
  public static void injectAppManager(CommoditySearchPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(CommoditySearchPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(CommoditySearchPresenter instance,
                                          RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(CommoditySearchPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
