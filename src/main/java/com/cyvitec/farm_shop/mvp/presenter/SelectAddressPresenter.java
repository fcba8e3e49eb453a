/*
 * Requests the address data once per getAddressList call on the io scheduler and hands the reply
 * to the view on the main thread, bound to the view through RxUtils.bindView. A failure goes first
 * to the injected RxErrorHandler through ApiErrorSubscriber, and then its parsed message is shown.
 * The view gets no other failure callback, so it keeps whatever it showed before.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import com.cyvitec.farm_shop.mvp.model.entity.AddressToBean;
import com.jess.arms.mvp.BasePresenter;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import common.shop.client.mvp.contract.SelectAddressView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.AddressModel2;

/**
 * Loads the user's delivery addresses for SelectAddressActivity, the older address picker; a failure is shown as a
 * message.
 */
public class SelectAddressPresenter extends BasePresenter<AddressModel2, SelectAddressView> {
    public RxErrorHandler errorHandler;

    public SelectAddressPresenter(AddressModel2 model, SelectAddressView view, RxErrorHandler errorHandler) {
        super(model, view);
        this.errorHandler = errorHandler;
    }

    public void getAddressList() {
        mModel.loadDefaultAddress().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<AddressToBean>(errorHandler) {
                    @Override
                    public void onNext(AddressToBean addressToBean) {
                        // The whole AddressToBean reply goes to onAddressLoaded without being
                        // filtered here.
                        mRootView.onAddressLoaded(addressToBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }
}
