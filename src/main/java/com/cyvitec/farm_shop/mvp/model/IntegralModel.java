/*
 * Backs the IntegralModel2 contract with one paged query: the caller's map goes to
 * UserApi2.queryIntegralWater, and the PageInfo of IntegralBean items comes back as the returned
 * Observable. The injected fields are cleared in onDestroy.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.IntegralBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

import shop.mvp.contract.IntegralModel2;
import app.api.service.UserApi2;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class IntegralModel extends BaseModel implements IntegralModel2 {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public IntegralModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then both injected fields are nulled, so any later read of them
        // gets null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<PageInfo<IntegralBean>> getIntegralPage(Map map, boolean update) {
        // The raw Map is passed through unchecked, so paging keys and values are exactly what the
        // caller put in it.
        return mRepositoryManager.obtainRetrofitService(UserApi2.class)
                .queryIntegralWater(map);
    }

}
