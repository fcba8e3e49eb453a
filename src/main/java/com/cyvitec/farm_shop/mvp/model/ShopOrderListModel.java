/*
 * Model without requests that implements MarkerBaseModel. Dagger constructs it through the
 * injected constructor and fills its public fields, and onDestroy clears them after BaseModel's
 * cleanup.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import shop.mvp.contract.MarkerBaseModel;

import javax.inject.Inject;

@ActivityScope
public class ShopOrderListModel extends BaseModel
        implements MarkerBaseModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public ShopOrderListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
