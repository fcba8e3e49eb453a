/*
 * Writes four collaborators into an existing HomeCommodityPresenter by direct assignment to its
 * m-prefixed fields mErrorHandler, mApplication, mImageLoader and mAppManager. No method checks
 * its arguments, so null values are stored unchanged. The target fields must be public since the
 * presenter is in another package.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.HomeCommodityPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeCommodityPresenterMembersInjector {
  public static void injectRxErrorHandler(HomeCommodityPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(HomeCommodityPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(HomeCommodityPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(HomeCommodityPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
