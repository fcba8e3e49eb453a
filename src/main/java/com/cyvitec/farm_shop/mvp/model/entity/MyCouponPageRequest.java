/*
 * Page request for the user's coupons that adds a status filter and a shop id to PageRequest's
 * paging fields.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import com.cyvitec.farm_shop.app.App;

public class MyCouponPageRequest extends PageRequest{
    private int status;
    private String shopId;

    public MyCouponPageRequest(){

    }

    public String getShopId() {
        return shopId;
    }

    public int getStatus() {
        return status;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public MyCouponPageRequest(int status, int page, int pageSize) {
        super(page, pageSize);
        this.status = status;
        // shopId is taken from the App singleton, so this constructor needs App ready; the empty
        // constructor leaves status 0 and shopId null until the setters run.
        this.shopId = App.getInstance().getShopId();
    }
}
