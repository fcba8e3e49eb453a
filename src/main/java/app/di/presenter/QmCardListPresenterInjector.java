/*
 * Sets the four collaborator fields of a QmCardListPresenter by direct assignment. The error
 * handler and application go to unprefixed fields, while the image loader and app manager go to
 * the m-prefixed mImageLoader and mAppManager.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.QmCardListPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QmCardListPresenterInjector {
  /**
   * A null instance throws NullPointerException. A null handler is stored as is.
   */
  public static void injectErrorHandler(QmCardListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(QmCardListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(QmCardListPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(QmCardListPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
