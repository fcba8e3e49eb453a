/*
 * Backs NewsModel2 with message and order requests. Marking a message read and paging the message
 * list go to MessageApi, and an order's details come from OrderApi. Every method obtains its
 * service from the repository manager on each call and returns the Observable unmodified.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.NewsEntity;
import com.cyvitec.farm_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

import shop.mvp.contract.NewsModel2;
import app.api.service.MessageApi;
import app.api.service.OrderApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 消息
 */

@ActivityScope
public class NewsModel extends BaseModel implements NewsModel2 {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public NewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the injected fields are nulled.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable postOrderAction(String id, boolean update) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .updateReadStatus(id);
    }

    @Override
    public Observable<OrderDetailBean> getOrderDetail(String id, boolean update) {
        // The id alone selects the order; the OrderDetailBean is emitted when the call succeeds.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .getOrderDetail(id);
    }

    @Override
    public Observable<PageInfo<NewsEntity>> getNewsPage(Map map, boolean update) {
        // The raw map is passed through, so paging values in it reach getMessageList unchanged.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .getMessageList(map);
    }
}
