/*
 * Puts the error handler, application, image loader and app manager into the matching fields of a
 * NewsPresenter, one static method each, with no checks.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.NewsPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPresenterInjector {
  /**
   * A null instance throws NullPointerException. A null handler is simply stored.
   */
  public static void injectErrorHandler(NewsPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(NewsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(NewsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(NewsPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
