/*
 * Assigns the four framework collaborators of an IntegralPresenter to its errorHandler,
 * application, imageLoader and appManager fields. IntegralPresenterFactory.get() calls these right
 * after constructing the presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.IntegralPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralPresenterInjector {
  /**
   * The value is stored unchecked, so a null handler stays null.
   */
  public static void injectErrorHandler(IntegralPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(IntegralPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(IntegralPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(IntegralPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
