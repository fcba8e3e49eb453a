/*
 * Builds CancelAccountAgreementPresenter instances for Dagger from six stored providers. Each
 * get() call first pulls an OrderBaseModel and a KeyBaseView and passes them to the presenter's
 * constructor. It then pulls the four shared collaborators and hands them to
 * CancelAccountAgreementPresenterInjector's static methods. Construction has to come first,
 * because those assignments need the finished instance. create() is only a static shortcut for the
 * constructor.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CancelAccountAgreementPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.KeyBaseView;
import shop.mvp.contract.OrderBaseModel;

public final class CancelAccountAgreementPresenterFactory implements Factory<CancelAccountAgreementPresenter> {
  /**
   * Gives the first constructor argument, and secondProvider gives the second, matching the
   * presenter constructor's parameter order.
   */
  public final Provider<OrderBaseModel> firstProvider;
  public final Provider<KeyBaseView> secondProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader> imageLoaderProvider;
  public final Provider<AppManager> appManagerProvider;

  /**
   * Keeps each provider exactly as passed, with no null check, so a null provider fails only on
   * the first get(), with a NullPointerException.
   */
  public CancelAccountAgreementPresenterFactory(Provider<OrderBaseModel> firstProvider, Provider<KeyBaseView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CancelAccountAgreementPresenter get() {
    // Every call makes a new presenter, so two get() calls return two distinct objects even when
    // the providers hand back the same shared values.
    CancelAccountAgreementPresenter instance = new CancelAccountAgreementPresenter(firstProvider.get(), secondProvider.get());
    // Providers are queried in a fixed order: model, view, error handler, application, image
    // loader, app manager. If one throws, the exception leaves get() and the partly filled
    // presenter is never returned.
    CancelAccountAgreementPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CancelAccountAgreementPresenterInjector.injectApplication(instance, applicationProvider.get());
    CancelAccountAgreementPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CancelAccountAgreementPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static CancelAccountAgreementPresenterFactory create(Provider<OrderBaseModel> firstProvider, Provider<KeyBaseView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CancelAccountAgreementPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
