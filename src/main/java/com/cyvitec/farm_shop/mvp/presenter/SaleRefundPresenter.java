/*
 * Retrieves a page of after-sale refund items and shows its list on a fragment view, or shows the
 * error message. loadSaleRefund forwards the caller's parameter map to loadSaleItemListThree with
 * false as the second argument. The request runs on the IO scheduler, results come back on the
 * main thread, and the stream passes through RxUtils.bindView before the subscriber is attached.
 * onDestroy lets the base presenter tear down first and then clears the four injected references.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.SaleItemBean;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.SaleItemListModelThree;
import shop.mvp.contract.SaleItemViewThree;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * @description: 售后退款 presenter
 */
@FragmentScope
public class SaleRefundPresenter extends BasePresenter<SaleItemListModelThree, SaleItemViewThree> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SaleRefundPresenter(SaleItemListModelThree m, SaleItemViewThree v) {
        super(m, v);
    }

    /**
     * params is passed on unchanged; which keys the page query needs is up to the model that
     * receives it.
     */
    public void loadSaleRefund(Map<String, Object> params) {
        mModel.loadSaleItemListThree(params, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<PageInfo<SaleItemBean>>(errorHandler) {
                               @Override
                               public void onNext(PageInfo<SaleItemBean> obj) {
                                   mRootView.showSaleItemList(obj.getList());
                               }

                               @Override
                               public void onError(Throwable t) {
                                   // The base ApiErrorSubscriber, built with the injected
                                   // errorHandler, gets the throwable first; the message derived
                                   // from it then reaches both showMessage and showSaleItemError.
                                   super.onError(t);
                                   mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                                   mRootView.showSaleItemError(ErrorUtils.toErrorEntity(t).getMsg());
                               }
                           }
                );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
