/*
 * Backs the account-cancellation agreement screen with injected collaborators only. It makes no
 * model calls and sends nothing to KeyBaseView. onDestroy releases the four injected references
 * after the base teardown.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import shop.mvp.contract.OrderBaseModel;
import shop.mvp.contract.KeyBaseView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * function 注销协议
 */
@ActivityScope
public class CancelAccountAgreementPresenter
    extends BasePresenter<OrderBaseModel, KeyBaseView> {

  /**
   * Field injection requires these to be non-private.
   */
  @Inject public RxErrorHandler errorHandler;
  @Inject public Application application;
  @Inject public ImageLoader imageLoader;
  @Inject public AppManager appManager;

  @Inject
  public CancelAccountAgreementPresenter(OrderBaseModel model, KeyBaseView rootView) {
    super(model, rootView);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }
}
