/*
 * Shows a coupon exchange list that mixes title rows and coupon rows, with each item's own type
 * picking one of the two layouts registered in the constructor. Title rows show a heading and a
 * level badge. Coupon rows are drawn by CouponCardBinder and then get a background chosen from the
 * item's bgType.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Coupon;
import com.cyvitec.farm_shop.mvp.model.entity.CouponExchangeItem;

import app.util2.CouponCardBinder;

import java.util.List;

public class CouponExchangeAdapter extends BaseMultiItemQuickAdapter<CouponExchangeItem, BaseViewHolder> {

	public int itemWidth;

	public CouponExchangeAdapter(List<CouponExchangeItem> data, int itemWidth) {
		super(data);
		this.itemWidth = itemWidth;
		addItemType(0, R.layout.xml_item_coupon_exchange_title);
		// Only types 0 and 2 are registered, and convert ignores any other type.
		addItemType(2, R.layout.xml_item_coupon_exchange);
	}

	@Override
	public void convert(BaseViewHolder helper, CouponExchangeItem item) {
		switch (helper.getItemViewType()) {
			case 0:
				bindTitleItem(helper, item);
				break;
			case 2:
				bindCouponItem(helper, item);
				break;
		}
	}

	public final void bindCouponItem(BaseViewHolder helper, CouponExchangeItem item) {
		// The cast requires coupon rows to carry a Coupon. The background is set after the binder
		// runs, so it replaces any background the binder put on rl_price.
		CouponCardBinder.bindCoupon(helper, (Coupon) item.getData(), itemWidth);
		// bgType 1, 3 and 4 each select their own drawable. Any other value, including 0 and 2,
		// uses the general background, so every bind resets rl_price.
		switch (item.getBgType()) {
			case 3:
				helper.setBackgroundRes(R.id.rl_price, R.drawable.exchange_bg_coupon_third);
				break;
			case 1:
				helper.setBackgroundRes(R.id.rl_price, R.drawable.exchange_coupon_bg_fruit_vegetables);
				break;
			case 4:
				helper.setBackgroundRes(R.id.rl_price, R.drawable.exchange_coupon_bg_fresh);
				break;
			default:
				helper.setBackgroundRes(R.id.rl_price, R.drawable.exchange_coupon_bg_general);
				break;
		}
	}

	public final void bindTitleItem(BaseViewHolder helper, CouponExchangeItem item) {
		helper.setText(R.id.tv_discounts, item.getTitle());
		//优惠券等级
		int couponType = item.getLevel();
		// Levels 1 to 5 map to the bronze through black-diamond badges. Any other level clears
		// iv_vip_image, so a recycled row shows no badge.
		switch (couponType) {
			case 1:
				helper.setImageResource(R.id.iv_vip_image, R.drawable.coupon_vip_icon_capsule_bronze);
				break;
			case 2:
				helper.setImageResource(R.id.iv_vip_image, R.drawable.coupon_vip_icon_capsule_silver);
				break;
			case 3:
				helper.setImageResource(R.id.iv_vip_image, R.drawable.coupon_vip_icon_capsule_gold);
				break;
			case 4:
				helper.setImageResource(R.id.iv_vip_image, R.drawable.coupon_vip_icon_capsule_diamond);
				break;
			case 5:
				helper.setImageResource(R.id.iv_vip_image, R.drawable.coupon_vip_icon_capsule_black_diamond);
				break;
			default:
				helper.setImageDrawable(R.id.iv_vip_image, null);
				break;
		}
	}

}
