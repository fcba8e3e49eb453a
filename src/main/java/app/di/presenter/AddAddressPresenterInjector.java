/*
 * Writes four framework collaborators (error handler, application, image loader, app manager)
 * straight into the fields of an already built AddAddressPresenter. There is one static method per
 * field, and nothing is checked or copied.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.AddAddressPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddAddressPresenterInjector {
  /**
   * A null argument is stored as is. A null instance throws NullPointerException when the field is
   * written.
   */
  public static void injectErrorHandler(AddAddressPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AddAddressPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AddAddressPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AddAddressPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
