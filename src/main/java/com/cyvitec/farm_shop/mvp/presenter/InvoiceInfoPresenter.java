/*
 * Fetches one invoice by id through InvoiceModel.getInvoice and shows it in InvoiceView. The call
 * runs on the io scheduler with a false model flag, results are delivered on the main thread, and
 * the stream is bound to the view. On success the invoice goes to showInvoice; on failure only a
 * parsed message is shown and showInvoice is not called.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.InvoiceBean;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.InvoiceModel;
import shop.mvp.contract.InvoiceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class InvoiceInfoPresenter extends BasePresenter<InvoiceModel, InvoiceView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;


    @Inject
    public InvoiceInfoPresenter(InvoiceModel model, InvoiceView rootView) {
        super(model, rootView);
    }

    /**
     * The invoice id goes straight to the model, so an empty or null id is not caught here.
     */
    public void loadInvoiceInfo(String invoiceId){
        mModel.getInvoice(invoiceId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<InvoiceBean>bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<InvoiceBean>(errorHandler) {

                    @Override
                    public void onNext(InvoiceBean invoice) {
                        mRootView.showInvoice(invoice);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // ApiErrorSubscriber's handling runs first; the view then gets the message
                        // text from the parsed error entity.
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After the base cleanup the four injected references are set to null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
