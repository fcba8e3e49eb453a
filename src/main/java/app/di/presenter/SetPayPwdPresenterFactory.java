package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SetPayPwdPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.PhoneCodeModel;
import shop.app.mvp.core.contract.SetPayPwdView;

/**
 * Every get() builds a new SetPayPwdPresenter. This factory keeps no instance between calls.
 */
public final class SetPayPwdPresenterFactory implements b_2<SetPayPwdPresenter> {
  public final a_2<PhoneCodeModel> firstArgProvider;

  public final a_2<SetPayPwdView> secondArgProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * The six providers are stored without null checks. A null one surfaces only as a
   * NullPointerException in get().
   */
  public SetPayPwdPresenterFactory(a_2<PhoneCodeModel> firstArgProvider,
                                   a_2<SetPayPwdView> secondArgProvider,
                                   a_2<RxErrorHandler> rxErrorHandlerProvider,
                                   a_2<Application> applicationProvider,
                                   a_2<ImageLoader> imageLoaderProvider,
                                   a_2<AppManager> appManagerProvider) {
    this.firstArgProvider = firstArgProvider;
    this.secondArgProvider = secondArgProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static SetPayPwdPresenterFactory create(a_2<PhoneCodeModel> firstArgProvider,
                                                 a_2<SetPayPwdView> secondArgProvider,
                                                 a_2<RxErrorHandler> rxErrorHandlerProvider,
                                                 a_2<Application> applicationProvider,
                                                 a_2<ImageLoader> imageLoaderProvider,
                                                 a_2<AppManager> appManagerProvider) {
    return new SetPayPwdPresenterFactory(firstArgProvider, secondArgProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each call pulls one value from every provider.
   */
  @Override
  public SetPayPwdPresenter get() {
    // PhoneCodeModel and SetPayPwdView go to the constructor. The four remaining fields are
    // assigned only after it returns, so the constructor must not read them.
    SetPayPwdPresenter instance = new SetPayPwdPresenter(firstArgProvider.get(), secondArgProvider.get());
    // Each setter writes its own field, so their relative order does not matter.
    SetPayPwdPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SetPayPwdPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SetPayPwdPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SetPayPwdPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
