/*
 * Lays out commodities as fixed-width cards in a column, each with an image, name and spec, price,
 * a buy button and a cart badge. Card width comes from the screen width. The price display depends
 * on whether a valid special price exists. The buy button's visibility depends on both
 * getFlashSaleStatus and getSoldOut. Rows whose getSoldOut is not 1 also drop their entry from
 * App's cache map.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;

import app.util2.ScreenUtils2;
import app.util2.ShoppingCartHelper;
import app.util2.StringUtils;
import app.util2.ResourceUtils;
import app.ui.image.ImageLoader2;

import java.util.List;

public class CommodityColumnAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {

	public Context context;

	public CommodityColumnAdapter(Context context, List<Commodity> data) {
		super(R.layout.xml_item_column, data);
		this.context = context;
	}

	@Override
	public void convert(BaseViewHolder helper, Commodity item) {
		helper.setGone(R.id.line, false);
		//设置item宽度
		int width = ScreenUtils2.getScreenWidth(context);
		// Subtracts 60dp of margin, then divides by 4.1 so that slightly more than four cards span
		// the width. For example, a 1080px screen with dp2px(60)=180 gives 900/4.1, which is cast
		// to 219px.
		width = width - ScreenUtils2.dp2px(30 + 30);
		ConstraintLayout cl_item = helper.getView(R.id.cl_item);
		cl_item.getLayoutParams().width = (int) (width / 4.1f);

		ImageView iv_commodity = helper.getView(R.id.iv_commodity);
		ImageLoader2.load2(context, iv_commodity, item.getImageUrl());
		TextView tv_soldOut = helper.getView(R.id.tv_soldOut);
		// A getSoldOut() of 1 hides the sold-out label and draws the image at full alpha 255. Any
		// other value shows the label and halves the alpha to 128.
		if (item.getSoldOut() == 1) {
			tv_soldOut.setVisibility(View.GONE);
			iv_commodity.setImageAlpha(255);
		} else {
			tv_soldOut.setVisibility(View.VISIBLE);
			iv_commodity.setImageAlpha(128);
		}
		helper.setText(R.id.tv_commodityName, item.getCommodityName() + " " + item.getCommoditySpec());
		TextView old_price_tv = helper.getView(R.id.tv_commodityOldPrice);
		TextView new_price_tv = helper.getView(R.id.tv_commodityPrice);
		// A special price counts only when it is above zero and below the regular price. In that
		// case both are shown, the regular one through setOriginPriceText. For example, price 10
		// with special 8 shows 8 as current and 10 as old. A special of 0 or 12 shows only 10.
		if (item.getSpecialPrice() < item.getPrice() && item.getSpecialPrice() > 0) {
			old_price_tv.setVisibility(View.VISIBLE);
			StringUtils.setPriceText(new_price_tv, ResourceUtils.getString(context, R.string.str_format_price) + item.getSpecialPrice());
			StringUtils.setOriginPriceText(old_price_tv, ResourceUtils.getString(context, R.string.str_format_price) + item.getPrice());
		} else {
			old_price_tv.setVisibility(View.GONE);
			StringUtils.setPriceText(new_price_tv, ResourceUtils.getString(context, R.string.str_format_price) + item.getPrice());
		}
		TextView tv_buy = helper.getView(R.id.tv_buy);
		int commodityFlashSaleStatus = item.getFlashSaleStatus();
		// Flash-sale statuses 1, 3 and 4 hide the buy button here. The soldOut check below only
		// shows the button again for items outside those statuses.
		if (commodityFlashSaleStatus == 1 || commodityFlashSaleStatus == 3 || commodityFlashSaleStatus == 4) {
			tv_buy.setVisibility(View.GONE);
		} else {
			if (item.getSoldOut() == 1) {
				tv_buy.setVisibility(View.VISIBLE);
			} else {
				tv_buy.setVisibility(View.GONE);
			}
		}
		helper.addOnClickListener(R.id.tv_buy);
		// The buy view carries the row's ImageView as its tag, so the child click listener
		// registered above can get the image from the clicked view.
		helper.getView(R.id.tv_buy).setTag(iv_commodity);

		TextView tv_content = helper.getView(R.id.tv_content);
		if (item.getSoldOut() == 1) {
			tv_content.setVisibility(View.VISIBLE);
			// Repeats the flash-sale check so that the buy button stays hidden for statuses 1, 3
			// and 4 on this branch as well.
			if (commodityFlashSaleStatus != 1 && commodityFlashSaleStatus != 3 && commodityFlashSaleStatus != 4) {
				tv_buy.setVisibility(View.VISIBLE);
			}
			// 购物车购买按钮
			ShoppingCartHelper.bindCartBadge(item.getCommodityId(), tv_content);
			ShoppingCartHelper.bindAddMoreHint(item.getCommodityId(), item.getMinOrderQuantity(), tv_buy);
		} else {
			tv_content.setText("");
			tv_content.setVisibility(View.GONE);
			tv_buy.setVisibility(View.GONE);
			// Rows not at getSoldOut() 1 remove their commodity id from the app-wide cache map, so
			// no cached entry stays behind for them.
			App.getInstance().getCacheMap().remove(item.getCommodityId());
		}

	}

}
