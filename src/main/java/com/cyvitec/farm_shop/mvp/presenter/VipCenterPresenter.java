/*
 * Fetches member information with caller-supplied parameters and shows it. loadVipInfo runs the
 * model's Observable on the RxJava io scheduler, observes on the Android main thread and applies
 * RxUtils.bindToLifecycle with the view. It then forwards the result to showVipInfo. On failure
 * the view first gets the exception message and then showVipInfo(null).
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.VipInfo;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import shop.mvp.contract.VipInfoModel;
import shop.mvp.contract.VipInfoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 会员中心数据展示
 */
@ActivityScope
public class VipCenterPresenter extends BasePresenter<VipInfoModel, VipInfoView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public VipCenterPresenter(VipInfoModel w, VipInfoView x) {
        super(w, x);
    }


    /**
     * 获取会员信息
     */
    public void loadVipInfo(Map<String, Object> params) {
        // The parameter map is passed to the model unchanged.
        Observable<VipInfo> observable = mModel.loadVipInfo(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<VipInfo>(errorHandler) {
                    @Override
                    public void onNext(VipInfo o) {
                        mRootView.showVipInfo(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The message is shown first and showVipInfo then receives null, so the
                        // view's showVipInfo must accept null as the failure case.
                        mRootView.showMessage(e.getMessage());
                        mRootView.showVipInfo(null);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy has run.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
