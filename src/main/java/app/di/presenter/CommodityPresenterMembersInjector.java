/*
 * Fills four fields of an already constructed CommodityPresenter: the error handler, the
 * Application, the image loader and the app manager. Each static method does one direct assignment
 * with no checks, so a null value is stored as is. Because the presenter lives in another package,
 * those fields must stay public.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CommodityPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommodityPresenterMembersInjector {
  public static void injectRxErrorHandler(CommodityPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(CommodityPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CommodityPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CommodityPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
