/*
 * An activity-scoped model that makes no requests. It only fulfils its contract and, once the base
 * cleanup has run in onDestroy, nulls the injected Gson and Application.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import shop.mvp.contract.OrderBaseModel;

import javax.inject.Inject;

@ActivityScope
public class CancelAccountAgreementModel extends BaseModel implements OrderBaseModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CancelAccountAgreementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
