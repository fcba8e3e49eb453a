/*
 * Assigns the error handler, Application, ImageLoader and AppManager to a ShopCartPresenter's
 * unprefixed fields, one static method each. ShopCartPresenterFactory calls all four right after
 * construction. Each is a plain write with no null check.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.ShopCartPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopCartPresenterInjector implements MembersInjector<ShopCartPresenter> {
  @Override
  public void injectMembers(ShopCartPresenter instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectErrorHandler(ShopCartPresenter instance, RxErrorHandler errorHandler) {
    // ShopCartPresenter is in another package, so errorHandler must stay public for this line to
    // compile.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ShopCartPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ShopCartPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ShopCartPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
