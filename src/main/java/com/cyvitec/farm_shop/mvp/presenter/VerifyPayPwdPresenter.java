/*
 * Checks a payment password through the injected model and reports the outcome to the view.
 * verifyPayPwd runs the model's Observable on the RxJava io scheduler, delivers on the Android
 * main thread and applies RxUtils.bindToLifecycle before subscribing. On success showVerifyResult
 * gets the result object. On failure it gets null, and then a message extracted with ErrorUtils.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.farm_shop.mvp.model.entity.VerifyPayPwdBean;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import shop.mvp.contract.VerifyPayPwdModel2;
import shop.mvp.contract.VerifyPayPwdView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VerifyPayPwdPresenter extends BasePresenter<VerifyPayPwdModel2, VerifyPayPwdView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public VerifyPayPwdPresenter(VerifyPayPwdModel2 model, VerifyPayPwdView view) {
        super(model, view);
    }

    /**
     * The password string goes to the model as given; there is no local check for null or empty
     * input.
     */
    public void verifyPayPwd(String pwd) {
        Observable<VerifyPayPwdBean> observable = mModel.verifyPayPwd(pwd);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<VerifyPayPwdBean>(errorHandler) {
                    @Override
                    public void onNext(VerifyPayPwdBean obj) {
                        mRootView.showVerifyResult(obj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Sending null through the same view method as a success means
                        // showVerifyResult must treat null as a failed check.
                        mRootView.showVerifyResult(null);
                        // The shown text comes from the entity that ErrorUtils builds from the
                        // throwable, not from e.getMessage().
                        ParseErrorThrowableEntity entity = ErrorUtils.toErrorEntity(e);
                        mRootView.showMessage(entity.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
