/*
 * Fetches ranking details through RankingApi.getRankDetail using the caller's parameter map. The
 * Ranking Observable is returned unchanged, and no state is kept between requests.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.Ranking;

import shop.mvp.contract.RankingModel2;
import app.api.service.RankingApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class RankingModel extends BaseModel implements RankingModel2 {
    /**
     * Dagger field injection sets this; it is public for that reason.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public RankingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Ranking> getRanking(Map<String, Object> params) {
        // params are sent unmodified, so every query key must come from the caller.
        return mRepositoryManager.obtainRetrofitService(RankingApi.class).getRankDetail(params);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then both injected fields are nulled.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
