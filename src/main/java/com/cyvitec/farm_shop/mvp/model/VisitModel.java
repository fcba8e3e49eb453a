/*
 * Request-free model implementing EmptyModel2. Dagger creates it through the injected constructor
 * and fills the public Gson and Application fields, and onDestroy clears them once BaseModel has
 * done its own teardown.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import shop.mvp.contract.EmptyModel2;

import javax.inject.Inject;

@ActivityScope
public class VisitModel extends BaseModel
        implements EmptyModel2 {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public VisitModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
