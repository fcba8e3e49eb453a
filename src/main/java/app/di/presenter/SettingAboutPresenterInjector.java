/*
 * Writes an error handler, application, image loader and app manager into the same-named fields of
 * a SettingAboutPresenter, one static method per field, without validation.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SettingAboutPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingAboutPresenterInjector {
  /**
   * Called first by SettingAboutPresenterFactory.get(). A null value is stored and a null instance
   * throws NullPointerException.
   */
  public static void injectErrorHandler(SettingAboutPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SettingAboutPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SettingAboutPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SettingAboutPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
