/*
 * Writes an error handler, application, image loader and app manager into the fields of a
 * NoShopPresenter. No checks are made, so null values are kept as null.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.NoShopPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoShopPresenterInjector {
  /**
   * Called by NoShopPresenterFactory.get() immediately after construction.
   */
  public static void injectErrorHandler(NoShopPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(NoShopPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(NoShopPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(NoShopPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
