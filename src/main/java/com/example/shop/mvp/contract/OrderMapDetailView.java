package com.example.shop.mvp.contract;

import android.os.Bundle;

import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderDetailBean;
import com.jess.arms.mvp.IView;

/**
 * 配送中的订单详情 (OrderMapDetailActivity, the older order detail with the rider map).
 */
public interface OrderMapDetailView extends IView {
    void requestData();

    void initWidget(Bundle savedInstanceState);

    /** "true" when loading the detail failed, "false" when an action on the order did. */
    void onRequestError(String msg);

    void showOrderDetail(OrderDetailBean orderDetail);

    /** The order's goods were put in the cart again. */
    void onAddToCartSuccess(NullBean bean);
}
