/*
 * Serves the CookbookModel contract with two CookbookApi requests: updating a cookbook's collect
 * count, and loading a cookbook's details together with the current shop id.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.CookbookInfoEntry;

import shop.mvp.contract.CookbookModel;
import app.api.service.CookbookApi;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MenuForDetailsModel extends BaseModel implements CookbookModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public MenuForDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<Integer> loadCookbookCount(String cookbookId, int count) {
        // cookbookId and count go straight to updateCookbookCollect; the emitted Integer is
        // whatever that endpoint returns.
        return mRepositoryManager.obtainRetrofitService(CookbookApi.class)
                .updateCookbookCollect(cookbookId, count);
    }

    @Override
    public Observable<CookbookInfoEntry> loadCookbook(String cookbookId, boolean update) {
        // The shop id is read from the App singleton when this method is called, not when the
        // Observable is subscribed. A shop change between those two moments is therefore not seen
        // by this request.
        return mRepositoryManager.obtainRetrofitService(CookbookApi.class)
                .getCookbookDetail(cookbookId, App.getInstance().getShopId());
    }
}
