/*
 * Static setters that place the app manager, application, error handler and image loader into
 * fields of a MenuPresenter. The error handler goes into a field named rxErrorHandler, not
 * errorHandler.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.MenuPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each assignment needs its target field to remain public, since the presenter lives in another
 * package.
 */
public final class MenuPresenterMembersInjector {
  public static void injectAppManager(MenuPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(MenuPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(MenuPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(MenuPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
