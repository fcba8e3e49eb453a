/*
 * Presenter for an order screen in fragment scope that sends three kinds of request through
 * OrderOperationModel and reports each outcome to OrderActionView2. Every request method builds
 * the same RxJava chain: the model call is subscribed on the IO scheduler, callbacks are observed
 * on the Android main thread, the chain is composed with RxUtils.bindToView on the root view, and
 * an ApiErrorSubscriber built on the injected error handler receives the result. A success goes to
 * a view method specific to that request. Every failure goes to onActionResult with the message
 * taken from ErrorUtils.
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
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.OrderOperationModel;
import shop.mvp.contract.OrderActionView2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger creates this presenter once per fragment scope. The model and view arrive through the
 * constructor, and the four public fields are filled by field injection after construction.
 */
@FragmentScope
public class OrderDEvaluatePresenter extends BasePresenter<OrderOperationModel, OrderActionView2> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public OrderDEvaluatePresenter(OrderOperationModel model, OrderActionView2 rootView) {
        super(model, rootView);
    }

    /**
     * Passes param to requestOrderAction and hands the empty NullBean result to the view's
     * onCancelSuccess. The model method and the view callback do not share this method's name, so
     * check both sides of the contract before changing either.
     */
    public void requestEvaluate(String param) {
        mModel.requestOrderAction(param, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean data) {
                        mRootView.onCancelSuccess(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so the base subscriber and its error handler
                        // see the throwable before the view does. The false flag marks this as an
                        // action failure.
                        super.onError(t);
                        mRootView.onActionResult(ErrorUtils.toErrorEntity(t).getMsg(), false);
                    }
                });
    }

    /**
     * Sends sign through confirmOrderAction and reports success through onConfirmSuccess. Failures
     * are handled the same way as in requestEvaluate, with the flag set to false.
     */
    public void requestEvaluateDetail(String sign) {
        mModel.confirmOrderAction(sign, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean data) {
                        mRootView.onConfirmSuccess(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onActionResult(ErrorUtils.toErrorEntity(t).getMsg(), false);
                    }
                });
    }

    /**
     * Loads the order list using the raw, untyped Map. On failure this is the only request here
     * that passes true to onActionResult, which is how the view can tell a failed list load from a
     * failed action.
     */
    public void requestOrderList(Map param) {
        mModel.loadOrderList(param, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<OrderAllEntry>(mErrorHandler) {
                    @Override
                    public void onNext(OrderAllEntry data) {
                        mRootView.showOrderList(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onActionResult(ErrorUtils.toErrorEntity(t).getMsg(), true);
                    }
                });
    }

    /**
     * Nulls the injected fields after the base teardown so the presenter stops holding them. Any
     * code that reads these fields after destruction will see null.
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
