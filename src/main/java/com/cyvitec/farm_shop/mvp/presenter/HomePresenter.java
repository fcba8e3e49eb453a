/*
 * Loads the data behind a shop's home screen and pushes each result to the injected HomeView. Each
 * public method builds its request, runs the HomeMainModel call on the io scheduler, delivers
 * results on the Android main thread and binds the stream to the view so it stops with the view.
 * Home data and the coupon calls read the shop id from the App singleton at call time. Failures go
 * first to ApiErrorSubscriber's own handling, then to the view as a parsed message. No method
 * depends on another having run, and they share no state beyond the injected fields.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.Home;
import com.cyvitec.farm_shop.mvp.model.entity.HomeCoupons;
import com.cyvitec.farm_shop.mvp.model.entity.HomeCouponsItem;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;
import com.cyvitec.farm_shop.mvp.model.entity.ResponseInfo;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.HomeView;
import shop.mvp.contract.HomeMainModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Scoped to the fragment's Dagger component, so that component hands out one presenter instance
 * for its lifetime.
 */
@FragmentScope
public class HomePresenter extends BasePresenter<HomeMainModel, HomeView> {

    /**
     * Dagger fills these public fields after the constructor returns, so they are still null
     * inside the constructor and must not be used there.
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
    public HomePresenter(HomeMainModel model, HomeView rootView) {
        super(model, rootView);
    }

    /**
     * Requests the home page data for the current shop and passes the result to showHome.
     */
    public void loadHome() {

        /* shopId */
        Map params = new HashMap();
        // The shop id is read when the method runs, so a shop switch is picked up by the next
        // call.
        params.put("shopId", App.getInstance().getShopId());

        // Unlike the other loaders here, which use RxUtils.bindToView, this one binds through the
        // framework's RxLifecycleUtils.bindToLifecycle.
        mModel.loadHome(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<Home>bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Home>(errorHandler) {

                    @Override
                    public void onNext(Home home) {
                        mRootView.showHome(home);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so ApiErrorSubscriber's handling happens before
                        // the view is updated.
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        // On failure this view gets two calls: showMessage with the parsed text,
                        // then showMessage3 with an empty string.
                        mRootView.showMessage3("");
                    }
                });


    }

    /**
     * Fetches badge counts as an untyped Map and hands it unchanged to showCounts; failures only
     * produce a message.
     */
    public void loadStatistics() {
        mModel.loadBadgeCounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<Map>bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Map>(errorHandler) {
                    @Override
                    public void onNext(Map o) {
                        mRootView.showCounts(o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());

                    }
                });
    }

    /**
     * Fetches the hot list, with false passed as the model flag, and gives the list to
     * showHotList.
     */
    public void loadHotBeans() {
        mModel.loadHotBeans(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<List<HotBean>>bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<List<HotBean>>(errorHandler) {

                    @Override
                    public void onNext(List<HotBean> hotBeans) {
                        mRootView.showHotList(hotBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * A null coupon returns at once and sends no request.
     */
    public void submitCoupons(HomeCoupons coupon) {
        if (coupon == null) return;

        String ruleId = coupon.getCouponPublishRuleId();
        // Collects the coupon id of every item in order, e.g. items with ids A and B give the list
        // [A, B].
        List ids = new ArrayList<>();
        for (HomeCouponsItem item : coupon.getItemList()) {
            ids.add(item.getCouponId());
        }

        // The request body carries the collected id list and the coupon's publish rule id under
        // these two keys.
        Map params = new HashMap();
        params.put("couponIdList", ids);
        params.put("publishRuleId", ruleId);

        mModel.loadHomeConfig(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<ResponseInfo>bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<ResponseInfo>(errorHandler) {

                    @Override
                    public void onNext(ResponseInfo response) {
                        mRootView.showResponse(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Sends the current shop id through loadHomeResponse; only a failure produces a view call.
     */
    public void loadShopCoupons() {
        Map params = new HashMap();
        params.put("shopId", App.getInstance().getShopId());

        mModel.loadHomeResponse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<ResponseInfo>bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<ResponseInfo>(errorHandler) {

                    @Override
                    public void onNext(ResponseInfo response) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base class cleanup, so a destroyed presenter keeps no reference to
        // these injected objects.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
