package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.VisitPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.EmptyModel2;
import shop.mvp.contract.EmptyView2;

/**
 * Each get() yields a new VisitPresenter, reading all six held sources once. Nothing is cached
 * between calls.
 */
public final class VisitPresenterFactory implements b_2<VisitPresenter> {
  public final a_2<EmptyModel2> modelProvider;

  public final a_2<EmptyView2> viewProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public VisitPresenterFactory(
      a_2<EmptyModel2> modelProvider,
      a_2<EmptyView2> viewProvider,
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
  public VisitPresenter get() {
    // Model and view are the only constructor inputs. The other four fields are set afterwards and
    // are unset inside the constructor.
    VisitPresenter instance = new VisitPresenter(modelProvider.get(), viewProvider.get());
    // An exception from any source below drops the partly built instance.
    VisitPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    VisitPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    VisitPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    VisitPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Arguments pass through unchanged. A null source fails only on the first get().
   */
  public static VisitPresenterFactory create(
      a_2<EmptyModel2> modelProvider,
      a_2<EmptyView2> viewProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new VisitPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
