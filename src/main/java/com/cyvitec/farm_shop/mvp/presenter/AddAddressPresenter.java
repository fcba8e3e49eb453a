/*
 * Drives the add-address screen by sending three requests through AddressModel and pushing each
 * result to AddressShopView. All three requests run on the io scheduler and deliver callbacks on
 * the Android main thread. Each is also composed with RxUtils.bindToLifecycle for the root view.
 * On failure, each turns the Throwable into a ParseErrorThrowableEntity and shows its message. The
 * injected errorHandler is given to every subscriber and is cleared in onDestroy, so requests
 * belong between injection and teardown.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.AddressModel;
import shop.mvp.contract.AddressShopView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * function 添加地址页
 */
@ActivityScope
public class AddAddressPresenter extends BasePresenter<AddressModel, AddressShopView> {
    /**
     * Dagger fills this field by injection, so it has to stay non-private; every
     * ApiErrorSubscriber built in this presenter receives it.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;
    /**
     * Dagger supplies the model and view through this constructor, and the subclass then reaches
     * them as mModel and mRootView.
     */
    @Inject
    public AddAddressPresenter(AddressModel model, AddressShopView rootView) {
        super(model, rootView);
    }

    /**
     * Sends the address through mModel.removeAddress. The Integer it emits is ignored, and the
     * view is only told to show its no-address state.
     */
    public void addAddress(Address address) {
        // subscribeOn puts the request on an io thread, and observeOn moves onNext and onError to
        // the main thread, which both callbacks need because they touch the view.
        mModel.removeAddress(address).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer shopList) {
                        mRootView.showNoAddress();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber handles the error first, and only then does the view
                        // get the converted message.
                        super.onError(t);
                        ParseErrorThrowableEntity errorThrowableEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(errorThrowableEntity.getMsg());
                    }
                });
    }

    /**
     * Passes the caller's map unchanged to mModel.editAddress and hands the AddressAndShop it
     * emits to showAddressShop.
     */
    public void queryAddressAndShop(Map<String,Object> parameters){
        mModel.editAddress(parameters).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<AddressAndShop>(errorHandler) {
                    @Override
                    public void onNext(AddressAndShop addressAndShop) {
                        mRootView.showAddressShop(addressAndShop);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity errorThrowableEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(errorThrowableEntity.getMsg());
                    }
                });
    }

    /**
     * Sends the map through mModel.submitAddress. The result goes to showShopAddress, which is a
     * different view callback from the showAddressShop used by queryAddressAndShop.
     */
    public void editAddress(Map<String,Object> parameters){
        mModel.submitAddress(parameters).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<AddressAndShop>(errorHandler) {
                    @Override
                    public void onNext(AddressAndShop addressAndShop) {
                        mRootView.showShopAddress(addressAndShop);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity errorThrowableEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(errorThrowableEntity.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown. A request started after this point would build its
        // subscriber with a null errorHandler.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
