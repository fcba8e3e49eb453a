/*
 * Fills the customer-service screen from two independent requests. loadCustomerInfo asks for the
 * customer record of the shop held by App.getInstance(), and loadAiBot fetches the AiBot data with
 * no parameters. Each request binds to the view's lifecycle and hands its result to one view
 * method. Failures pass through ApiErrorSubscriber and mErrorHandler before the parsed message is
 * shown. The two loads share no state, so their results can reach the view in either order, and
 * showAiBot may arrive before or after showCustomer.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.AiBot;
import com.cyvitec.farm_shop.mvp.model.entity.CustomerBean;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.CustomerServiceModel;
import shop.mvp.contract.CustomerServiceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for CustomerServiceView. It loads the customer info for the current shop and the AiBot data,
 * both on IO with main-thread delivery.
 */
@ActivityScope
public class CustomerPresenter extends BasePresenter<CustomerServiceModel, CustomerServiceView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public CustomerPresenter(CustomerServiceModel model, CustomerServiceView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // Base teardown runs first, while the handler and other injected fields are still set.
        super.onDestroy();
        // The fields are cleared after super.onDestroy. Don't start loadCustomerInfo or loadAiBot
        // afterwards, or ApiErrorSubscriber gets a null handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Reads the shop id at call time, not when the presenter is built, so the request follows
     * whatever shop App holds at that moment. The id goes into the HashMap as is, null included.
     */
    public void loadCustomerInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", App.getInstance().getShopId());
        mModel.getCustomerInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<CustomerBean>(mErrorHandler) {

                    @Override
                    public void onNext(CustomerBean customerBean) {
                        mRootView.showCustomer(customerBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // showNoCustomer runs before the message, so the view switches to its
                        // no-customer state first and then shows the parsed error text.
                        mRootView.showNoCustomer();
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    public void loadAiBot() {
        mModel.getAiBot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<AiBot>(mErrorHandler) {

                    @Override
                    public void onNext(AiBot bot) {
                        mRootView.showAiBot(bot);
                    }

                    // Unlike loadCustomerInfo, a failure here leaves the view's AiBot state
                    // untouched and only shows the message.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }
}
