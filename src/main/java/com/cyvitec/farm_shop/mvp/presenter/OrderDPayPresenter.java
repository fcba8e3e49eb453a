/*
 * Payment-side presenter in fragment scope that drives PayModel to submit an order, cancel a
 * payment, load an order and fetch the payment methods, and reports the results to PayView. Each
 * request runs on the IO scheduler with callbacks on the main thread, is composed with
 * RxUtils.bindToView, and is handled by an ApiErrorSubscriber built on the injected error handler.
 * When any of the three order requests fails, the view first shows the message and then gets
 * onPayResult with a boolean flag. A failed payment-method request is reported only through
 * showPayError.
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
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.PayModel;
import shop.mvp.contract.PayView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class OrderDPayPresenter extends BasePresenter<PayModel, PayView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public OrderDPayPresenter(PayModel model, PayView rootView) {
        super(model, rootView);
    }

    /**
     * Passes the untyped param map to submitOrder and gives the resulting NewOrderBean to
     * onOrderSubmitted.
     */
    public void requestPayOrder(Map param) {
        mModel.submitOrder(param, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<NewOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(NewOrderBean data) {
                        mRootView.onOrderSubmitted(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Each ErrorUtils.toErrorEntity call converts the same throwable
                        // separately. The message is shown first, and then onPayResult is told the
                        // request ended with the flag set to false.
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        //请求完成
                        mRootView.onPayResult(ErrorUtils.toErrorEntity(t).getMsg(), false);
                    }
                });
    }

    /**
     * Despite this method's name, it calls cancelPayment with orderNo, and a success is reported
     * through onOrderCancelled. Failures follow the same two-step path as requestPayOrder, again
     * with the flag set to false.
     */
    public void requestPayStatus(String orderNo) {
        mModel.cancelPayment(orderNo, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean data) {
                        mRootView.onOrderCancelled(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        //请求完成
                        mRootView.onPayResult(ErrorUtils.toErrorEntity(t).getMsg(), false);
                    }
                });
    }

    /**
     * Calls createOrder with param and shows the OrderAllEntry through showOrder. This is the only
     * request in this presenter that passes true to onPayResult on failure, so the view can tell
     * it apart from the submit and cancel failures.
     */
    public void requestOrderAll(Map param) {
        mModel.createOrder(param, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<OrderAllEntry>(mErrorHandler) {
                    @Override
                    public void onNext(OrderAllEntry data) {
                        mRootView.showOrder(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        //请求完成
                        mRootView.onPayResult(ErrorUtils.toErrorEntity(t).getMsg(), true);
                    }
                });
    }

    /**
     * Fetches the available payment methods. The only argument is the false flag, and the list,
     * even an empty one, goes to showPayWays unchanged.
     */
    public void requestPayList() {
        mModel.loadPayWays(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<List<PayBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Reports only through showPayError. Unlike the order requests, there is
                        // no showMessage or onPayResult call here, so any completion state the
                        // view keeps is not updated on this path.
                        mRootView.showPayError(ErrorUtils.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<PayBean> data) {
                        mRootView.showPayWays(data);
                    }
                });
    }

    /**
     * Runs the base teardown first and then releases the four injected fields. Nothing in this
     * class reads them after this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
