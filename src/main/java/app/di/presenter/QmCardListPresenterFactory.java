package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.QmCardListPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.EmptyModel;
import shop.mvp.contract.DefaultView;

/**
 * Every get() builds a new QmCardListPresenter. This factory keeps no instance, so sharing depends
 * on the caller.
 */
public final class QmCardListPresenterFactory implements b_2<QmCardListPresenter> {
  public final a_2<EmptyModel> firstArgProvider;

  public final a_2<DefaultView> secondArgProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * The providers are stored unchecked. Each must be non-null, or get() throws a
   * NullPointerException.
   */
  public QmCardListPresenterFactory(a_2<EmptyModel> firstArgProvider,
                                    a_2<DefaultView> secondArgProvider,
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
  public static QmCardListPresenterFactory create(a_2<EmptyModel> firstArgProvider,
                                                  a_2<DefaultView> secondArgProvider,
                                                  a_2<RxErrorHandler> rxErrorHandlerProvider,
                                                  a_2<Application> applicationProvider,
                                                  a_2<ImageLoader> imageLoaderProvider,
                                                  a_2<AppManager> appManagerProvider) {
    return new QmCardListPresenterFactory(firstArgProvider, secondArgProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each call pulls one value from all six providers.
   */
  @Override
  public QmCardListPresenter get() {
    // EmptyModel and DefaultView go to the constructor. The remaining four fields are assigned
    // only afterwards.
    QmCardListPresenter instance = new QmCardListPresenter(firstArgProvider.get(), secondArgProvider.get());
    // These setters come from QmCardListPresenterInjector, whose error handler setter is named
    // injectErrorHandler.
    QmCardListPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    QmCardListPresenterInjector.injectApplication(instance, applicationProvider.get());
    QmCardListPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    QmCardListPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
