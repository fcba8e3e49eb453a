/*
 * Loads one page of cards for a fragment-scoped list through QmCardModel2 and pushes the PageInfo
 * to QmCardView2. The request runs on io and calls back on the main thread. On failure the view
 * first receives showQmCards(null) and then the error message, so the view must accept a null
 * page.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBean;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.QmCardModel2;
import shop.mvp.contract.QmCardView2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * function 会员卡列表页
 */
@FragmentScope
public class CardListPagerPresenter
    extends BasePresenter<QmCardModel2, QmCardView2> {
  /**
   * Injected in fragment scope; errorHandler goes to the subscriber, and all four fields are
   * nulled in onDestroy.
   */
  @Inject public RxErrorHandler errorHandler;
  @Inject public Application application;
  @Inject public ImageLoader imageLoader;
  @Inject public AppManager appManager;

  @Inject public CardListPagerPresenter(QmCardModel2 model, QmCardView2 rootView) {
    super(model, rootView);
  }

  /**
   * params and false are passed to loadQmCards unchanged, so any paging keys are whatever the
   * caller puts into the map.
   */
  public void loadCards(Map params) {
    mModel.loadQmCards(params, false)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxUtils.bindToLifecycle(mRootView))
        .subscribe(new ApiErrorSubscriber<PageInfo<QmCardBean>>(errorHandler) {
          @Override
          public void onNext(PageInfo<QmCardBean> beanPageInfo) {
            mRootView.showQmCards(beanPageInfo);
          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            // Null is sent before the message so the list callback still runs when the request
            // fails.
            mRootView.showQmCards(null);
            final ParseErrorThrowableEntity parseErrorThrowableEntity =
                ErrorUtils.toErrorEntity(t);
            mRootView.showMessage(parseErrorThrowableEntity.getMsg());
          }
        });
  }

  /**
   * Clears the injected references after the base teardown; loadCards should not be called after
   * this.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }
}
