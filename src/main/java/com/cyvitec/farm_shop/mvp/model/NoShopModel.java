/*
 * Holds no requests: it satisfies DefaultModel with only the base model, the injected Gson and
 * Application, and an onDestroy that clears them.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import shop.mvp.contract.DefaultModel;

import javax.inject.Inject;

@ActivityScope
public class NoShopModel extends BaseModel implements DefaultModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public NoShopModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the two fields are nulled, so they read null afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
