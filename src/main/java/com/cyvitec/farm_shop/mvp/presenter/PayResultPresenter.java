/*
 * Presenter for a payment result screen that makes two requests through OrderPayModel2 and reports
 * them to OrderPayView2. Both build the same chain: work on the IO scheduler, callbacks on the
 * main thread, composition with RxUtils.bindToView, and an ApiErrorSubscriber built on the
 * injected error handler. Each success has its own view method, and both failures are reported
 * only through showError with the ErrorUtils message. onDestroy releases the injected
 * collaborators.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullPayBean;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.OrderPayModel2;
import shop.mvp.contract.OrderPayView2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PayResultPresenter extends BasePresenter<OrderPayModel2, OrderPayView2> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public PayResultPresenter(OrderPayModel2 model, OrderPayView2 rootView) {
        super(model, rootView);
    }

    /**
     * Despite the method's name, this sends the typed param map to createPayOrder, which takes no
     * boolean flag. The NullPayBean result goes to showPayResult.
     */
    public void requestPayStatus(Map<String, Object> param) {
        mModel.createPayOrder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //指定 Subscriber 的回调发生在主线程
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<NullPayBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullPayBean data) {
                        mRootView.showPayResult(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // super.onError runs before the view is told, so the base subscriber
                        // handles the throwable first. The view then receives only the converted
                        // message.
                        mRootView.showError(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Calls createNewOrder with the typed param map and the false flag, and passes the resulting
     * NewOrderBean to showNewOrder.
     */
    public void requestPayResult(Map<String, Object> param) {
        mModel.createNewOrder(param, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //指定 Subscriber 的回调发生在主线程
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<NewOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(NewOrderBean data) {
                        mRootView.showNewOrder(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Uses the same showError path as requestPayStatus, so the view cannot
                        // tell from the callback alone which of the two requests failed.
                        mRootView.showError(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Nulls the four injected fields once the base class has torn down.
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
