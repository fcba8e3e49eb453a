/*
 * Loads and checks addresses for the management screen through AddressDetailModel and reports to
 * AddressView. Two loaders take an id string, and both end in showAddressDetail, so the view gets
 * the same callback whichever one answered. updateAddress sends a parameter map for checking and
 * passes the returned string to showAddressError. All three requests run on io, call back on the
 * main thread and show ErrorUtils messages on failure; only updateAddress retries.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;

import app.core.ApiErrorSubscriber;
import app.core.RetryWithDelay;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.AddressDetailModel;
import shop.mvp.contract.AddressView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * function 地址管理
 */
@ActivityScope
public class AddressToManagePresenter
    extends BasePresenter<AddressDetailModel, AddressView> {

  /**
   * Field injection needs these to be non-private; errorHandler is given to every subscriber
   * below.
   */
  @Inject public RxErrorHandler errorHandler;
  @Inject public Application application;
  @Inject public ImageLoader imageLoader;
  @Inject public AppManager appManager;

  @Inject public AddressToManagePresenter(AddressDetailModel model, AddressView rootView) {
    super(model, rootView);
  }

  /**
   * Fetches through getAddressById with the id exactly as given and shows the single AddressToBean
   * in the detail view.
   */
  public void searchAddress(String Id) {
    mModel.getAddressById(Id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxUtils.bindToLifecycle(mRootView))
        .subscribe(new ApiErrorSubscriber<AddressToBean>(errorHandler) {
          @Override
          public void onNext(AddressToBean addressToBeans) {
            mRootView.showAddressDetail(addressToBeans);
          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            final ParseErrorThrowableEntity parseErrorThrowableEntity =
                ErrorUtils.toErrorEntity(t);
            mRootView.showMessage(parseErrorThrowableEntity.getMsg());
          }
        });
  }

  /**
   * Asks mModel.getDefaultAddress, passing the id along, and shares the same showAddressDetail
   * path as searchAddress.
   */
  public void loadAddressById(String id) {
    mModel.getDefaultAddress(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxUtils.bindToLifecycle(mRootView))
        .subscribe(new ApiErrorSubscriber<AddressToBean>(errorHandler) {
          @Override
          public void onNext(AddressToBean addressToBeans) {
            mRootView.showAddressDetail(addressToBeans);
          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            final ParseErrorThrowableEntity parseErrorThrowableEntity =
                ErrorUtils.toErrorEntity(t);
            mRootView.showMessage(parseErrorThrowableEntity.getMsg());
          }
        });
  }

  public void updateAddress(Map<String, Object> parameters) {
    // retryWhen sits below subscribeOn, so each retry resubscribes the whole chain and repeats
    // checkAddress on the io scheduler. A successful String goes to showAddressError unchanged.
    mModel.checkAddress(parameters)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxUtils.bindToLifecycle(mRootView))
        .retryWhen(new RetryWithDelay())
        .subscribe(new ApiErrorSubscriber<String>(errorHandler) {
          @Override
          public void onNext(String str) {
            mRootView.showAddressError(str);
          }

          @Override
          public void onError(Throwable t) {
            // Reached only once RetryWithDelay stops resubscribing, so the message reflects the
            // last failed attempt.
            super.onError(t);
            final ParseErrorThrowableEntity parseErrorThrowableEntity =
                ErrorUtils.toErrorEntity(t);
            mRootView.showMessage(parseErrorThrowableEntity.getMsg());
          }
        });
  }

  /**
   * Drops the injected references after the base teardown; request methods should be called only
   * before this.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }
}
