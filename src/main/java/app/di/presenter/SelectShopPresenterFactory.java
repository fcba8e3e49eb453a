package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SelectShopPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.ShopListModel;
import shop.mvp.contract.ShopListView;

/**
 * Builds a new SelectShopPresenter for every get(). All six held sources are read each time and no
 * presenter is reused.
 */
public final class SelectShopPresenterFactory implements b_2<SelectShopPresenter> {
  public final a_2<ShopListModel> modelProvider;

  public final a_2<ShopListView> viewProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public SelectShopPresenterFactory(
      a_2<ShopListModel> modelProvider,
      a_2<ShopListView> viewProvider,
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
  public SelectShopPresenter get() {
    // The constructor receives only the model and view. The four injected fields stay unset until
    // the calls below, so it must not read them.
    SelectShopPresenter instance = new SelectShopPresenter(modelProvider.get(), viewProvider.get());
    // If a source throws here, the partly injected instance is lost and the exception propagates.
    SelectShopPresenterMembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    SelectShopPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SelectShopPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SelectShopPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Stores the arguments as given. A null source is accepted here and fails only when get() first
   * runs.
   */
  public static SelectShopPresenterFactory create(
      a_2<ShopListModel> modelProvider,
      a_2<ShopListView> viewProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new SelectShopPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
