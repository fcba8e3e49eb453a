/*
 * Loads paged lists of discovery entries for one view through three request paths: by category and
 * tab, by discovery id and tab, and the collected list. All three share a single page cursor. Each
 * load resets the cursor on refresh and builds a request from its page number and size. It runs
 * the model call on the IO scheduler and handles the result on the Android main thread. A
 * successful non-null page advances the cursor through updatePageInfo before the items reach the
 * view. A failure goes through the injected error handler, then reports a message to the view and
 * ends the refresh.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;
import android.os.Build;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentDataPageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.PageRequest;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import app.cache.StringCache;
import shop.mvp.contract.DiscoveryModel2;
import shop.mvp.contract.DiscoveryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DiscoveryCollectorPresenter extends BasePresenter<DiscoveryModel2, DiscoveryView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;
    /**
     * Paging cursor shared by all three load methods. It stays null until getPageInfo first
     * creates it, so a refresh in one list also resets paging for the others.
     */
    public PageInfo pageInfo;

    @Inject
    public DiscoveryCollectorPresenter(DiscoveryModel2 model, DiscoveryView rootView) {
        super(model, rootView);
    }

    /**
     * Loads a page for a category and tab via loadDiscoveryMore. With isRefresh true it starts
     * from page 1; otherwise it requests whatever page the last successful response left in the
     * cursor.
     */
    public void loadDiscoveryPageByTab(String categoryId, String tabId, boolean isRefresh) {
        if ("20161010".equals(tabId)) {
            mRootView.showMessage("" + App.getInstance().getShopId());
            String mobile = Build.BRAND + "/" + Build.MODEL;
        }
        if (isRefresh) {
            // Clearing the field and then calling getPageInfo rebuilds the cursor at page 1 with
            // size 10, so every refresh request starts from the first page.
            pageInfo = null;
            getPageInfo();
        }
        DiscoveryFragmentDataBody body = new DiscoveryFragmentDataBody(categoryId, tabId, getPageInfo().getPageNum(), getPageInfo().getPageSize());
        mModel
                .loadDiscoveryMore(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<DiscoveryFragmentDataPageInfo>(mErrorHandler) {
                    @Override
                    public void onNext(DiscoveryFragmentDataPageInfo info) {
                        // A null page leaves the cursor and the view untouched, and onRefreshDone
                        // is not called on this path.
                        if (info != null) {
                            updatePageInfo(info);
                            mRootView.showDiscovery(isRefresh, info.getList(), info.isHasNextPage());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber hands the error to the injected handler first. The
                        // message and onRefreshDone then let the view show the failure and leave
                        // its refresh state.
                        super.onError(t);
                        ParseErrorThrowableEntity throwableEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(throwableEntity.getMsg());
                        mRootView.onRefreshDone();
                    }
                });

    }

    /**
     * Lazily creates the cursor with page 1 and size 10. Callers read it through this method each
     * time, because a refresh replaces the object.
     */
    public final PageInfo getPageInfo() {
        if (pageInfo == null) {
            pageInfo = new PageInfo();
            pageInfo.setPageSize(10);
            pageInfo.setPageNum(1);
        }
        return pageInfo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base cleanup, so the presenter holds none of
        // them once destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Same flow as loadDiscoveryPageByTab, but it calls loadDiscovery with a discovery id and
     * passes useCache through to the model.
     */
    public void loadDiscoveryPage(String discoveryId, String tabId, boolean isRefresh, boolean useCache) {
        if (isRefresh) {
            pageInfo = null;
            getPageInfo();
        }
        DiscoveryFragmentDataBody body = new DiscoveryFragmentDataBody(discoveryId, tabId, getPageInfo().getPageNum(), getPageInfo().getPageSize());
        mModel.loadDiscovery(body,useCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<DiscoveryFragmentDataPageInfo>(mErrorHandler) {
                    @Override
                    public void onNext(DiscoveryFragmentDataPageInfo info) {
                        if (info != null) {
                            updatePageInfo(info);
                            mRootView.showDiscovery(isRefresh, info.getList(), info.isHasNextPage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity throwableEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(throwableEntity.getMsg());
                        mRootView.onRefreshDone();
                    }
                });
    }
    //查询收藏的食谱列表
    public void loadCollectedPage(boolean isRefresh, boolean useCache) {
        if (isRefresh) {
            pageInfo = null;
            getPageInfo();
        }
        // Only the page number and size are sent; no category or tab applies to this list.
        PageRequest body = new PageRequest(getPageInfo().getPageNum(), getPageInfo().getPageSize());
        mModel.loadDiscoveryPage(body,useCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<DiscoveryFragmentDataPageInfo>(mErrorHandler) {
                    @Override
                    public void onNext(DiscoveryFragmentDataPageInfo info) {
                        if (info != null) {
                            // The string "0" is stored under this key only when useCache is true
                            // and a non-null page arrives. The top activity from the app manager
                            // is used as the context.
                            if(useCache) {
                                StringCache.save(mAppManager.getTopActivity(), "string.queryCookbookCollectPage", "0");
                            }
                            updatePageInfo(info);
                            mRootView.showDiscovery(isRefresh, info.getList(), info.isHasNextPage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity throwableEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(throwableEntity.getMsg());
                        mRootView.onRefreshDone();
                    }
                });
    }

    public void updatePageInfo(DiscoveryFragmentDataPageInfo info) {
        // Moves to the next page only when the server reports one. For example, currentPage 3 with
        // hasNextPage true stores 4, while hasNextPage false keeps 3, so a later load asks for the
        // last page again.
        getPageInfo().setPageNum(info.isHasNextPage() ? info.getCurrentPage() + 1 : info.getCurrentPage());
        getPageInfo().setHasNextPage(info.isHasNextPage());
    }
}
