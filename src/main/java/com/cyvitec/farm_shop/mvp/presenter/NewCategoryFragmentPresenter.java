/*
 * Drives the category fragment by loading three independent data sets: ads, first-level categories
 * and hot items, each pushed to the view in its own callback. Every load runs its model request on
 * the IO scheduler, observes on the main thread, applies RxUtils.bindToLifecycle to the view and
 * subscribes with an ApiErrorSubscriber built on the injected RxErrorHandler. Ads and categories
 * read the shop id from the App singleton at call time. On failure those two show a toast and
 * switch the view to an empty state, while hot items only show a message.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.AD;
import com.cyvitec.farm_shop.mvp.model.entity.FirstCategory;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import app.util2.ToastUtils;
import shop.mvp.contract.HomeCategoryModel2;
import shop.mvp.contract.HomeCategoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 分类ViewPresenter
 */
@FragmentScope
public class NewCategoryFragmentPresenter extends BasePresenter<HomeCategoryModel2, HomeCategoryView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public NewCategoryFragmentPresenter(HomeCategoryModel2 model, HomeCategoryView rootView) {
        super(model, rootView);
    }

    public void loadAds() {
        // For shop id S the request map is {shopId=S}; the id is read at call time, so a shop
        // change is picked up on the next call.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", App.getInstance().getShopId());
        mModel.loadAds(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<AD>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(ErrorUtils.toErrorEntity(t).getMsg());
                        // The empty-home state follows the toast, so the failure shows both as a
                        // message and in the layout.
                        mRootView.showEmptyHome();
                    }

                    @Override
                    public void onNext(List<AD> list) {
                        mRootView.showAds(list);
                    }
                });
    }

    public void loadFirstCategories() {
        // The request carries two string entries: a constant "0" under "chanl" and the current
        // shop id under "lid". For shop id S it is {chanl=0, lid=S}.
        Map<String, String> map = new HashMap<>();
        map.put("chanl", "0");
        map.put("lid", App.getInstance().getShopId());
        mModel.loadFirstCategories(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<FirstCategory>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(ErrorUtils.toErrorEntity(t).getMsg());
                        mRootView.showCategoriesEmpty();
                    }

                    @Override
                    public void onNext(List<FirstCategory> firstCategories) {
                        mRootView.showFirstCategories(firstCategories);
                    }
                });
    }

    public void loadHotBeans() {

        // This load takes no parameters from this class; the false argument is interpreted by the
        // model.
        mModel.loadHotBeans(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<HotBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Unlike the other two loads, a hot-item failure leaves the view's current
                        // state untouched and only reports the message.
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<HotBean> list) {
                        mRootView.showHotBeans(list);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after super.onDestroy, so the base teardown still runs with them
        // set. A load started after this would build its subscriber with a null error handler.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
