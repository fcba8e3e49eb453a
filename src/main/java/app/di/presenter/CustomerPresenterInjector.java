/*
 * Assigns the error handler, Application, ImageLoader and AppManager to a CustomerPresenter's
 * m-prefixed fields, one static method per field. CustomerPresenterFactory calls all four after
 * constructing the presenter. The writes are unchecked, so null is stored as given.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CustomerPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomerPresenterInjector implements MembersInjector<CustomerPresenter> {
  @Override
  public void injectMembers(CustomerPresenter instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectErrorHandler(CustomerPresenter instance, RxErrorHandler errorHandler) {
    // Because CustomerPresenter is in another package, mErrorHandler must remain public for this
    // assignment to compile.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(CustomerPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(CustomerPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(CustomerPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
