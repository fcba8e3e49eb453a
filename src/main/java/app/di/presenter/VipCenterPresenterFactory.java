/*
 * Dagger Factory that makes VipCenterPresenter objects. get() passes a VipInfoModel and a
 * VipInfoView to the constructor, then hands the error handler, application, image loader and app
 * manager to VipCenterPresenterMembersInjector. Providers are held, never presenters, so each call
 * returns a newly built instance.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.VipCenterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.VipInfoModel;
import shop.mvp.contract.VipInfoView;

public final class VipCenterPresenterFactory implements Factory<VipCenterPresenter> {
  /**
   * Yields the VipInfoModel used as the first constructor argument; secondProvider yields the
   * VipInfoView used as the second.
   */
  public final Provider<VipInfoModel> firstProvider;

  public final Provider<VipInfoView> secondProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public VipCenterPresenterFactory(Provider<VipInfoModel> firstProvider,
      Provider<VipInfoView> secondProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The providers are only stored here, so no dependency is created until get() is called.
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public VipCenterPresenter get() {
    // Construction runs before the four injections, so the presenter's constructor cannot use the
    // framework objects set below.
    VipCenterPresenter instance = new VipCenterPresenter(firstProvider.get(), secondProvider.get());
    VipCenterPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    VipCenterPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    VipCenterPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    VipCenterPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, forwarding the six providers in the same order.
   */
  public static VipCenterPresenterFactory create(Provider<VipInfoModel> firstProvider,
      Provider<VipInfoView> secondProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new VipCenterPresenterFactory(firstProvider, secondProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
