/*
 * Serves an activity where the user picks a shop and a delivery address. It looks up city data for
 * an address string, loads the default address, and saves an address. Every call runs its model
 * request on the IO scheduler, delivers on the main thread and passes through RxUtils.bindView.
 * Only the save adds retryWhen with RetryWithDelay, so a failed save can be sent again before its
 * error is reported, while each of the two loads reports its first failure. Errors from the city
 * lookup become a toast; errors from the other two go to showMessage.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.farm_shop.mvp.model.entity.CityData;

import app.core.ApiErrorSubscriber;
import app.core.RetryWithDelay;
import app.util2.RxUtils;
import app.util2.ToastUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.AddressModel2;
import shop.mvp.contract.AddressView2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SelectShopAndAddressPresenter extends BasePresenter<AddressModel2, AddressView2> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SelectShopAndAddressPresenter(AddressModel2 m, AddressView2 v) {
        super(m, v);
    }

    //加载城市信息
    public void loadCity(String address) {
        mModel.loadCity(address).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<CityData>(errorHandler) {
                    @Override
                    public void onNext(CityData cityBeans) {
                        mRootView.showCityInfo(cityBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    //加载收货地址
    public void loadAddress() {
        mModel.loadDefaultAddress().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<AddressToBean>(errorHandler) {
                    @Override
                    public void onNext(AddressToBean addressToBean) {
                        mRootView.showAddress(addressToBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    //提交收货地址
    public void submitAddress(Map<String, Object> params) {
        // retryWhen sits after saveAddress in the chain, so each retry resubscribes and sends the
        // save request again. onError only runs once RetryWithDelay stops retrying.
        mModel.saveAddress(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .retryWhen(new RetryWithDelay())
                .subscribe(new ApiErrorSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String s) {
                        mRootView.showError(s);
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
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
