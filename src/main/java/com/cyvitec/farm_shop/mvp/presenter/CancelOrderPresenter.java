/*
 * Loads cancellation reasons and submits order cancellations through OrderCancelModel, reporting
 * to OrderDictionaryView. loadCancelReasons fetches a DictionaryInfo list for a type string and
 * shows it. cancelOrder sends a raw map and hands the CancelSuccessBean to onCancelResult. Both
 * calls pass false as the model's second argument, run on io, call back on the main thread and
 * turn failures into view messages.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.CancelSuccessBean;
import com.cyvitec.farm_shop.mvp.model.entity.DictionaryInfo;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.OrderCancelModel;
import shop.mvp.contract.OrderDictionaryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * function 取消订单
 */
@ActivityScope
public class CancelOrderPresenter
    extends BasePresenter<OrderCancelModel, OrderDictionaryView> {

  /**
   * Field injection needs these to be non-private; errorHandler is given to both subscribers.
   */
  @Inject public RxErrorHandler errorHandler;
  @Inject public Application application;
  @Inject public ImageLoader imageLoader;
  @Inject public AppManager appManager;

  @Inject public CancelOrderPresenter(OrderCancelModel model, OrderDictionaryView rootView) {
    super(model, rootView);
  }

  /**
   * The emitted list reaches showDictionaries unchanged, even when it is empty. On failure only a
   * message is shown and no list is sent.
   */
  public void loadCancelReasons(String type) {
    mModel.loadDictionaries(type, false)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxUtils.bindToLifecycle(mRootView))
        .subscribe(new ApiErrorSubscriber<List<DictionaryInfo>>(errorHandler) {
          @Override
          public void onError(Throwable t) {
            super.onError(t);
            ParseErrorThrowableEntity errorThrowableEntity = ErrorUtils.toErrorEntity(t);
            mRootView.showMessage(errorThrowableEntity.getMsg());
          }

          @Override
          public void onNext(List<DictionaryInfo> addressBeans) {
            mRootView.showDictionaries(addressBeans);
          }
        });
  }

  /**
   * cancelInfo is a raw Map passed on as given. The view learns the outcome only through
   * onCancelResult or an error message.
   */
  public void cancelOrder(Map cancelInfo) {
    mModel.cancelOrder(cancelInfo, false)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxUtils.bindToLifecycle(mRootView))
        .subscribe(new ApiErrorSubscriber<CancelSuccessBean>(errorHandler) {
          @Override
          public void onNext(CancelSuccessBean ob) {
            mRootView.onCancelResult(ob);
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
   * Releases the injected references once the base teardown has run.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }
}
