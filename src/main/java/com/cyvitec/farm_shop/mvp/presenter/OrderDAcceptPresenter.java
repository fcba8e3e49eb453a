/*
 * Backs a fragment that lists orders and performs an action on a single order. loadOrderEntries
 * fetches an OrderAllEntry for the caller's parameters, and acceptOrder sends one order id through
 * the model's cancelAction request. Both run on the IO scheduler, observe on the main thread,
 * apply RxUtils.bindToLifecycle to the view and pass errors to the injected RxErrorHandler before
 * the view. Errors reach the view as a message and through showActionError, whose boolean is true
 * for the list load and false for the single-order action.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderAllEntry;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import shop.mvp.contract.OrderActionModel;
import shop.mvp.contract.OrderActionView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class OrderDAcceptPresenter extends BasePresenter<OrderActionModel, OrderActionView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public OrderDAcceptPresenter(OrderActionModel model, OrderActionView rootView) {
        super(model, rootView);
    }

    /**
     * Passes the id with false to the model's cancelAction and forwards the empty NullBean result
     * to showActionResult.
     */
    public void acceptOrder(String id) {
        mModel.cancelAction(id, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<NullBean>(errorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.showActionResult(nullBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        // false tells the view the failure came from the single-order action, not
                        // from loading the list.
                        mRootView.showActionError(ErrorUtils.toErrorEntity(t).getMsg(), false);
                    }
                });
    }

    public void loadOrderEntries(Map param) {
        // Forwards the caller's Map unchanged to getOrderAction and hands the whole OrderAllEntry
        // to the view.
        mModel.getOrderAction(param, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<OrderAllEntry>(errorHandler) {
                    @Override
                    public void onNext(OrderAllEntry orderAllEntry) {
                        mRootView.showActionOrder(orderAllEntry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        mRootView.showActionError(ErrorUtils.toErrorEntity(t).getMsg(), true);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after super.onDestroy. Calls made later would create subscribers
        // with a null error handler.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
