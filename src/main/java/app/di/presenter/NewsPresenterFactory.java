/*
 * Builds NewsPresenter objects for Dagger. Each get() constructs the presenter from the NewsModel2
 * and NewsView providers. It then passes the new instance to NewsPresenterInjector four times,
 * once each with the error handler, Application, ImageLoader and AppManager. Those four values
 * reach the presenter only after its constructor has returned.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.NewsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.NewsModel2;
import shop.mvp.contract.NewsView;

public final class NewsPresenterFactory implements Factory<NewsPresenter> {
  /**
   * First constructor argument. The NewsView provider below supplies the second.
   */
  public final Provider<NewsModel2> firstArgProvider;

  public final Provider<NewsView> secondArgProvider;

  /**
   * This provider and the following three are used only by the injection calls in get().
   */
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers with no null checks, so a null one fails with NullPointerException only
   * when get() uses it.
   */
  public NewsPresenterFactory(Provider<NewsModel2> firstArgProvider,
                              Provider<NewsView> secondArgProvider,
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
  public static NewsPresenterFactory create(Provider<NewsModel2> firstArgProvider,
                                            Provider<NewsView> secondArgProvider,
                                            Provider<RxErrorHandler> rxErrorHandlerProvider,
                                            Provider<Application> applicationProvider,
                                            Provider<ImageLoader> imageLoaderProvider,
                                            Provider<AppManager> appManagerProvider) {
    return new NewsPresenterFactory(firstArgProvider, secondArgProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public NewsPresenter get() {
    // A new presenter is created on every call rather than reused.
    NewsPresenter instance = new NewsPresenter(firstArgProvider.get(), secondArgProvider.get());
    // The order is error handler, Application, ImageLoader, AppManager, and each provider is
    // queried just before its value is passed.
    NewsPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    NewsPresenterInjector.injectApplication(instance, applicationProvider.get());
    NewsPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    NewsPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
