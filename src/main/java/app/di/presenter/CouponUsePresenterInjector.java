/*
 * Fills the four collaborator fields of a CouponUsePresenter by direct assignment. The targets
 * here are the m-prefixed fields mErrorHandler, mApplication, mImageLoader and mAppManager.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CouponUsePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CouponUsePresenterInjector {
  /**
   * No null check is made: a null handler is stored, and a null instance throws
   * NullPointerException.
   */
  public static void injectErrorHandler(CouponUsePresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(CouponUsePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(CouponUsePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(CouponUsePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
