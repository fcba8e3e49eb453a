/*
 * Builds QmCardListPresenter objects for Dagger. Each get() constructs the presenter from the
 * EmptyModel and DefaultView providers. It then passes the instance to QmCardListPresenterInjector
 * four times, once each with the error handler, Application, ImageLoader and AppManager. The
 * constructor sees only the model and view; the other four values are delivered afterwards.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.QmCardListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.EmptyModel;
import shop.mvp.contract.DefaultView;

public final class QmCardListPresenterFactory implements Factory<QmCardListPresenter> {
  /**
   * First constructor argument, paired with the DefaultView provider below.
   */
  public final Provider<EmptyModel> firstArgProvider;

  public final Provider<DefaultView> secondArgProvider;

  /**
   * This provider and the next three feed only the post-construction injection calls.
   */
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without validation, so a null one causes a NullPointerException only when
   * get() calls it.
   */
  public QmCardListPresenterFactory(Provider<EmptyModel> firstArgProvider,
                                    Provider<DefaultView> secondArgProvider,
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
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static QmCardListPresenterFactory create(Provider<EmptyModel> firstArgProvider,
                                                  Provider<DefaultView> secondArgProvider,
                                                  Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                  Provider<Application> applicationProvider,
                                                  Provider<ImageLoader> imageLoaderProvider,
                                                  Provider<AppManager> appManagerProvider) {
    return new QmCardListPresenterFactory(firstArgProvider, secondArgProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public QmCardListPresenter get() {
    // A new presenter is built on every call; no instance is cached here.
    QmCardListPresenter instance = new QmCardListPresenter(firstArgProvider.get(), secondArgProvider.get());
    // The injection order is error handler, Application, ImageLoader, AppManager, with each
    // provider queried just before its call.
    QmCardListPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    QmCardListPresenterInjector.injectApplication(instance, applicationProvider.get());
    QmCardListPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    QmCardListPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
