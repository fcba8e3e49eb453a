/*
 * Loads delivery addresses for a selection list and keeps the built list in the public addressList
 * field, which the view reads once refresh is called. Two loaders fill the same field in the same
 * way: addresses from the account's address list, or possible addresses for the current shop. Each
 * one marks every address with delivery flag 2, puts a header entry with a fixed label, item type
 * 1 and delivery flag 5 at the front, and then calls refresh. An empty result replaces addressList
 * with an empty list that has no header. A failure shows a message and leaves both addressList and
 * the view unchanged.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.AddressModel;
import shop.mvp.contract.RefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LocationAddressActivityPresenter extends BasePresenter<AddressModel, RefreshView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * Null until a loader succeeds. Each success swaps in a new list rather than changing the old
     * one, and whichever load finishes last decides the contents.
     */
    public List<Address> addressList;

    @Inject
    public LocationAddressActivityPresenter(AddressModel model, RefreshView rootView) {
        super(model, rootView);
    }

    public void loadAddresses() {

        // Loads the address list with the model flag set to true.
        mModel.listAddresses(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<List<Address>>bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<List<Address>>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity errorEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(errorEntity.getMsg());

                    }

                    @Override
                    public void onNext(List<Address> response) {
                        // Worked example: three addresses come back, each is set to flag 2, and
                        // the header is inserted at index 0, leaving four entries with the header
                        // first. Null or an empty list gives an empty addressList.
                        if (response != null && response.size() > 0) {
                            for (int i = 0; i < response.size(); i++) {
                                response.get(i).setDeliveryFlag(2);
                            }
                            Address address = new Address();
                            address.setAddress("我的收货地址");
                            address.setItemType(1);
                            address.setDeliveryFlag(5);
                            // The header is added to the response list itself, so the model must
                            // return a list that can be changed.
                            response.add(0, address);
                            addressList = response;
                        } else {
                            addressList = new ArrayList<>();
                        }

                        // refresh is called in both branches, so the view redraws even when the
                        // result is empty.
                        mRootView.refresh();
                    }

                });
    }

    public void loadPossibleAddresses() {
        Map params = new HashMap();
        // addressId and userId are sent as empty strings, and the shop id is read from the App
        // singleton at call time.
        params.put("addressId", "");
        params.put("shopId", App.getInstance().getShopId());
        params.put("userId", "");

        mModel.queryAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<AddressToBean>bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<AddressToBean>(errorHandler) {

                    @Override
                    public void onNext(AddressToBean response) {
                        // A null response and a null or empty possible-address list are all
                        // treated as empty.
                        if (response != null && response.getPossibleAddress() != null && response.getPossibleAddress().size() > 0) {
                            for (int i = 0; i < response.getPossibleAddress().size(); i++) {
                                response.getPossibleAddress().get(i).setDeliveryFlag(2);
                            }
                            Address address = new Address();
                            address.setAddress("我的收货地址");
                            address.setItemType(1);
                            address.setDeliveryFlag(5);
                            // As above, the header goes into the response's own possible-address
                            // list, and that list becomes addressList.
                            response.getPossibleAddress().add(0, address);
                            addressList = response.getPossibleAddress();
                        } else {
                            addressList = new ArrayList<>();
                        }

                        mRootView.refresh();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity errorEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(errorEntity.getMsg());

                    }
                });
    }

    public void selectAddress(String addressId, String str, Address address) {
    }

    @Override
    public void onDestroy() {
        // After the base cleanup the injected references are cleared; addressList is left as it
        // is.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
