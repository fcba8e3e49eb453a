/*
 * Runs two requests for the order map screen. Each runs on the io scheduler, delivers its result
 * on the Android main thread and is bound to the view through RxUtils.bindView. Both subscribers
 * are built around the same RxErrorHandler through ApiErrorSubscriber. On failure, each first lets
 * that subscriber handle the error, then shows the parsed message and calls onRequestError with a
 * flag that names which request failed.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderDetailBean;
import com.example.shop.mvp.contract.OrderMapDetailView;
import com.jess.arms.mvp.BasePresenter;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.OrderDetailModel2;

/**
 * Loads the order for OrderMapDetailActivity and orders its goods again (the order model's reorder), as the live
 * OrderDetailPresenter does; failures are shown and reported to the view.
 */
public class OrderMapDetailPresenter extends BasePresenter<OrderDetailModel2, OrderMapDetailView> {
    /**
     * Handed to every subscriber this presenter creates; it is set only in the constructor.
     */
    public RxErrorHandler errorHandler;

    public OrderMapDetailPresenter(OrderDetailModel2 model, OrderMapDetailView view, RxErrorHandler errorHandler) {
        super(model, view);
        this.errorHandler = errorHandler;
    }

    public void getOrderDetail(String orderId) {
        mModel.loadOrderDetail(orderId, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<OrderDetailBean>(errorHandler) {
                    @Override
                    public void onNext(OrderDetailBean detail) {
                        mRootView.showOrderDetail(detail);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Runs first so the shared error handler sees the failure before the view
                        // is told.
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        // "true" marks a failed detail load, against the "false" of cancelOrder,
                        // so the view can react to each request on its own.
                        mRootView.onRequestError("true");
                    }
                });
    }

    public void cancelOrder(String orderId) {
        // Success is reported through onAddToCartSuccess with the NullBean reply, so the view gets
        // no order detail from this call.
        mModel.submitOrderAction(orderId, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<NullBean>(errorHandler) {
                    @Override
                    public void onNext(NullBean bean) {
                        mRootView.onAddToCartSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        mRootView.onRequestError("false");
                    }
                });
    }
}
