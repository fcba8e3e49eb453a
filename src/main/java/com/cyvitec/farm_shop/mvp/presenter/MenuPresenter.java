/*
 * Pages through the cookbook list for a fragment. pageInfo holds the page number to request next
 * and a page size of 10. A refresh resets it to page 1, and each successful response advances it
 * only when another page exists. The view receives the refresh flag, the list and hasNextPage. On
 * failure it gets a message and onDiscoveryRefreshDone.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentDataPageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.DiscoveryModelTwo;
import shop.mvp.contract.DiscoveryViewTwo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class MenuPresenter extends BasePresenter<DiscoveryModelTwo, DiscoveryViewTwo> {
    @Inject public RxErrorHandler rxErrorHandler;
    @Inject public Application application;
    @Inject public ImageLoader imageLoader;
    @Inject public AppManager appManager;

    /**
     * Null until getPageInfo first runs. Read it through getPageInfo so it is never null.
     */
    public PageInfo pageInfo;
    @Inject
    public MenuPresenter(DiscoveryModelTwo model, DiscoveryViewTwo rootView) {
        super(model, rootView);
    }

    /**
     * Creates the page state on first use with page 1 and size 10, and returns the same instance
     * until it is reset.
     */
    public final PageInfo getPageInfo() {
        if (pageInfo == null) {
            pageInfo = new PageInfo();
            pageInfo.setPageSize(10);
            pageInfo.setPageNum(1);
        }
        return pageInfo;
    }

    /**
     * 菜谱列表加载
     * @param isRefresh 是否刷新
     */
    public void getDiscoveryList(boolean isRefresh, boolean useCache, String cookbookTypeCodes){
        // Discarding and recreating the state makes a refresh always ask for page 1, whatever page
        // earlier loads reached.
        if(isRefresh){
            pageInfo = null;
            getPageInfo();
        }

        // The page number is read when the request starts and advanced only in onNext, so two
        // overlapping loads ask for the same page.
        mModel.loadDiscoveryPage(new DiscoveryFragmentDataBody(cookbookTypeCodes,null,getPageInfo().getPageNum(), getPageInfo().getPageSize()), useCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<DiscoveryFragmentDataPageInfo>(rxErrorHandler) {
                    @Override public void onNext(DiscoveryFragmentDataPageInfo pagingList) {
                        // A null result produces no view callback at all, not even
                        // onDiscoveryRefreshDone.
                        if(pagingList!=null){
                            pagingList.getList().toString();
                            // Page state is advanced before the view is told, so a load triggered
                            // from showDiscoveryList requests the next page.
                            updatePageInfo(pagingList);
                            //返回数据
                            mRootView.showDiscoveryList(isRefresh, pagingList.getList(), pagingList.isHasNextPage());
                        }
                    }

                    @Override public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity errorEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(errorEntity.getMsg());
                        // This is the only place here that calls onDiscoveryRefreshDone.
                        mRootView.onDiscoveryRefreshDone();
                    }
                });
    }

    /**
     * Example: currentPage 3 with hasNextPage true sets pageNum to 4. With hasNextPage false
     * pageNum stays 3, so another load asks for page 3 again.
     */
    public void updatePageInfo(DiscoveryFragmentDataPageInfo pagingList) {
        getPageInfo().setPageNum(pagingList.isHasNextPage() ? pagingList.getCurrentPage() + 1 : pagingList.getCurrentPage());
        getPageInfo().setHasNextPage(pagingList.isHasNextPage());
    }


    /**
     * Clears the injected references. pageInfo is left as it is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
