package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.NewsPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.NewsModel2;
import shop.mvp.contract.NewsView;

/**
 * Every get() builds a new NewsPresenter. Nothing is cached between calls.
 */
public final class NewsPresenterFactory implements b_2<NewsPresenter> {
  public final a_2<NewsModel2> firstArgProvider;

  public final a_2<NewsView> secondArgProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * The six providers are stored without null checks. A null one fails only in get().
   */
  public NewsPresenterFactory(a_2<NewsModel2> firstArgProvider,
                              a_2<NewsView> secondArgProvider,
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
  public static NewsPresenterFactory create(a_2<NewsModel2> firstArgProvider,
                                            a_2<NewsView> secondArgProvider,
                                            a_2<RxErrorHandler> rxErrorHandlerProvider,
                                            a_2<Application> applicationProvider,
                                            a_2<ImageLoader> imageLoaderProvider,
                                            a_2<AppManager> appManagerProvider) {
    return new NewsPresenterFactory(firstArgProvider, secondArgProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each call pulls one value from each provider.
   */
  @Override
  public NewsPresenter get() {
    // The constructor receives NewsModel2 and NewsView. The other four fields are set after it
    // returns, so it must not use them.
    NewsPresenter instance = new NewsPresenter(firstArgProvider.get(), secondArgProvider.get());
    // These setters come from NewsPresenterInjector, whose error handler setter is named
    // injectErrorHandler.
    NewsPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    NewsPresenterInjector.injectApplication(instance, applicationProvider.get());
    NewsPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    NewsPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
