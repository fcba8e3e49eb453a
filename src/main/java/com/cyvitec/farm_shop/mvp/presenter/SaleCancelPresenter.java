/*
 * Fetches a page of after-sale cancellation items for a fragment and hands the list, or an error
 * message, to its panel view. loadSaleCancel sends the caller's parameter map through the model's
 * loadSaleItemPage with false as the second argument. It subscribes on the IO scheduler and
 * observes on the main thread, so the view calls run on the UI thread. Only the list from the
 * returned page object reaches the view; the page's other fields are not passed on.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.SaleItemBean;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.SaleItemPageModelTwo;
import shop.mvp.contract.SaleItemPanelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * @description: 售后取消 presenter
 */
@FragmentScope
public class SaleCancelPresenter extends BasePresenter<SaleItemPageModelTwo, SaleItemPanelView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * Dagger builds the presenter from the model and view that the fragment-scoped component
     * supplies; the public fields above are injected afterwards.
     */
    @Inject
    public SaleCancelPresenter(SaleItemPageModelTwo m, SaleItemPanelView v){
        super(m,v);
    }

    public void loadSaleCancel(Map<String, Object> params){
        mModel.loadSaleItemPage(params,false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<PageInfo<SaleItemBean>>(errorHandler) {
                               @Override
                               public void onNext(PageInfo<SaleItemBean> obj) {
                                   mRootView.showPanelSaleItems(obj.getList());
                               }

                               @Override
                               public void onError(Throwable t) {
                                   // After the base handler sees the error, the view gets the
                                   // message twice: once through showMessage and once as the
                                   // panel's error state.
                                   super.onError(t);
                                   mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                                   mRootView.showPanelError(ErrorUtils.toErrorEntity(t).getMsg());
                               }
                           }
                );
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
