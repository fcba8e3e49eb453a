/*
 * Activity-scoped presenter behind an order detail screen that uses OrderDetailModel2 to load the
 * detail, create a new order, query the shipping progress, run an order action and fetch the
 * payment methods, and shows the results in OrderDetailView. Every request shares the same chain:
 * work on the IO scheduler, callbacks on the main thread, composition with RxUtils.bindToView, and
 * an ApiErrorSubscriber built on the injected error handler. Failures always show the ErrorUtils
 * message. Three of the requests also call showDetailError with a string flag, where "true" is
 * used only when loading the detail fails. The view therefore has to tell these error kinds apart
 * by the string it receives.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderProgress;
import com.cyvitec.farm_shop.mvp.model.entity.PayBean;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.OrderDetailModel2;
import shop.mvp.contract.OrderDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger creates this presenter once per activity scope. The model and view come through the
 * constructor, and the public fields are filled by field injection afterwards.
 */
@ActivityScope
public class OrderDetailPresenter extends BasePresenter<OrderDetailModel2, OrderDetailView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public OrderDetailPresenter(OrderDetailModel2 model, OrderDetailView rootView) {
        super(model, rootView);
    }

    /**
     * Loads the detail for orderNo and passes the OrderDetailBean to showOrderDetail.
     */
    public void requestOrderDetail(String orderNo) {
        mModel.loadOrderDetail(orderNo, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<OrderDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(OrderDetailBean data) {
                        mRootView.showOrderDetail(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        //请求完成
                        mRootView.showDetailError("true");
                    }
                });
    }

    /**
     * Sends the untyped params map to createNewOrder and hands the NewOrderBean to
     * onDetailOrderSubmitted. On failure it shows the message and then passes "false" to
     * showDetailError.
     */
    public void requestNewOrder(Map params) {
        mModel.createNewOrder(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<NewOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(NewOrderBean data) {
                        mRootView.onDetailOrderSubmitted(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        //请求完成
                        mRootView.showDetailError("false");
                    }
                });
    }

    //查询订单物流
    public void requestOrderProgress(Map<String, Object> param) {
        // Queries the shipping progress with a typed map. Unlike the other model calls,
        // loadOrderProgress takes no boolean argument, and a failure only shows a message without
        // calling showDetailError, so the view's error state is left as it was.
        mModel.loadOrderProgress(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<List<OrderProgress>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<OrderProgress> data) {
                        mRootView.showOrderProgress(data);
                    }
                });
    }

    /**
     * Sends orderNo to submitOrderAction and reports success through onDetailCancelled, despite
     * the different names. A failure shows the message and passes "false" to showDetailError, just
     * as requestNewOrder does.
     */
    public void requestOrderStatus(String orderNo) {
        mModel.submitOrderAction(orderNo, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //指定 Subscriber 的回调发生在主线程
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean data) {
                        mRootView.onDetailCancelled(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        //请求完成
                        mRootView.showDetailError("false");
                    }
                });
    }

    /**
     * Fetches the payment methods with loadPayWaysList and passes the list, empty or not, to
     * showDetailPayWays.
     */
    public void requestPayList() {
        mModel.loadPayWaysList(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<List<PayBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failure here goes only to showDetailPayError. There is no showMessage
                        // call, unlike the other requests in this class.
                        mRootView.showDetailPayError(ErrorUtils.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<PayBean> data) {
                        mRootView.showDetailPayWays(data);
                    }
                });
    }

    /**
     * Releases the injected collaborators after the base teardown.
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
