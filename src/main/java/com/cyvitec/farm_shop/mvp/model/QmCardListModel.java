/*
 * Satisfies EmptyModel for a list screen without making any requests. It only holds the injected
 * Gson and Application for the activity scope and releases them on destroy.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import shop.mvp.contract.EmptyModel;

import javax.inject.Inject;

/**
 * ================================================
 * Description:福利卡列表
 * <p>
 * ================================================
 */
@ActivityScope
public class QmCardListModel extends BaseModel implements EmptyModel {
    /**
     * Public because Dagger injects it directly into the field.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public QmCardListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
