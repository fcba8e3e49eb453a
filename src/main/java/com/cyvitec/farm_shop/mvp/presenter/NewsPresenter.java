/*
 * Serves a news screen with three requests: posting an action for a news id, loading one page of
 * news and loading an order's detail. Each method asks the model for an observable, subscribes on
 * the IO scheduler, observes on the main thread and applies RxUtils.bindToLifecycle to the view.
 * Errors go first through the injected RxErrorHandler, then to the view as a message. The methods
 * share no state beyond the injected fields, which Dagger sets after construction and onDestroy
 * clears, so calls must fall between those two points.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.NewsEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import shop.mvp.contract.NewsModel2;
import shop.mvp.contract.NewsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class NewsPresenter extends BasePresenter<NewsModel2, NewsView> {


    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public NewsPresenter(NewsModel2 model, NewsView rootView) {
        super(model, rootView);
    }

    public void submitNewsAction(String id) {
        // The id goes to the model's postOrderAction together with false, and the view receives
        // the NullBean result unchanged.
        mModel.postOrderAction(id, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<NullBean>(errorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.showNewsAction(nullBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    public void loadNewsPage(Map param) {
        // The raw Map is forwarded without checks, so the caller chooses the paging keys and their
        // values.
        mModel.getNewsPage(param, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<PageInfo<NewsEntity>>(errorHandler) {
                    @Override
                    public void onNext(PageInfo<NewsEntity> pageInfo) {
                        // Only the list inside the page reaches the view; the other PageInfo
                        // fields are dropped here. RxJava 2 never emits a null item, so pageInfo
                        // itself is non-null, but getList's result is passed on as is.
                        mRootView.showNewsList(pageInfo.getList());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The empty state is shown before the message, so a failed page load
                        // changes the view's state as well as reporting the error.
                        mRootView.showEmptyNews();
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    public void loadOrderDetail(String orderId) {
        // Like submitNewsAction, a failure here only produces a message and leaves the view
        // without a detail.
        mModel.getOrderDetail(orderId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<OrderDetailBean>(errorHandler) {
                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        mRootView.showOrderDetail(orderDetailBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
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
