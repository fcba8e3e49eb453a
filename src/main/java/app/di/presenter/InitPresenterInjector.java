/*
 * Gives an InitPresenter its error handler, application, image loader and app manager by writing
 * each into the field of the same name. Nothing is validated, so a null is stored as null.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.InitPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InitPresenterInjector {
  /**
   * A null instance throws NullPointerException at the assignment.
   */
  public static void injectErrorHandler(InitPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(InitPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(InitPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(InitPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
