package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.CustomerDetailBean;

import shared.shop.core.app.ErrorSubscriber;
import shared.shop.core.app.utils.RxUtil;
import shared.shop.core.app.utils.ErrorParser;
import shared.shop.core.mvp.contract.CustomerDetailModel;
import shop.mvp.contract.CustomerDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for CustomerDetailView. It loads one customer record by rcId on IO and delivers it on
 * the main thread.
 */
@ActivityScope
public class CustomerDetailPresenter extends BasePresenter<CustomerDetailModel, CustomerDetailView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public CustomerDetailPresenter(CustomerDetailModel model, CustomerDetailView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void loadCustomerDetail(String rcId) {
        // The second argument is always true from this presenter.
        mModel.getCustomerDetail(rcId,true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<CustomerDetailBean>(mErrorHandler) {

                    @Override
                    public void onNext(CustomerDetailBean customerDetailBean) {
                        mRootView.showCustomerDetail(customerDetailBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // onFinish runs before the message, so the view ends its loading state on
                        // failure. onNext does not call it, so on success the view must finish by
                        // itself.
                        mRootView.onFinish();
                        mRootView.showMessage(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }
}
