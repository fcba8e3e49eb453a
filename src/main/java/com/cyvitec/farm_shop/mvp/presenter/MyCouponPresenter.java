/*
 * Loads a paged list of shops and a paged list of the user's coupons, forwarding the caller's
 * parameter maps to the model unchanged. Both requests run on the io scheduler, deliver on the
 * main thread and are bound to the view. The two handle errors differently. fetchShops shows the
 * raw exception message and then calls showShops(null). fetchMyCoupons shows the ErrorUtils
 * message as a toast and gives the view no callback.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.MyCouponEntity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ToastUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.CouponShopModel;
import shop.mvp.contract.CouponShopView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MyCouponPresenter extends BasePresenter<CouponShopModel, CouponShopView> {
    @Inject public RxErrorHandler rxErrorHandler;
    @Inject public Application application;
    @Inject public ImageLoader imageLoader;
    @Inject public AppManager appManager;

    @Inject
    public MyCouponPresenter(CouponShopModel model, CouponShopView rootView) {
        super(model, rootView);
    }

    /**
     * Keys and values in params are passed through as given. Paging and filters are whatever the
     * caller put in the map.
     */
    public void fetchShops(Map<String, Object> params) {
        mModel.loadShops(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<PageInfo<Shop>>(rxErrorHandler) {
                    @Override
                    public void onNext(PageInfo<Shop> shopPageInfo) {
                        mRootView.showShops(shopPageInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // This is Throwable.getMessage, not the ErrorUtils message used elsewhere,
                        // and it can be null.
                        mRootView.showMessage(t.getMessage());
                        // showShops must accept null, which here marks a failed load.
                        mRootView.showShops(null);
                    }
                });
    }

    public void fetchMyCoupons(Map<String, Object> params) {
        mModel.loadMyCoupons(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<PageInfo<MyCouponEntity>>(rxErrorHandler) {
                    @Override
                    public void onNext(PageInfo<MyCouponEntity> myCouponEntityPageInfo) {
                        // Only this callback checks mRootView for null before using it.
                        if (mRootView != null) {
                            mRootView.showMyCoupons(myCouponEntityPageInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity error = ErrorUtils.toErrorEntity(t);
                        // A toast is used instead of the view, so the view receives no callback
                        // when loading coupons fails.
                        ToastUtils.show(error.getMsg());
                    }
                });
    }

    /**
     * The base cleanup runs before the injected fields are nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        rxErrorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
