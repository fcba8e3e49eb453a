/*
 * Backs the screen shown when locating fails. It reads the cached address, asks the model for the
 * matching address-and-shop data, and hands the result to the view. The request runs on the io
 * scheduler, the result is delivered on the main thread, and the subscription is bound to the
 * view's lifecycle. A failure shows a toast and opens a dialog. The dialog's refresh button calls
 * loadShopData again and its quit button exits the app, and the dialog field is shared between
 * showErrorDialog and both button handlers.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;
import android.view.View;

import contract.LocationFailModelContract;
import contract.LocationFailViewContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import app.shop.main.mvp.ui.widget.AlertDialogBuilder;
import app.util2.ErrorUtils;

@ActivityScope
public class LocationFailPresenter extends BasePresenter<LocationFailModelContract, LocationFailViewContract> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager appManager;

    /**
     * Holds the most recent error dialog. It is replaced by each showErrorDialog call, and either
     * button dismisses it before running its action.
     */
    public AlertDialogBuilder dialog;

    @Inject
    public LocationFailPresenter(LocationFailModelContract model, LocationFailViewContract view) {
        super(model, view);
    }

    public void loadShopData() {
        // With no cached address, both coordinates are sent as empty strings, so the request
        // always carries both keys.
        Address address = App.getInstance().getCache().getAddress();
        String longitude = "";
        String latitude = "";
        if (address!=null) {
            // Prefixing "" turns whatever the coordinate getters return into its string form.
            longitude = "" + App.getInstance().getCache().getAddress().getBaiduLongitude();
            latitude = "" + App.getInstance().getCache().getAddress().getBaiduLatitude();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("longitude",longitude);
        params.put("latitude",latitude);
        mModel.fetchAddressAndShop(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AddressAndShop>(errorHandler) {
                    @Override
                    public void onNext(AddressAndShop addressAndShop) {
                        mRootView.showShop(addressAndShop);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError hands the error to RxErrorHandler first. The message is
                        // then derived twice from the same throwable: once for the toast and once
                        // for the dialog.
                        super.onError(e);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(e).getMsg());
                        showErrorDialog(ErrorUtils.toErrorEntity(e).getMsg());
                    }
                });
    }

    public void showErrorDialog(String msg) {
        // The dialog is built on AppManager's top activity rather than on the view.
        dialog = AlertDialogBuilder.create(AppManager.getAppManager().getTopActivity())
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("刷新", this::onRefreshClicked)
                .setNegativeButton("退出", this::onQuitClicked).setStyle(1)
                .build()
                .showDialog();
    }

    private void onRefreshClicked(View view) {
        if (dialog!=null){
            dialog.dismiss();
        }
        // Reloading reads the cache again, so any address stored since the failure is used.
        loadShopData();
    }

    private void onQuitClicked(View view) {
        if (dialog!=null){
            dialog.dismiss();
        }
        // appExit finishes every activity and ends the process, so the killAll after it does
        // not run.
        AppManager.getAppManager().appExit();
        AppManager.getAppManager().killAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter no longer holds the handler.
        this.errorHandler = null;
    }
}
