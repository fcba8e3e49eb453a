/*
 * Static setters that write four framework dependencies straight into fields of a
 * SetPayPwdPresenter. SetPayPwdPresenterFactory calls all four after construction. The fields must
 * be public, since this class lives in another package.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SetPayPwdPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetPayPwdPresenterMembersInjector {
  /**
   * No validation: a null instance throws NullPointerException, and a null value replaces the
   * field as is.
   */
  public static void injectAppManager(SetPayPwdPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(SetPayPwdPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(SetPayPwdPresenter instance,
                                          RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(SetPayPwdPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
