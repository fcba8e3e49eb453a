/*
 * Static setters that assign four framework dependencies directly to fields of a VisitPresenter,
 * one field per method. Because this class sits in a different package from the presenter, those
 * fields must be public.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.VisitPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VisitPresenterMembersInjector {
  /**
   * Nothing is checked. A null instance throws NullPointerException, and calling again overwrites
   * the earlier value.
   */
  public static void injectAppManager(VisitPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(VisitPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(VisitPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(VisitPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
