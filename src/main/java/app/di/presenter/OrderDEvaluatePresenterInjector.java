/*
 * Fills an OrderDEvaluatePresenter's m-prefixed error handler, Application, ImageLoader and
 * AppManager fields, one static method each. OrderDEvaluatePresenterFactory calls all four after
 * construction. Null values are stored without a check.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.OrderDEvaluatePresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDEvaluatePresenterInjector implements MembersInjector<OrderDEvaluatePresenter> {
  @Override
  public void injectMembers(OrderDEvaluatePresenter instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectErrorHandler(OrderDEvaluatePresenter instance, RxErrorHandler errorHandler) {
    // OrderDEvaluatePresenter lives in another package, so mErrorHandler must be public; renaming
    // it in the presenter means renaming it here.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(OrderDEvaluatePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(OrderDEvaluatePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(OrderDEvaluatePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
