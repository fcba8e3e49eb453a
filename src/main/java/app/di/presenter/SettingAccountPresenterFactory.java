/*
 * Builds SettingAccountPresenter objects for Dagger. A BlankModel and an ExtraView from the stored
 * providers go into the constructor. The error handler, application, image loader and app manager
 * are then fetched and passed to the static methods of SettingAccountPresenterMembersInjector
 * before the instance is returned.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SettingAccountPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.BlankModel;
import shop.mvp.contract.ExtraView;

public final class SettingAccountPresenterFactory implements Factory<SettingAccountPresenter> {
  public final Provider<BlankModel> modelProvider;

  public final Provider<ExtraView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them. Dependencies are first requested inside get().
   */
  public SettingAccountPresenterFactory(Provider<BlankModel> modelProvider,
      Provider<ExtraView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SettingAccountPresenter get() {
    // The object is created before any setter call because each setter takes the instance as its
    // first argument. Constructor code therefore runs before these four values are passed in by
    // this factory.
    SettingAccountPresenter instance = new SettingAccountPresenter(modelProvider.get(), viewProvider.get());
    // Order is error handler, application, image loader, app manager. Every get() calls each
    // provider once and produces a new presenter.
    SettingAccountPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SettingAccountPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SettingAccountPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SettingAccountPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static factory method equivalent to the constructor.
   */
  public static SettingAccountPresenterFactory create(Provider<BlankModel> modelProvider,
      Provider<ExtraView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SettingAccountPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
