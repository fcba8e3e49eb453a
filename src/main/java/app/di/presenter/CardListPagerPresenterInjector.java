package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CardListPagerPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills four fields of a CardListPagerPresenter by direct assignment.
 * CardListPagerPresenterFactory.get() calls all four right after construction. Each method is
 * independent and overwrites the field's earlier value.
 */
public  final class CardListPagerPresenterInjector {

    public static void injectAppManager(CardListPagerPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(CardListPagerPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * The parameter is named rxErrorHandler, but the field it fills is errorHandler; a null value
     * is stored without any check.
     */
    public static void injectRxErrorHandler(CardListPagerPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(CardListPagerPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

}
