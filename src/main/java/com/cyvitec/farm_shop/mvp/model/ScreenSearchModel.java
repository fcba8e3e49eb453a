/*
 * Supplies a search screen with three SearchApi reads: autocomplete suggestions as a PageInfoObj
 * page, ranking positions, and hot searches. Each method forwards its arguments to one endpoint
 * and returns that Observable. Because no state is shared, the three can be subscribed in any
 * order or at the same time.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;
import com.cyvitec.farm_shop.mvp.model.entity.KeyShopBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.RankingInfoBean;

import shop.mvp.contract.KeyShopModel;
import app.api.service.SearchApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * ================================================
 * Description:搜索页面的关键字
 * <p>
 * ================================================
 */
@ActivityScope
public class ScreenSearchModel extends BaseModel implements KeyShopModel {
    /**
     * Public because Dagger fills it through field injection.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public ScreenSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<PageInfoObj<KeyShopBean>> loadKeyShops(Map params, boolean isLoadMore) {
        // The caller's map goes to getAutocomplete unchanged, and the suggestions come back as a
        // PageInfoObj of KeyShopBean.
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).getAutocomplete(params);
    }

    @Override
    public Observable<List<RankingInfoBean>> loadRankings(Map params, boolean isRefresh) {
        // Only params reach getRankingPositions; the flag stays in this method.
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).getRankingPositions(params);
    }

    @Override
    public Observable<List<HotBean>> loadHotItems(boolean isLoadMore) {
        // Takes no request parameters and returns the hot search list unchanged.
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).getHotSearches();
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown, then clears both injected fields.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
