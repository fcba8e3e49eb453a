/*
 * Checks for an app update on behalf of VersionModel2 by passing a parameter string to
 * SearchApi.getVersionUpdate and returning the VersionBean Observable.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.VersionBean;

import shop.mvp.contract.VersionModel2;
import app.api.service.SearchApi;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity-scoped, so Dagger provides one instance per activity-level component; the injected
 * fields are released in onDestroy.
 */
@ActivityScope
public class MainModel extends BaseModel implements VersionModel2 {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<VersionBean> checkVersion(String params, boolean update) {
        // The params string goes to the request as given; nothing here parses or validates it.
        return mRepositoryManager.obtainRetrofitService(SearchApi.class)
                .getVersionUpdate(params);
    }
}
