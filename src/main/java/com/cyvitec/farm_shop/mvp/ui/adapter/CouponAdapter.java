/*
 * Shows a plain list of coupons. Each one is drawn by CouponCardBinder at a card width set at
 * construction.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Coupon;

import app.util2.CouponCardBinder;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {

	public int itemWidth;

	public CouponAdapter(List<Coupon> data, int itemWidth) {
		super(R.layout.xml_item_coupon_layout, data);
		this.itemWidth = itemWidth;
	}

	@Override
	public void convert(BaseViewHolder holder, Coupon item) {
		// Every row reads the public itemWidth field, so changing it affects only rows bound after
		// the change.
		CouponCardBinder.bindCoupon(holder, item, itemWidth);
	}

}
