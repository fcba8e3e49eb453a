/*
 * Model with no data requests of its own: it fills the StubModel slot of its contract, holds the
 * injected Gson and Application, and releases them in onDestroy after the base cleanup.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import shop.mvp.contract.StubModel;

import javax.inject.Inject;

@ActivityScope
public class SettingAboutModel extends BaseModel
        implements StubModel {

    /**
     * Public because Dagger field injection cannot reach private fields.
     */
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SettingAboutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
