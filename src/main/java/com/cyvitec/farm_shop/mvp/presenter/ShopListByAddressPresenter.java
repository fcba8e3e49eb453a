/*
 * Pages through the shops that deliver to one address and hands each page to the view. The caller
 * passes the address and a page number, and requestShops builds the query from them. The request
 * runs through the repository manager's AddressApi service. The result, or null after a failure,
 * goes back through mRootView. The repository manager and error handler come in through the
 * constructor and live until onDestroy clears them.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.Shops;

import app.api.service.AddressApi;
import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import common.shop.core.mvp.view.ShopListByAddressView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Pages through the shops that deliver to one address, nearest to it first.
 */
public class ShopListByAddressPresenter extends BasePresenter<IModel, ShopListByAddressView> {
    /**
     * Sent as pageSize on every request, so each call asks for at most 20 shops.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Both fields are set by the constructor and nulled in onDestroy; requestShops reads them, so
     * it must not be called after onDestroy.
     */
    public IRepositoryManager repositoryManager;
    public RxErrorHandler errorHandler;

    public ShopListByAddressPresenter(IRepositoryManager repositoryManager, RxErrorHandler errorHandler, ShopListByAddressView view) {
        super(null, view);
        this.repositoryManager = repositoryManager;
        this.errorHandler = errorHandler;
    }

    /**
     * A stored address is sent by id; one without an id (a located or searched place) by its
     * position. A failure shows the message and hands null to the view.
     */
    public void requestShops(Address address, int page) {
        Map<String, Object> params = new HashMap<>();
        // A null or empty id falls through to the position branch, so an address whose id is "" is
        // sent by latitude and longitude, never as addressId.
        if (address.getId() != null && !address.getId().isEmpty()) {
            params.put("addressId", address.getId());
        } else {
            params.put("latitude", address.getBaiduLatitude());
            params.put("longitude", address.getBaiduLongitude());
        }
        // The caller owns the page count; this method sends the number it is given and keeps no
        // paging state of its own.
        params.put("pageNo", page);
        params.put("pageSize", PAGE_SIZE);
        // The request runs on an IO thread and the callbacks are observed on the main thread, so
        // the view calls inside onNext and onError touch the UI on the thread Android requires.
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
                        // The base subscriber's handling runs first, and the message and the null
                        // page for the view follow it.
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
