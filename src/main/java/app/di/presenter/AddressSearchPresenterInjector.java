/*
 * Assigns the error handler, application, image loader and app manager to the matching fields of
 * an AddressSearchPresenter, without checks. A null value is stored as null.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.AddressSearchPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressSearchPresenterInjector {
  /**
   * Called by AddressSearchPresenterFactory.get() right after the presenter's constructor returns,
   * ahead of the other three setters.
   */
  public static void injectErrorHandler(AddressSearchPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AddressSearchPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AddressSearchPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AddressSearchPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
