/*
 * Loads a string-keyed map from the injected model's loadExtraParams and passes it to
 * showExtraParams unchanged. The request runs on the RxJava io scheduler, results arrive on the
 * Android main thread, and RxUtils.bindToLifecycle is applied with the view before subscribing. A
 * failure shows the message that ErrorUtils extracts from the throwable.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import shop.mvp.contract.MiscDataModel;
import shop.mvp.contract.ExtraParamsView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VipCardPresenter extends BasePresenter<MiscDataModel, ExtraParamsView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public VipCardPresenter(MiscDataModel u, ExtraParamsView v) {
        super(u, v);
    }

    /**
     * Sends no arguments; the keys and values of the map are whatever the model returns.
     */
    public void loadVipCard() {
        Observable<Map<String, Object>> observable = mModel.loadExtraParams();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Map<String, Object>>(errorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        mRootView.showExtraParams(map);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // ErrorUtils converts the throwable into an error entity, and only its
                        // getMsg text reaches the view.
                        mRootView.showMessage(ErrorUtils.toErrorEntity(e).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, as in the other presenters.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
