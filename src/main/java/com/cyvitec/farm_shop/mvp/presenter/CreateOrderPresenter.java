/*
 * Turns checkout actions from OrderPayView into OrderPayModel requests and sends each outcome back
 * to the view. Each public method builds its own chain, ties it to the view's lifecycle through
 * RxUtils.bindToLifecycle, and subscribes an ApiErrorSubscriber built from mErrorHandler at that
 * moment. On failure, the subscriber's own onError runs first. The method then reports the text
 * from ErrorUtils.toErrorEntity: through showPayError in four of the seven methods, and through
 * other callbacks in the password, coupon and submit flows. The methods share no state besides the
 * injected fields, and nothing in the class fixes an order between them.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderJuanEntity;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.farm_shop.mvp.model.entity.QMCardInfo;
import com.cyvitec.farm_shop.mvp.model.entity.TimesListEntity;
import com.cyvitec.farm_shop.mvp.model.entity.VerifyPayPwdBean;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.OrderPayModel;
import shop.mvp.contract.OrderPayView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for OrderPayView. It covers the pay password check, the times list, order creation,
 * order coupons, payment status and card lookup. All requests run on IO and report back on the
 * main thread.
 */
@ActivityScope
public class CreateOrderPresenter extends BasePresenter<OrderPayModel, OrderPayView> {
    /**
     * Passed to each ApiErrorSubscriber below, so every failure goes through this shared handler
     * before the method's own view reporting runs.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    /**
     * BasePresenter keeps model and rootView as mModel and mRootView, which every request method
     * in this class reads.
     */
    @Inject
    public CreateOrderPresenter(OrderPayModel model, OrderPayView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after super.onDestroy. Requests started after this would pass a
        // null mErrorHandler to ApiErrorSubscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Sends the password to the model as given. The view learns the outcome only through
     * showPasswordCheck, which receives the bean on success and null on failure, so its
     * implementation has to read null as a failed check.
     */
    public void verifyPayPassword(String password) {
        mModel.verifyPayPassword(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<VerifyPayPwdBean>(mErrorHandler) {

                    @Override
                    public void onNext(VerifyPayPwdBean pay) {
                        mRootView.showPasswordCheck(pay);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The parsing and both view calls sit inside the try. An exception from
                        // toErrorEntity or from the view is printed and dropped, and if parsing
                        // throws, the view gets neither the message nor the null check result.
                        try {
                            ParseErrorThrowableEntity pete = ErrorUtils.toErrorEntity(t);
                            mRootView.showMessage(pete.getMsg());
                            mRootView.showPasswordCheck(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Hands the list straight to showTimesList. Errors go to showPayError rather than showMessage.
     */
    public void loadTimesList(Map<String, Object> params) {
        mModel.getTimesList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<TimesListEntity>>(mErrorHandler) {

                    @Override
                    public void onNext(List<TimesListEntity> list) {
                        mRootView.showTimesList(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showPayError(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Passes the CreateOrderEntity to showCreatedOrder. A failure only reports its message through
     * showPayError and calls no other view method.
     */
    public void createOrder(Map<String, Object> params) {
        // Passes false as the model's second argument, the same value submitOrder passes to
        // createNewOrder.
        mModel.createOrder(params,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<CreateOrderEntity>(mErrorHandler) {

                    @Override
                    public void onNext(CreateOrderEntity order) {
                        mRootView.showCreatedOrder(order);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showPayError(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Passes the OrderJuanEntity returned by getOrderCoupons to showOrderCoupons.
     */
    public void loadOrderJuan(Map<String, Object> params) {
        mModel.getOrderCoupons(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<OrderJuanEntity>(mErrorHandler) {

                    @Override
                    public void onNext(OrderJuanEntity coupons) {
                        mRootView.showOrderCoupons(coupons);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showPaySuccess(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Uses createNewOrder rather than createOrder and reports to showNewOrder. On failure, and
     * unlike the other methods, both the message and the error code go to showPayResult, so the
     * view can branch on the code.
     */
    public void submitOrder(Map<String, Object> params) {
        mModel.createNewOrder(params,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<NewOrderBean>(mErrorHandler) {

                    @Override
                    public void onNext(NewOrderBean order) {
                        mRootView.showNewOrder(order);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The throwable is parsed twice, once for the message and once for the
                        // code, so both values describe the same error.
                        mRootView.showPayResult(ErrorUtils.toErrorEntity(t).getMsg(),ErrorUtils.toErrorEntity(t).getCode());
                    }
                });
    }

    /**
     * Reports the check as a Boolean through showPayStatus. A failed request never calls
     * showPayStatus; it only calls showPayError, so after an error the view receives no status
     * value at all.
     */
    public void checkPaymentStatus(Map params) {
        mModel.checkPayStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Boolean>(mErrorHandler) {

                    @Override
                    public void onNext(Boolean success) {
                        mRootView.showPayStatus(success);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showPayError(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Looks up card data with the caller's map and passes the QMCardInfo to showCardInfo. Errors
     * go to showPayError, as in the order methods.
     */
    public void checkQmCard(Map params) {
        mModel.getCardInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<QMCardInfo>(mErrorHandler) {

                    @Override
                    public void onNext(QMCardInfo qmCard) {
                        mRootView.showCardInfo(qmCard);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showPayError(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }
}
