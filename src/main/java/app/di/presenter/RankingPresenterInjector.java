/*
 * Fills the four collaborator fields of a RankingPresenter. errorHandler and application are
 * unprefixed, while mImageLoader and mAppManager carry the m prefix.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.RankingPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RankingPresenterInjector {
  /**
   * Used by RankingPresenterFactory.get() after construction. A null value is stored unchecked.
   */
  public static void injectErrorHandler(RankingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(RankingPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RankingPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(RankingPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
