/*
 * Satisfies UserBaseModel for an order home screen without making any requests. It only holds the
 * injected Gson and Application for the activity scope and clears them when destroyed.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import shop.mvp.contract.UserBaseModel;

import javax.inject.Inject;

@ActivityScope
public class OrderHomeModel extends BaseModel implements UserBaseModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public OrderHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
