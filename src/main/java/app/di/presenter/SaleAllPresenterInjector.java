/*
 * Writes the error handler, Application, ImageLoader and AppManager into a SaleAllPresenter, one
 * static method each. The first two fields are unprefixed and the last two are m-prefixed.
 * SaleAllPresenterFactory calls all four after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SaleAllPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleAllPresenterInjector implements MembersInjector<SaleAllPresenter> {
  @Override
  public void injectMembers(SaleAllPresenter instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectErrorHandler(SaleAllPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SaleAllPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SaleAllPresenter instance, ImageLoader imageLoader) {
    // SaleAllPresenter is in another package, so mImageLoader must be public for this unchecked
    // write to compile.
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(SaleAllPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
