/*
 * Backs an activity-scoped search screen with three independent requests: hot search words, a page
 * of matching shops, and a ranking list. Each request builds the same chain, with the model call
 * on the IO scheduler and delivery on the main thread, and hands its result to a separate view
 * method. They differ in how they deal with the view's lifetime. loadHotWords passes through
 * RxUtils.bindView, while loadKeyShops and loadRankings skip it and instead check mRootView for
 * null before using it. Depending on the request, an error appears either on the view or as a
 * toast.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;
import com.cyvitec.farm_shop.mvp.model.entity.KeyShopBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.RankingInfoBean;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ToastUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.KeyShopModel;
import shop.mvp.contract.KeyShopView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ScreenSearchPresenter extends BasePresenter<KeyShopModel, KeyShopView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public ScreenSearchPresenter(KeyShopModel m, KeyShopView v) {
        super(m, v);
    }

    //填充热门搜索
    public void loadHotWords() {
        mModel.loadHotItems(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<List<HotBean>>(errorHandler) {
                    @Override
                    public void onNext(List<HotBean> hotBeans) {
                        mRootView.showHotItems(hotBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showKeyShopError(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    public void loadKeyShops(Map<String, Object> params) {
        // This chain has no RxUtils.bindView step, so the null check on mRootView in onNext is
        // what stops a result from being passed to a missing view. The whole PageInfoObj is handed
        // over, not just its list.
        mModel.loadKeyShops(params, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiErrorSubscriber<PageInfoObj<KeyShopBean>>(errorHandler) {
                    @Override
                    public void onNext(PageInfoObj<KeyShopBean> obj) {
                        if (mRootView != null) {
                            mRootView.showKeyShops(obj);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Failures show only a toast and make no view call, so no null check is
                        // needed here.
                        ToastUtils.show(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Built the same way as loadKeyShops, but the ranking result is a plain list handed to
     * showRankings.
     */
    public void loadRankings(Map<String, Object> params) {
        mModel.loadRankings(params, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiErrorSubscriber<List<RankingInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(List<RankingInfoBean> list) {
                        if (mRootView != null) {
                            mRootView.showRankings(list);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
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
