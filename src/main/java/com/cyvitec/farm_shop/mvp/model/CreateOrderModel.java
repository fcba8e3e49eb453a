/*
 * Drives checkout: it fetches the pre-order view, pre-order coupons, delivery time slots,
 * gift-card details and virtual-commodity status, verifies a payment password and creates the
 * payment. All calls go to OrderApi except the password check, which goes to GiftCardApi, and each
 * returns an uncached Retrofit Observable. The order of calls is left to the caller, since the
 * model keeps no state between them.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderJuanEntity;
import com.cyvitec.farm_shop.mvp.model.entity.QMCardInfo;
import com.cyvitec.farm_shop.mvp.model.entity.TimesListEntity;
import com.cyvitec.farm_shop.mvp.model.entity.VerifyPayPwdBean;

import shop.mvp.contract.OrderPayModel;
import app.api.service.GiftCardApi;
import app.api.service.OrderApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CreateOrderModel extends BaseModel implements OrderPayModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CreateOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OrderJuanEntity> getOrderCoupons(Map<String, Object> body) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).selectPreOrderCoupon(body);
    }

    @Override
    public Observable<QMCardInfo> getCardInfo(Map body) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).checkGiftCard(body);
    }

    @Override
    public Observable<Boolean> checkPayStatus(Map body) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).checkVirtualCommodity(body);
    }

    @Override
    public Observable<VerifyPayPwdBean> verifyPayPassword(String password) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("payPassword", password);
        return mRepositoryManager.obtainRetrofitService(GiftCardApi.class).qingMeiPay(body);
    }

    @Override
    public void onDestroy() {
        // Drops the injected references once the base teardown has run.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<NewOrderBean> createNewOrder(Map<String, Object> params, boolean update) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).createPayment(params);
    }

    @Override
    public Observable<CreateOrderEntity> createOrder(Map<String, Object> params, boolean update) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).viewPreOrder(params);
    }

    @Override
    public Observable<List<TimesListEntity>> getTimesList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getFarmDeliveryTimes(params);
    }
}
