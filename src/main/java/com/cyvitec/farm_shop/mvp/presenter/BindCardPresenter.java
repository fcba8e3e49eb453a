/*
 * Binds a card and queries card data through QmCardModel, passing each raw parameter map through
 * with false as the second argument. A successful bind returns a NullBean that is ignored and only
 * triggers showQmCardEmpty. A successful query delivers a QmCardBean to showQmCard. Both requests
 * run on io, call back on the main thread, and on failure show the ErrorUtils message.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBean;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.QmCardModel;
import shop.mvp.contract.QmCardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * function 绑定会员卡
 */
@ActivityScope
public class BindCardPresenter
    extends BasePresenter<QmCardModel, QmCardView> {

  @Inject public RxErrorHandler errorHandler;
  @Inject public Application application;
  @Inject public ImageLoader imageLoader;
  @Inject public AppManager appManager;

  @Inject
  public BindCardPresenter(QmCardModel model, QmCardView rootView) {
    super(model, rootView);
  }

  /**
   * The raw Map is passed on unchecked, so its key names and value types are a contract between
   * the caller and bindQmCard.
   */
  public void bindCard(Map parameter) {
    mModel.bindQmCard(parameter, false)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxUtils.bindToLifecycle(mRootView))
        .subscribe(new ApiErrorSubscriber<NullBean>(errorHandler) {
          @Override
          public void onNext(NullBean qmCard) {
            // The NullBean payload is never read; its arrival alone tells the view the bind call
            // completed.
            mRootView.showQmCardEmpty();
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
   * On failure the view receives only a message. showQmCard is called only from onNext, and RxJava
   * 2 never emits null, so the view never gets a null bean.
   */
  public void queryCard(Map parameter) {
    mModel.getQmCard(parameter, false)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxUtils.bindToLifecycle(mRootView))
        .subscribe(new ApiErrorSubscriber<QmCardBean>(errorHandler) {
          @Override
          public void onNext(QmCardBean qmCard) {
            mRootView.showQmCard(qmCard);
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
   * Clears the injected references after the base teardown.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }
}
