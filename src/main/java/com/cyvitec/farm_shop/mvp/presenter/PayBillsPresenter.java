/*
 * Presenter that loads one page of card bill records through QmCardBillsModel and shows it in
 * QmCardBillsView. The request runs on the IO scheduler with callbacks on the main thread, is
 * composed with RxUtils.bindToView, and is handled by an ApiErrorSubscriber built on the injected
 * error handler. On failure the view is given a null page before the error message is shown.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBillsBean;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.QmCardBillsModel;
import shop.mvp.contract.QmCardBillsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PayBillsPresenter extends BasePresenter<QmCardBillsModel, QmCardBillsView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public PayBillsPresenter(QmCardBillsModel model, QmCardBillsView rootView) {
        super(model, rootView);
    }

    //查询青卡流水
    public void requestPayBills(Map param) {

        // The untyped param map is passed to loadQmCardBills unchanged, and the whole PageInfo,
        // with its records and page data, goes to showQmCardBills.
        mModel.loadQmCardBills(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<PageInfo<QmCardBillsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(PageInfo<QmCardBillsBean> data) {
                        mRootView.showQmCardBills(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Passing null is how this presenter signals a failed load, so
                        // showQmCardBills has to accept null as well as a page. The view gets the
                        // null before the message is shown.
                        mRootView.showQmCardBills(null);
                        ParseErrorThrowableEntity entity= ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(entity.getMsg());
                    }
                });
    }

    /**
     * Runs the base teardown and then nulls the injected fields.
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
