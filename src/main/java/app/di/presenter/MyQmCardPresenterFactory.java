/*
 * Creates MyQmCardPresenter objects on demand through Dagger's Factory interface. Six providers
 * are held from construction onward. get() asks the model and view providers for the constructor
 * arguments, then hands the error handler, Application, image loader and app manager to
 * MyQmCardPresenterMembersInjector, which sets them as fields. Each get() call builds a new
 * presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.MyQmCardPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.QmCardModel3;
import shop.mvp.contract.QmCardView3;

public final class MyQmCardPresenterFactory implements Factory<MyQmCardPresenter> {
  /**
   * Source of the QmCardModel3 handed to the constructor; it is read again on every get() call,
   * not cached here.
   */
  public final Provider<QmCardModel3> modelProvider;

  public final Provider<QmCardView3> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public MyQmCardPresenterFactory(
      Provider<QmCardModel3> modelProvider,
      Provider<QmCardView3> viewProvider,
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
  public MyQmCardPresenter get() {
    // Model and view are required at construction; the remaining four values arrive only
    // afterwards, so code in the presenter's constructor sees them unset.
    MyQmCardPresenter instance = new MyQmCardPresenter(modelProvider.get(), viewProvider.get());
    // Each injector call sets a separate field, so reordering them leaves the same field values;
    // all four finish before the instance is returned.
    MyQmCardPresenterMembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    MyQmCardPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyQmCardPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MyQmCardPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor, returning a new factory per call.
   */
  public static MyQmCardPresenterFactory create(
      Provider<QmCardModel3> modelProvider,
      Provider<QmCardView3> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyQmCardPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
