/*
 * Handles an order-list fragment: placing an order, cancelling one, loading a page of orders and
 * loading the payment methods. Each method wraps a model observable with the IO scheduler, the
 * main-thread observer and RxUtils.bindToLifecycle on the view. It then subscribes with an
 * ApiErrorSubscriber built on the injected RxErrorHandler. Failures in the first three reach the
 * view twice, as a plain message and through showOrderError. Its boolean is true only for the list
 * load, so the view can tell a failed list from a failed action. Payment-method failures use
 * showOrderMessage instead.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.farm_shop.mvp.model.entity.PayBean;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import shop.mvp.contract.OrderListModel;
import shop.mvp.contract.OrderListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class OrderAllPresenter extends BasePresenter<OrderListModel, OrderListView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public OrderAllPresenter(OrderListModel model, OrderListView rootView) {
        super(model, rootView);
    }

    /**
     * The untyped Map is passed straight to placeOrder with false, so the caller decides which
     * order fields are sent.
     */
    public void createOrder(Map param) {

        mModel.placeOrder(param, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<NewOrderBean>(errorHandler) {
                    @Override
                    public void onNext(NewOrderBean newOrderBean) {
                        mRootView.showNewOrderResult(newOrderBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        // false marks an action failure, in contrast to the true passed by
                        // loadOrderList.
                        mRootView.showOrderError(ErrorUtils.toErrorEntity(t).getMsg(), false);
                    }
                });
    }

    public void cancelOrder(String id) {
        // Cancellation sends only the order id, and the view gets the payload-free NullBean as its
        // success signal.
        mModel.cancelOrder(id, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<NullBean>(errorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.showCancelResult(nullBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        mRootView.showOrderError(ErrorUtils.toErrorEntity(t).getMsg(), false);
                    }
                });
    }

    public void loadOrderList(Map param) {

        // Paging and filter values come from the caller's Map, and the whole OrderAllEntry goes to
        // showOrderList without being unpacked.
        mModel.getOrderList(param, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<OrderAllEntry>(errorHandler) {
                    @Override
                    public void onNext(OrderAllEntry orderAllEntry) {
                        mRootView.showOrderList(orderAllEntry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        // true marks a list-load failure; this is the only place in the class that
                        // passes true.
                        mRootView.showOrderError(ErrorUtils.toErrorEntity(t).getMsg(), true);
                    }
                });
    }

    public void loadPayBeans() {
        mModel.getPayList(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<PayBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Payment-method failures use a separate view method and skip
                        // showOrderError, so only payment failures land in showOrderMessage.
                        mRootView.showOrderMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<PayBean> o) {
                        mRootView.showPayList(o);
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are nulled after the base teardown. Methods called later would build
        // subscribers with a null error handler.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
