/*
 * Writes four collaborators into a CustomerDetailPresenter: the error handler, Application,
 * ImageLoader and AppManager, each through its own static method. Unlike most presenters in this
 * package, the targets are the m-prefixed fields, so a field rename in the presenter must be
 * mirrored here.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CustomerDetailPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomerDetailPresenterInjector implements MembersInjector<CustomerDetailPresenter> {
  @Override
  public void injectMembers(CustomerDetailPresenter instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectErrorHandler(CustomerDetailPresenter instance, RxErrorHandler errorHandler) {
    // The target lives in another package, so mErrorHandler has to be public for this line to
    // compile. No null check is made.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(CustomerDetailPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(CustomerDetailPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(CustomerDetailPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
