/*
 * Sets four dependencies on an existing PoiSearchPresenter. Naming is mixed: errorHandler and
 * application are unprefixed, while mImageLoader and mAppManager are prefixed, so renaming a
 * presenter field means updating the matching method here. Each assignment is unchecked and needs
 * the field to be public.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.PoiSearchPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PoiSearchPresenterMembersInjector {
  public static void injectRxErrorHandler(PoiSearchPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(PoiSearchPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PoiSearchPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(PoiSearchPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
