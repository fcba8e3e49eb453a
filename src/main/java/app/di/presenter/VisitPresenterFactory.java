/*
 * Acts as Dagger's Factory for VisitPresenter, combining an EmptyModel2 and an EmptyView2 with
 * four framework services. Construction only records the providers. get() builds the presenter
 * from the model and view, then injects the error handler, Application, image loader and app
 * manager through VisitPresenterMembersInjector. Repeated get() calls create separate presenters.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.VisitPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.EmptyModel2;
import shop.mvp.contract.EmptyView2;

public final class VisitPresenterFactory implements Factory<VisitPresenter> {
  /**
   * Fields are public final and set only by the constructor, so the factory's sources cannot
   * change after creation.
   */
  public final Provider<EmptyModel2> modelProvider;

  public final Provider<EmptyView2> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public VisitPresenterFactory(
      Provider<EmptyModel2> modelProvider,
      Provider<EmptyView2> viewProvider,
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
  public VisitPresenter get() {
    // Providers are queried in a fixed order: model, then view, then the four injected values. A
    // provider that throws stops get(), and no partially injected presenter is returned.
    VisitPresenter instance = new VisitPresenter(modelProvider.get(), viewProvider.get());
    VisitPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    VisitPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    VisitPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    VisitPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static creation method that simply forwards all six providers to the constructor.
   */
  public static VisitPresenterFactory create(
      Provider<EmptyModel2> modelProvider,
      Provider<EmptyView2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new VisitPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
