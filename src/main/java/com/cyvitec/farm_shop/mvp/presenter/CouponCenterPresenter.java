/*
 * Lists the coupons on offer and claims one for a user. Both calls run on the IO scheduler,
 * deliver on the main thread and are bound to the view. Neither call writes any state, so they can
 * run in any order. Listing failures become a plain message, while claim failures hand the whole
 * error entity to the view.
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
import com.cyvitec.farm_shop.mvp.model.entity.Coupon;
import com.cyvitec.farm_shop.mvp.model.entity.NullJuanBean;
import shop.mvp.contract.CouponModel;
import shop.mvp.contract.CouponView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CouponCenterPresenter extends BasePresenter<CouponModel, CouponView> {

    /**
     * Used by both subscribers below; it is null after onDestroy.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public CouponCenterPresenter(CouponModel model, CouponView view) {
        super(model, view);
    }

    public void loadCoupons() {
        mModel.listCoupons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<List<Coupon>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed listing only shows the error entity's message; showCoupons is
                        // not called.
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<Coupon> coupons) {
                        mRootView.showCoupons(coupons);
                    }
                });
    }

    /**
     * couponId and userId go to the model as given, and the claim's result object reaches the view
     * through showCouponResult.
     */
    public void receiveCoupon(String couponId, String userId) {
        mModel.exchangeCoupon(couponId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<NullJuanBean>(errorHandler) {

                    @Override
                    public void onNext(NullJuanBean couponCode) {
                        mRootView.showCouponResult(couponCode);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Unlike loadCoupons, this passes the view the full error entity rather
                        // than only its message.
                        mRootView.showParseError(ErrorUtils.toErrorEntity(t));
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the fields are cleared; a call to either method after this
        // builds its subscriber with a null errorHandler.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
