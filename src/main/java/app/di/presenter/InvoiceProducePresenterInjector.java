/*
 * Sets an InvoiceProducePresenter's error handler, Application, ImageLoader and AppManager fields,
 * using one static method for each. Each method is a single direct field assignment with no null
 * check, so a null argument leaves that field null.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.InvoiceProducePresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvoiceProducePresenterInjector implements MembersInjector<InvoiceProducePresenter> {
  @Override
  public void injectMembers(InvoiceProducePresenter instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectErrorHandler(InvoiceProducePresenter instance, RxErrorHandler errorHandler) {
    // InvoiceProducePresenter is outside this package, so errorHandler must stay public; renaming
    // it breaks this line.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(InvoiceProducePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(InvoiceProducePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(InvoiceProducePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
