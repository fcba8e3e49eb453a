/*
 * Assigns the error handler, Application, ImageLoader and AppManager to a BindCardPresenter, with
 * one static method for each. Each method does a single plain field write with no null check, so
 * passing null clears that field.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.BindCardPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindCardPresenterInjector implements MembersInjector<BindCardPresenter> {
  @Override
  public void injectMembers(BindCardPresenter instance) {
    // Fields are set through the static inject methods below.
  }

  /**
   * BindCardPresenter sits in another package, so this write compiles only while its errorHandler
   * field is public. Renaming that field means changing this line too.
   */
  public static void injectErrorHandler(BindCardPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BindCardPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BindCardPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BindCardPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
