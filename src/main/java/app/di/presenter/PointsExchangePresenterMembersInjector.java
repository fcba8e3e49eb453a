/*
 * Static setters that write four framework dependencies directly into a PointsExchangePresenter's
 * public fields. PointsExchangePresenterFactory calls them after construction. The field names are
 * not uniform: the AppManager and ImageLoader go into mAppManager and mImageLoader.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.PointsExchangePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PointsExchangePresenterMembersInjector {
  /**
   * The parameter is named appManager but the field is mAppManager, so renaming either field means
   * updating this class as well.
   */
  public static void injectAppManager(PointsExchangePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  /**
   * No null checks: a null instance throws NullPointerException, and a null value simply replaces
   * the field.
   */
  public static void injectApplication(PointsExchangePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(PointsExchangePresenter instance,
                                          RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(PointsExchangePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }
}
