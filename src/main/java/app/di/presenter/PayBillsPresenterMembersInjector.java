/*
 * Sets a PayBillsPresenter's four m-prefixed framework fields through separate static setters. The
 * setters can be called in any order.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.PayBillsPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayBillsPresenterMembersInjector {
    /**
     * mErrorHandler must stay public because this code is in another package. A null handler is
     * stored unchanged, and a null instance throws NullPointerException.
     */
    public static void setErrorHandler(PayBillsPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }
    public static void setApplication(PayBillsPresenter instance, Application application) {
        instance.mApplication = application;
    }
    public static void setImageLoader(PayBillsPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }
    public static void setAppManager(PayBillsPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
