/*
 * Provides a fragment-scoped model that declares no data methods of its own and only holds the
 * injected Gson and Application until onDestroy clears them.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import shop.mvp.contract.ShopBaseModel;

import javax.inject.Inject;

@FragmentScope
public class DiscoveryModel extends BaseModel implements ShopBaseModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public DiscoveryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
