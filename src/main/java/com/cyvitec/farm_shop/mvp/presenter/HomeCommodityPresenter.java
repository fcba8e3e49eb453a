/*
 * Loads one page of home-tab items for the current shop and picks one of two model calls based on
 * whether a position id is given. Both paths build the same map from the App singleton's shop id
 * and the caller's page number. Both run on the IO scheduler and deliver to the view on the
 * Android main thread. Failures pass through the injected error handler, then show a toast and
 * call showNoMore on the view.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import app.util2.ToastUtils;
import shop.mvp.contract.HomeTabModel;
import shop.mvp.contract.HomeTabView2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class HomeCommodityPresenter extends BasePresenter<HomeTabModel, HomeTabView2> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public HomeCommodityPresenter(HomeTabModel model, HomeTabView2 rootView) {
        super(model, rootView);
    }

    /**
     * The caller tracks the page number; nothing here stores it between calls.
     */
    public void getHomeTabItems(String posId, int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", App.getInstance().getShopId());
        map.put("pageNo", pageNo);
        // TextUtils.isEmpty is true for both null and "". So posId "" with pageNo 2 sends {shopId,
        // pageNo=2} to loadMoreHomeTabs, while posId "7" adds positionInfoId="7" and calls
        // loadHomeTabs.
        if (TextUtils.isEmpty(posId)) {
            mModel.loadMoreHomeTabs(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToView(mRootView))
                    .subscribe(new ApiErrorSubscriber<PageInfo<HomeTabItem>>(mErrorHandler) {
                        @Override
                        public void onNext(PageInfo<HomeTabItem> commodities) {
                            mRootView.showHomeTabs(commodities);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            ToastUtils.showToast(ErrorUtils.toErrorEntity(t).getMsg());
                            // showNoMore is called on any failure, not only when the data runs
                            // out, after the toast has shown the message.
                            mRootView.showNoMore();
                        }
                    });
        } else {
            map.put("positionInfoId", posId);
            mModel.loadHomeTabs(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToView(mRootView))
                    .subscribe(new ApiErrorSubscriber<PageInfo<HomeTabItem>>(mErrorHandler) {
                        @Override
                        public void onNext(PageInfo<HomeTabItem> commodities) {
                            mRootView.showHomeTabs(commodities);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            ToastUtils.showToast(ErrorUtils.toErrorEntity(t).getMsg());
                            // The positioned path handles errors the same way: toast first, then
                            // showNoMore.
                            mRootView.showNoMore();
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are released after the base cleanup.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
