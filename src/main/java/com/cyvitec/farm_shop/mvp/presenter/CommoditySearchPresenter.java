/*
 * Runs a commodity search with the caller's parameter map and shows the page of results. The map
 * goes to the model untouched with the model's flag fixed to false. The request runs on the IO
 * scheduler, and the result comes back on the main thread, bound to the view. A failure shows the
 * empty state before the error message.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.SearchBean;
import shop.mvp.contract.SearchPageModel2;
import shop.mvp.contract.SearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CommoditySearchPresenter extends BasePresenter<SearchPageModel2, SearchView> {

    /**
     * Handed to the search subscriber; it is cleared in onDestroy.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public CommoditySearchPresenter(SearchPageModel2 model, SearchView view) {
        super(model, view);
    }

    /**
     * The caller owns params: its keys and paging values are neither checked nor changed here.
     */
    public void searchCommodities(Map<String, Object> params) {
        mModel.searchGoods(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<PageInfoObj<SearchBean>>(errorHandler) {
                    @Override
                    public void onNext(PageInfoObj<SearchBean> result) {
                        mRootView.showSearchResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure the view switches to its empty state first and is then shown
                        // the message taken from the error entity.
                        mRootView.showSearchEmpty();
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the fields are cleared; a search started afterwards builds
        // its subscriber with a null errorHandler.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
