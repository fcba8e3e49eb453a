/*
 * Writes the error handler, Application, ImageLoader and AppManager into a
 * LocationAddressActivityPresenter, one static method per field.
 * LocationAddressActivityPresenterFactory invokes all four right after building the presenter.
 * Each is a plain field write, with no null check.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.LocationAddressActivityPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocationAddressActivityPresenterInjector implements MembersInjector<LocationAddressActivityPresenter> {
  @Override
  public void injectMembers(LocationAddressActivityPresenter instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectErrorHandler(LocationAddressActivityPresenter instance, RxErrorHandler errorHandler) {
    // The presenter sits in another package, so its errorHandler field must be public for this
    // write to compile; a rename there needs a matching change here.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(LocationAddressActivityPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LocationAddressActivityPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LocationAddressActivityPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
