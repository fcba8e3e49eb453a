/*
 * Assigns the error handler, Application, image loader and app manager to the errorHandler,
 * application, imageLoader and appManager fields of an existing MyQmCardPresenter. Each method is
 * a single unchecked write, and access from this package requires those fields to be public.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.MyQmCardPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyQmCardPresenterMembersInjector {
  public static void injectRxErrorHandler(MyQmCardPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(MyQmCardPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MyQmCardPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MyQmCardPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
