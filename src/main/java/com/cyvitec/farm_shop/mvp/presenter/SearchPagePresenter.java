/*
 * Drives a goods search screen with two requests: search results for a set of query parameters,
 * and the search rules. Both send the caller's map to the model with false as the second argument,
 * run on the IO scheduler, deliver on the main thread, and pass through RxUtils.bindView before
 * subscribing. Search results are split into their list and their has-next-page flag. The rules
 * arrive as a list and are shown as they are.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.SearchBean;
import com.cyvitec.farm_shop.mvp.model.entity.SearchRuleBean;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ToastUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.SearchModel2;
import shop.mvp.contract.SearchView2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SearchPagePresenter extends BasePresenter<SearchModel2, SearchView2> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SearchPagePresenter(SearchModel2 m, SearchView2 v) {
        super(m, v);
    }

    public void loadSearchResults(Map<String, Object> params) {
        // The caller builds params, including whatever paging keys the model expects; this
        // presenter keeps no page counter of its own.
        mModel.searchGoods(params, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<PageInfoObj<SearchBean>>(errorHandler) {
                    @Override
                    public void onNext(PageInfoObj<SearchBean> searchBeanPageInfoObj) {
                        // Passing isHasNextPage along with the list lets the view tell whether a
                        // further page exists.
                        mRootView.showSearchResult(searchBeanPageInfoObj.getList(),
                                searchBeanPageInfoObj.isHasNextPage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed search goes to the view's showError, while a failed rules load
                        // in loadSearchRules only shows a toast.
                        mRootView.showError(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    public void loadSearchRules(Map<String, Object> params) {
        mModel.loadSearchRules(params, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<List<SearchRuleBean>>(errorHandler) {
                    @Override
                    public void onNext(List<SearchRuleBean> beans) {
                        mRootView.showSearchRules(beans);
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
