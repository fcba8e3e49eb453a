/*
 * Writes framework objects into a FrequentlyPurchasedPresenter after it has been constructed;
 * FrequentlyPurchasedPresenterFactory invokes all four setters on each new presenter. There is no
 * null check, and each setter replaces whatever the field held before.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.FrequentlyPurchasedPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The presenter class is in another package, so its m-prefixed target fields must stay public and
 * keep these names.
 */
public final class FrequentlyPurchasedPresenterMembersInjector {
  public static void injectAppManager(FrequentlyPurchasedPresenter instance,
      AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectApplication(FrequentlyPurchasedPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectRxErrorHandler(FrequentlyPurchasedPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(FrequentlyPurchasedPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }
}
