/*
 * Sets a RefundApplyPresenter's error handler, Application, ImageLoader and AppManager through one
 * static method each. The field names are mixed: the first two are unprefixed, while the image
 * loader and app manager go to m-prefixed fields. Each method is a single unchecked assignment.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.RefundApplyPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefundApplyPresenterInjector implements MembersInjector<RefundApplyPresenter> {
  @Override
  public void injectMembers(RefundApplyPresenter instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectErrorHandler(RefundApplyPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(RefundApplyPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RefundApplyPresenter instance, ImageLoader imageLoader) {
    // This writes mImageLoader, not imageLoader. The field must be public, since
    // RefundApplyPresenter is in another package.
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(RefundApplyPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
