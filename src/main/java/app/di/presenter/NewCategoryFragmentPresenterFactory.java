/*
 * Builds NewCategoryFragmentPresenter objects for Dagger. Each get() constructs the presenter from
 * the HomeCategoryModel2 and HomeCategoryView providers. It then fills the errorHandler,
 * application, imageLoader and appManager fields through
 * NewCategoryFragmentPresenterMembersInjector, which assigns each field directly. The four fields
 * are set only after the constructor has returned, and the instance is returned once all of them
 * are in place.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.NewCategoryFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.HomeCategoryModel2;
import shop.mvp.contract.HomeCategoryView;

public final class NewCategoryFragmentPresenterFactory implements Factory<NewCategoryFragmentPresenter> {
  /**
   * First constructor argument, used together with the HomeCategoryView provider below.
   */
  public final Provider<HomeCategoryModel2> firstArgProvider;

  public final Provider<HomeCategoryView> secondArgProvider;

  /**
   * Read only after construction; its value ends up in the presenter's errorHandler field.
   */
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers as given. A null provider is not caught here and causes a
   * NullPointerException when get() calls it.
   */
  public NewCategoryFragmentPresenterFactory(Provider<HomeCategoryModel2> firstArgProvider,
                                             Provider<HomeCategoryView> secondArgProvider,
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
  public static NewCategoryFragmentPresenterFactory create(Provider<HomeCategoryModel2> firstArgProvider,
                                                           Provider<HomeCategoryView> secondArgProvider,
                                                           Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                           Provider<Application> applicationProvider,
                                                           Provider<ImageLoader> imageLoaderProvider,
                                                           Provider<AppManager> appManagerProvider) {
    return new NewCategoryFragmentPresenterFactory(firstArgProvider, secondArgProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public NewCategoryFragmentPresenter get() {
    // Every call constructs a new presenter, so two calls to get() return two different objects.
    NewCategoryFragmentPresenter instance = new NewCategoryFragmentPresenter(firstArgProvider.get(), secondArgProvider.get());
    // Fields are set in this order: errorHandler, application, imageLoader, appManager, each from
    // its provider queried just before the call.
    NewCategoryFragmentPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    NewCategoryFragmentPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    NewCategoryFragmentPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    NewCategoryFragmentPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
