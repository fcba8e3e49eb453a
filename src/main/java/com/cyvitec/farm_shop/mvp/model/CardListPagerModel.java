/*
 * A fragment-scoped model that loads one page of cards at a time through
 * GiftCardApi.queryGiftList. It returns the service Observable directly to the caller. onDestroy
 * clears the injected Gson and Application after the base cleanup.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBean;

import shop.mvp.contract.QmCardModel2;

import app.api.service.GiftCardApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CardListPagerModel extends BaseModel implements QmCardModel2 {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CardListPagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageInfo<QmCardBean>> loadQmCards(Map map, boolean isRefresh) {
        // The map carries the query, paging included, to queryGiftList; the result arrives wrapped
        // in PageInfo rather than as a bare list.
        return mRepositoryManager.obtainRetrofitService(GiftCardApi.class).queryGiftList(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
