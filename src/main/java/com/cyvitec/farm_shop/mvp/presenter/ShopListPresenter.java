/*
 * Pages through the shops matching a keyword and hands each page to the view. Every request also
 * carries the session's located position when the app cache has one. The caller supplies the
 * keyword and page number; the presenter keeps no paging state. Results, or null on failure, go
 * back through mRootView. The repository manager and error handler live from the constructor until
 * onDestroy clears them.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.Shops;

import app.api.service.AddressApi;
import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import common.shop.core.mvp.view.ShopListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Pages through the shops matching a keyword, nearest to the session's located position first.
 */
public class ShopListPresenter extends BasePresenter<IModel, ShopListView> {
    /**
     * Sent as pageSize with every request, so each call asks for at most 20 shops.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Set by the constructor and nulled in onDestroy; requestShops needs both, so it must not run
     * after onDestroy.
     */
    public IRepositoryManager repositoryManager;
    public RxErrorHandler errorHandler;

    public ShopListPresenter(IRepositoryManager repositoryManager, RxErrorHandler errorHandler, ShopListView view) {
        super(null, view);
        this.repositoryManager = repositoryManager;
        this.errorHandler = errorHandler;
    }

    /**
     * An empty key lists every shop. Without a located position the shops come unsorted by
     * distance. A failure shows the message and hands null to the view.
     */
    public void requestShops(String key, int page) {
        Map<String, Object> params = new HashMap<>();
        // The key is put as given, so a null key goes into the map as a null value.
        params.put("keyword", key);
        params.put("pageNo", page);
        params.put("pageSize", PAGE_SIZE);
        // The location is read again on each call, so a position cached between two pages is used
        // from the next request on.
        Address located = App.getInstance().getCache().getLocation();
        // With no cached location the latitude and longitude keys are left out altogether rather
        // than sent empty.
        if (located != null) {
            params.put("latitude", located.getBaiduLatitude());
            params.put("longitude", located.getBaiduLongitude());
        }
        // Work runs on an IO thread and results are observed on the main thread, so showShops and
        // showMessage update the UI from the main thread.
        repositoryManager.obtainRetrofitService(AddressApi.class).searchShops(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<Shops>(errorHandler) {
                    @Override
                    public void onNext(Shops shops) {
                        mRootView.showShops(shops);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        mRootView.showShops(null);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.repositoryManager = null;
        this.errorHandler = null;
    }
}
