/*
 * Loads one page of after-sale application items for a fragment screen and shows them, or an
 * error, on its view. loadSaleApply passes the caller's query map to the model with false as the
 * second argument. It runs the request on the IO scheduler and delivers the result on the Android
 * main thread. The injected error handler is given to each request's subscriber, and onDestroy
 * releases the injected objects.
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
import app.util2.ToastUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.SaleItemListModel;
import shop.mvp.contract.SaleListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * @description: 售后申请 presenter
 */
@FragmentScope
public class SaleApplyPresenter extends BasePresenter<SaleItemListModel, SaleListView> {

    /**
     * Dagger field injection needs these fields to be non-private; they are filled after the
     * constructor runs, so the constructor cannot use them.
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
    public SaleApplyPresenter(SaleItemListModel m, SaleListView v) {
        super(m, v);
    }

    public void loadSaleApply(Map<String, Object> params){
        mModel.loadSaleItemList(params,false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<PageInfo<SaleItemBean>>(errorHandler) {
                    @Override
                    public void onNext(PageInfo<SaleItemBean> obj) {
                        mRootView.showSaleListItems(obj.getList());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber handles the error first; the same message then goes
                        // both to a toast and to the list's error display.
                        super.onError(t);
                        ToastUtils.show(ErrorUtils.toErrorEntity(t).getMsg());
                        mRootView.showListError(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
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
