/*
 * Sets the error handler, application, image loader and app manager of a CouponCenterPresenter by
 * plain field assignment, one static method per field. A null value is kept as null.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CouponCenterPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CouponCenterPresenterInjector {
  /**
   * The setters are independent of each other, so their order does not matter. A null instance
   * fails with NullPointerException on the write.
   */
  public static void injectErrorHandler(CouponCenterPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CouponCenterPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CouponCenterPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CouponCenterPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
