/*
 * Implements ExtraModel with no requests of its own. It serves only as the activity-scoped model
 * for its presenter and releases the injected Gson and Application on destroy.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import shop.mvp.contract.ExtraModel;

import javax.inject.Inject;

@ActivityScope
public class RefundAndSaleModel extends BaseModel implements ExtraModel {
    /**
     * Public so Dagger can set it by field injection.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public RefundAndSaleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Runs the base teardown, then clears the injected fields.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
