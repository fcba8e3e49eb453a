/*
 * Static setters that write four framework dependencies straight into fields of a
 * NewCategoryFragmentPresenter. NewCategoryFragmentPresenterFactory calls all four right after
 * construction. The target fields must be public, since this class is in a different package from
 * the presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.NewCategoryFragmentPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewCategoryFragmentPresenterMembersInjector {
  /**
   * No validation here. A null instance throws NullPointerException, and a null value is stored as
   * is, replacing any earlier one.
   */
  public static void injectAppManager(NewCategoryFragmentPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(NewCategoryFragmentPresenter instance,
                                       Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(NewCategoryFragmentPresenter instance,
                                          RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(NewCategoryFragmentPresenter instance,
                                       ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
