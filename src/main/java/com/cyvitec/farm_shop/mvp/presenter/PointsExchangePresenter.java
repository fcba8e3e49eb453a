/*
 * Drives the points exchange screen: loadCoupons fetches the member's coupon set and
 * exchangePoints asks the model to check a points value. Each runs on the io scheduler and
 * delivers its result on the main thread. Both report to the same view, which gets a data callback
 * plus a message on failure. The RxErrorHandler injected as a field is handed to every subscriber,
 * so both calls belong between injection and onDestroy.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.VipAllCoupons;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import shop.mvp.contract.VipCouponView;
import shop.mvp.contract.VipCouponsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PointsExchangePresenter extends BasePresenter<VipCouponsModel, VipCouponView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public PointsExchangePresenter(VipCouponsModel model, VipCouponView view) {
        super(model, view);
    }

    public void loadCoupons(){
        mModel.loadVipCoupons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<VipAllCoupons>(errorHandler) {
                    @Override
                    public void onNext(VipAllCoupons vipAllCoupons) {
                        mRootView.showVipCoupons(vipAllCoupons);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(t.getMessage());
                        mRootView.showVipCoupons(null);
                    }
                });
    }

    public void exchangePoints(String points){
        mModel.checkCoupon(points)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean ok) {
                        mRootView.showExchangeResult(ok);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showExchangeResult(false);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.application = null;
    }
}
