/*
 * Submits an invoice request through SubmitModel.submitReport and reports the outcome in a
 * ToastView. The caller supplies the whole request map; the model call runs on the io scheduler
 * with a false flag, and results come back on the main thread bound to the view. On success the
 * server's returned string is shown as a toast; on failure the parsed error message is passed to
 * showMessage.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.SubmitModel;
import shop.mvp.contract.ToastView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class InvoiceProducePresenter extends BasePresenter<SubmitModel, ToastView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;


    @Inject
    public InvoiceProducePresenter(SubmitModel model, ToastView rootView) {
        super(model, rootView);
    }

    /**
     * The map is passed through unchanged, so the caller must include every field the submission
     * needs.
     */
    public void produceInvoice(Map params){
        mModel.submitReport(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<String>bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<String>(errorHandler) {

                    @Override
                    public void onNext(String msg) {
                        // The success text comes from the response itself, not from a fixed string
                        // in the app.
                        mRootView.showToast(msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are released.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
