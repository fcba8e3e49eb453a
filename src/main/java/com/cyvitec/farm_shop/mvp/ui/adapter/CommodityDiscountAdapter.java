/*
 * Shows a commodity's discount section as a mixed list of title rows, text rows and coupon cards.
 * Each CommodityDiscountItem reports its own view type, which selects one of the three layouts
 * registered in the constructor. convert then dispatches to the matching bind method.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.CommodityDiscountItem;
import com.cyvitec.farm_shop.mvp.model.entity.Coupon;

import app.util2.CouponCardBinder;

import java.util.List;

public class CommodityDiscountAdapter extends BaseMultiItemQuickAdapter<CommodityDiscountItem, BaseViewHolder> {

	public final int itemWidth;

	public CommodityDiscountAdapter(List<CommodityDiscountItem> data, int itemWidth) {
		super(data);
		this.itemWidth = itemWidth;
		// Types 0, 1 and 2 must match the types the items report. convert handles only these three
		// and leaves any other type unbound.
		addItemType(0, R.layout.xml_item_title);
		addItemType(1, R.layout.xml_item_text);
		addItemType(2, R.layout.xml_item_coupon_layout);
	}

	@Override
	public void convert(BaseViewHolder helper, CommodityDiscountItem item) {
		switch (helper.getItemViewType()) {
			case 0:
				bindTitleItem(helper, item);
				break;
			case 1:
				bindTextItem(helper, item);
				break;
			case 2:
				bindCoupon(helper, item);
				break;
		}
	}

	public final void bindCoupon(BaseViewHolder holder, CommodityDiscountItem item) {
		// Coupon rows must carry a Coupon in getData, or the cast throws. The itemWidth fixed at
		// construction is passed to every card.
		CouponCardBinder.bindCoupon(holder, (Coupon) item.getData(), itemWidth);
	}

	public final void bindTextItem(BaseViewHolder holder, CommodityDiscountItem item) {
		holder.setText(R.id.tv_tip, item.getTitle());
		holder.setText(R.id.tv_userContent, item.getSubTitle());
	}

	public final void bindTitleItem(BaseViewHolder helper, CommodityDiscountItem item) {
		helper.setText(R.id.tv_discounts, item.getTitle());
	}

}
