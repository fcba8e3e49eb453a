package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.EvaluationOrderPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes four framework objects straight into the m-prefixed fields of an
 * EvaluationOrderPresenter. EvaluationOrderPresenterFactory.get() calls these methods after
 * constructing the presenter. Each method writes only its own field.
 */
public  final class EvaluationOrderPresenterInjector {

    public static void injectAppManager(EvaluationOrderPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(EvaluationOrderPresenter instance, Application application) {
        instance.mApplication = application;
    }

    /**
     * Sets mErrorHandler; calling it again replaces the earlier handler, and null is accepted
     * without a check.
     */
    public static void injectRxErrorHandler(EvaluationOrderPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.mErrorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(EvaluationOrderPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

}
