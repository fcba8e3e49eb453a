/*
 * Activity-scoped model that issues no requests. Dagger builds it through the injected constructor
 * and then fills the public Gson and Application fields, and onDestroy nulls them once BaseModel's
 * own cleanup has run.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import shop.mvp.contract.BlankModel;

import javax.inject.Inject;

@ActivityScope
public class SettingAccountModel extends BaseModel
        implements BlankModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SettingAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
