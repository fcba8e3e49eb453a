/*
 * Static setters for PayResultPresenter, each writing one framework object (app manager,
 * application, error handler, image loader) into an m-prefixed field. No validation is done, and
 * repeat calls overwrite.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.PayResultPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The presenter is in another package, so these fields must stay public for the writes to compile.
 */
public final class PayResultPresenterMembersInjector {
  public static void injectAppManager(PayResultPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectApplication(PayResultPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectRxErrorHandler(PayResultPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(PayResultPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }
}
