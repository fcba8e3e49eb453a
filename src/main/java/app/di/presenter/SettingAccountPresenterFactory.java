package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SettingAccountPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.BlankView;
import shop.mvp.contract.ExtraView;

/**
 * Each get() builds a separate presenter and reads all six providers anew. No instance is kept, so
 * repeated calls always yield distinct presenters.
 */
public final class SettingAccountPresenterFactory implements b_2<SettingAccountPresenter> {
  public final a_2<BlankView> modelProvider;

  public final a_2<ExtraView> viewProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public SettingAccountPresenterFactory(a_2<BlankView> modelProvider,
      a_2<ExtraView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SettingAccountPresenter get() {
    // The first two provider values go to the constructor. The four framework fields are set only
    // after it returns, through the static setters on SettingAccountPresenterMembersInjector.
    SettingAccountPresenter instance = new SettingAccountPresenter(modelProvider.get(), viewProvider.get());
    SettingAccountPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SettingAccountPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SettingAccountPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SettingAccountPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor. The providers are stored only as references, and no value
   * is taken from them until get() is called.
   */
  public static SettingAccountPresenterFactory create(a_2<BlankView> modelProvider,
      a_2<ExtraView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new SettingAccountPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
