/*
 * Builds SetPayPwdPresenter objects for Dagger. Each get() constructs the presenter from a
 * PhoneCodeModel and a MessageView. It then fills the errorHandler, application, imageLoader and
 * appManager fields through SetPayPwdPresenterMembersInjector, which assigns each field directly.
 * The finished presenter is returned only after all four fields are set.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SetPayPwdPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.PhoneCodeModel;
import shop.mvp.contract.MessageView;

public final class SetPayPwdPresenterFactory implements Factory<SetPayPwdPresenter> {
  /**
   * Supplies the first constructor argument. The MessageView provider below supplies the second.
   */
  public final Provider<PhoneCodeModel> firstArgProvider;

  public final Provider<MessageView> secondArgProvider;

  /**
   * Used only after construction; its value goes into the presenter's errorHandler field.
   */
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers as given with no null checks, so a null provider fails with
   * NullPointerException only inside get().
   */
  public SetPayPwdPresenterFactory(Provider<PhoneCodeModel> firstArgProvider,
                                   Provider<MessageView> secondArgProvider,
                                   Provider<RxErrorHandler> rxErrorHandlerProvider,
                                   Provider<Application> applicationProvider,
                                   Provider<ImageLoader> imageLoaderProvider,
                                   Provider<AppManager> appManagerProvider) {
    this.firstArgProvider = firstArgProvider;
    this.secondArgProvider = secondArgProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static SetPayPwdPresenterFactory create(Provider<PhoneCodeModel> firstArgProvider,
                                                 Provider<MessageView> secondArgProvider,
                                                 Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                 Provider<Application> applicationProvider,
                                                 Provider<ImageLoader> imageLoaderProvider,
                                                 Provider<AppManager> appManagerProvider) {
    return new SetPayPwdPresenterFactory(firstArgProvider, secondArgProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public SetPayPwdPresenter get() {
    // PhoneCodeModel and MessageView go to the constructor. The four remaining fields are
    // assigned only after it returns, so the constructor must not read them.
    SetPayPwdPresenter instance = new SetPayPwdPresenter(firstArgProvider.get(), secondArgProvider.get());
    // Fields are filled in this order: errorHandler, application, imageLoader, appManager, each
    // from a provider queried just before its call.
    SetPayPwdPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SetPayPwdPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SetPayPwdPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SetPayPwdPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The returned object is new on every call, so two calls to get() never share a presenter.
    return instance;
  }
}
