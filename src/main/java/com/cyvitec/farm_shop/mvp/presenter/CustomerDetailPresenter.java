/*
 * Loads one customer's detail record by rcId and shows it in CustomerDetailView.
 * loadCustomerDetail runs CustomerDetailModel2.getCustomerDetail on IO and delivers on the main
 * thread. Delivery stops once the view's lifecycle ends, through RxUtils.bindToLifecycle. The
 * injected error handler is read when each request subscribes and is cleared in onDestroy, so
 * loads belong between injection and destroy.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.CustomerDetailBean;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.CustomerDetailModel2;
import shop.mvp.contract.CustomerDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CustomerDetailPresenter extends BasePresenter<CustomerDetailModel2, CustomerDetailView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public CustomerDetailPresenter(CustomerDetailModel2 model, CustomerDetailView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // BasePresenter's teardown runs while the injected fields are still set; they are nulled
        // only afterwards.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Sends rcId together with true as the model's second argument. A failure calls onFinish
     * before showMessage, so the view's finish handling runs before the parsed error text appears.
     */
    public void loadCustomerDetail(String rcId) {
        mModel.getCustomerDetail(rcId,true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<CustomerDetailBean>(mErrorHandler) {

                    @Override
                    public void onNext(CustomerDetailBean customerDetailBean) {
                        mRootView.showCustomerDetail(customerDetailBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFinish();
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }
}
