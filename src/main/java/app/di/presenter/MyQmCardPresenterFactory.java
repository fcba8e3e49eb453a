package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.MyQmCardPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.QmCardModel3;
import shop.mvp.contract.QmCardView3;

/**
 * Each get() returns a fresh MyQmCardPresenter and calls get() on all six held sources once. No
 * instance is kept between calls.
 */
public final class MyQmCardPresenterFactory implements b_2<MyQmCardPresenter> {
  public final a_2<QmCardModel3> modelProvider;

  public final a_2<QmCardView3> viewProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public MyQmCardPresenterFactory(
      a_2<QmCardModel3> modelProvider,
      a_2<QmCardView3> viewProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MyQmCardPresenter get() {
    // The constructor takes only the model and view. The error handler, application, image loader
    // and app manager are injected afterwards, so they are unset inside the constructor.
    MyQmCardPresenter instance = new MyQmCardPresenter(modelProvider.get(), viewProvider.get());
    // An exception from any later source leaves this instance partly injected and unreturned.
    MyQmCardPresenterMembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    MyQmCardPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyQmCardPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MyQmCardPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same as the constructor. Nulls are not checked here and surface only when get() runs.
   */
  public static MyQmCardPresenterFactory create(
      a_2<QmCardModel3> modelProvider,
      a_2<QmCardView3> viewProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new MyQmCardPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
