/*
 * Supplies SelectShopPresenter instances to Dagger as a Factory. It keeps six providers from
 * construction. get() uses the ShopListModel and ShopListView providers for the constructor, then
 * passes four further values through SelectShopPresenterMembersInjector into the presenter's
 * fields. Every get() makes a new presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SelectShopPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.ShopListModel;
import shop.mvp.contract.ShopListView;

public final class SelectShopPresenterFactory implements Factory<SelectShopPresenter> {
  /**
   * Each provider field is assigned once in the constructor and never replaced, so a factory
   * always draws from the same six sources.
   */
  public final Provider<ShopListModel> modelProvider;

  public final Provider<ShopListView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public SelectShopPresenterFactory(
      Provider<ShopListModel> modelProvider,
      Provider<ShopListView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SelectShopPresenter get() {
    // The object must exist before field injection can run. That is why the constructor arguments
    // come only from the model and view providers, and the other four values are absent during
    // construction.
    SelectShopPresenter instance = new SelectShopPresenter(modelProvider.get(), viewProvider.get());
    SelectShopPresenterMembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    SelectShopPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SelectShopPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SelectShopPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor directly; each call returns a separate factory holding
   * the given providers.
   */
  public static SelectShopPresenterFactory create(
      Provider<ShopListModel> modelProvider,
      Provider<ShopListView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SelectShopPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
