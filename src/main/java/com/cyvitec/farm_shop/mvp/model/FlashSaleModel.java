/*
 * Fetches the flash-sale tab list from FlashSaleApi's getFlashTabs, passing the request map
 * through unchanged and returning an uncached Retrofit Observable of FlashTabBean items.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.FlashTabBean;

import shop.mvp.contract.FlashTabModel;
import app.api.service.FlashSaleApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class FlashSaleModel extends BaseModel implements FlashTabModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public FlashSaleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Clears the injected Gson and Application after the base teardown so the activity-scoped
        // model holds neither.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<List<FlashTabBean>> loadFlashTabs(Map body, boolean update) {
        return mRepositoryManager.obtainRetrofitService(FlashSaleApi.class).getFlashTabs(body);
    }
}
