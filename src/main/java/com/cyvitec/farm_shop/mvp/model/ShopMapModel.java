/*
 * Fetches shop details by passing the caller's raw Map to AddressApi.getGroupbuyReturnShop and
 * returning the ShopInfo Observable unchanged. The model holds no state beyond the injected Gson
 * and Application, which onDestroy clears.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.ShopInfo;

import shop.mvp.contract.ShopInfoModel;
import app.api.service.AddressApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ShopMapModel extends BaseModel
        implements ShopInfoModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public ShopMapModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Raw Map type: keys and values are not checked at compile time, so the caller must supply
     * what the endpoint expects.
     */
    @Override
    public Observable<ShopInfo> loadShopInfo(Map params) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class)
                .getGroupbuyReturnShop(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
