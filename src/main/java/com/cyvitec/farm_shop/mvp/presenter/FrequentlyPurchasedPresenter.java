/*
 * Loads a commodity page and the tab list for one commodity list view. Each request runs on the IO
 * scheduler, is observed on the Android main thread, and goes through ApiErrorSubscriber with the
 * injected error handler. The presenter keeps no paging state: the caller's body decides which
 * page is fetched, and the whole page object is handed to the view.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.FrequentPurchaseTab;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import shop.mvp.contract.CommodityModel2;
import shop.mvp.contract.CommodityListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 经常购买
 */
@ActivityScope
public class FrequentlyPurchasedPresenter extends BasePresenter<CommodityModel2, CommodityListView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public FrequentlyPurchasedPresenter(CommodityModel2 model, CommodityListView rootView) {
        super(model, rootView);
    }

    /**
     * Passes the caller's body straight to loadCommodities, so page number, size and any tab
     * filter must already be in it.
     */
    public void loadCommodities(Map<String, Object> body) {

        mModel.loadCommodities(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<PageInfo<Commodity>>(mErrorHandler) {
                    @Override
                    public void onNext(PageInfo<Commodity> commodityPageInfo) {
                        // The whole PageInfo goes to the view, which receives the items and the
                        // paging fields together.
                        mRootView.showCommodities(commodityPageInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity throwableEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(throwableEntity.getMsg());
                        // On failure the view shows the message and then switches to its empty
                        // state.
                        mRootView.showEmpty();
                    }
                });
    }

    public void loadTabs() {
        // The tab request sends an empty map; no parameters are added.
        Map<String,Object> body = new HashMap<>();

        mModel.loadFrequentPurchaseTabs(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<List<FrequentPurchaseTab>>(mErrorHandler) {
                    @Override
                    public void onNext(List<FrequentPurchaseTab> mFrequentPurchaseTabs) {
                        // Tabs are passed to the view exactly as received.
                        mRootView.showFrequentPurchaseTabs(mFrequentPurchaseTabs);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity throwableEntity = ErrorUtils.toErrorEntity(t);
                        // Tab failures only show a message; unlike loadCommodities, the view is
                        // not switched to its empty state.
                        mRootView.showMessage(throwableEntity.getMsg());
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are released after the base cleanup.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
