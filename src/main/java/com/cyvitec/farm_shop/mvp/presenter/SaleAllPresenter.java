/*
 * Loads one page of sale items for a fragment-scoped list and hands the items to the view.
 * loadSaleItems passes the query map to the model, subscribes on the io scheduler and observes on
 * the main thread. Only the list inside the returned PageInfo reaches the view; the rest of the
 * page object is not used here.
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
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import app.util2.ToastUtils;
import shop.mvp.contract.SaleItemPageModel;
import shop.mvp.contract.SaleItemView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class SaleAllPresenter extends BasePresenter<SaleItemPageModel, SaleItemView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public SaleAllPresenter(SaleItemPageModel model, SaleItemView view) {
        super(model, view);
    }

    /**
     * The map is a raw type, so any key and value types compile. A failure is reported twice, as a
     * toast and through showError on the view, both built from the parsed error message.
     */
    public void loadSaleItems(Map map){
        mModel.loadSaleItems(map,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<PageInfo<SaleItemBean>>(errorHandler) {
                    @Override
                    public void onNext(PageInfo<SaleItemBean> info) {
                        mRootView.showSaleItems(info.getList());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(ErrorUtils.toErrorEntity(t).getMsg());
                        mRootView.showError(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Nulls the injected fields after the base teardown, as the other presenters do.
        super.onDestroy();
        this.errorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.application = null;
    }

}
