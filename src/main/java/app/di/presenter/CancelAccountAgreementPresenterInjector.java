/*
 * Sets the error handler, Application, ImageLoader and AppManager fields of a
 * CancelAccountAgreementPresenter through one static method each.
 * CancelAccountAgreementPresenterFactory calls all four right after constructing the presenter.
 * Each method is a single unchecked field write.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CancelAccountAgreementPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CancelAccountAgreementPresenterInjector implements MembersInjector<CancelAccountAgreementPresenter> {
  @Override
  public void injectMembers(CancelAccountAgreementPresenter instance) {
    // Fields are set through the static inject methods below.
  }

  /**
   * The presenter is in a different package, so its errorHandler field must stay public for this
   * assignment to compile.
   */
  public static void injectErrorHandler(CancelAccountAgreementPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CancelAccountAgreementPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CancelAccountAgreementPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CancelAccountAgreementPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
