/*
 * Creates CancelAccountPresenter instances from six providers held in final fields. Each get()
 * call builds the presenter from a PhoneCodeModel2 and a ProgressView. It then passes the error
 * handler, application, image loader and app manager to the static set methods of
 * CancelAccountPresenterMembersInjector, in that order. create() just forwards its arguments to
 * the constructor.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CancelAccountPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.PhoneCodeModel2;
import shop.mvp.contract.ProgressView;

public final class CancelAccountPresenterFactory implements Factory<CancelAccountPresenter> {
  /**
   * Gives the presenter's first constructor argument, and secondProvider gives the second.
   */
  public final Provider<PhoneCodeModel2> firstProvider;
  public final Provider<ProgressView> secondProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader> imageLoaderProvider;
  public final Provider<AppManager> appManagerProvider;

  /**
   * No argument is checked for null here; a null provider surfaces only as a NullPointerException
   * when get() reaches it.
   */
  public CancelAccountPresenterFactory(Provider<PhoneCodeModel2> firstProvider, Provider<ProgressView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CancelAccountPresenter get() {
    // A new presenter is built per call, so repeated get() calls never return the same object.
    CancelAccountPresenter instance = new CancelAccountPresenter(firstProvider.get(), secondProvider.get());
    // These four assignments run after construction, because they need the instance. If any
    // provider throws, get() stops there and the unfinished presenter is dropped.
    CancelAccountPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    CancelAccountPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    CancelAccountPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    CancelAccountPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static CancelAccountPresenterFactory create(Provider<PhoneCodeModel2> firstProvider, Provider<ProgressView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CancelAccountPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
