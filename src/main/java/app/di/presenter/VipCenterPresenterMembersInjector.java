/*
 * Stores an RxErrorHandler, Application, ImageLoader and AppManager into the errorHandler,
 * application, imageLoader and appManager fields of a VipCenterPresenter that already exists.
 * Every method is one unchecked assignment, a later call overwrites an earlier value, and the
 * target fields must be public.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.VipCenterPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipCenterPresenterMembersInjector {
  public static void injectRxErrorHandler(VipCenterPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(VipCenterPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(VipCenterPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(VipCenterPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
