package com.cyvitec.farm_shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;

import common.shop.client.mvp.contract.MoreShopView;

/**
 * MoreShopActivity shows the shops its address already carries, so this presenter requests
 * nothing; it only holds the view until the screen is destroyed.
 */
public class MoreShopPresenter extends BasePresenter<IModel, MoreShopView> {

    public MoreShopPresenter(MoreShopView view) {
        super(null, view);
    }
}
