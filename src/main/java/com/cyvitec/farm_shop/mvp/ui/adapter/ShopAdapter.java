/*
 * Lists Shop entries in the recycle_item_shop layout, showing name, address, distance, optional
 * phone line, bookable tag, distance icon and selection marker. All of these are read from the
 * Shop at bind time.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;

import app.util2.StringUtils;
import app.util2.TextViewUtils;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<Shop, BaseViewHolder> {

    public ShopAdapter(List<Shop> data) {
        super(R.layout.recycle_item_shop, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Shop item) {
        // setGone shows a view when its condition is true: the bookable tag for getIfPurchase() ==
        // 1, the phone line for a non-empty mobile, and the distance icon for getWithinRange() ==
        // 1. Otherwise the view is hidden.
        helper.setGone(R.id.tv_bookable, item.getIfPurchase() == 1);
        helper.setText(R.id.tv_shop_name, item.getShopName());
        helper.setText(R.id.tv_shop_address, item.getRealDetailAddress());
        helper.setText(R.id.tv_distance, item.getDistance());
        helper.setGone(R.id.tv_distance1, !StringUtils.isEmpty(item.getMobile()));
        TextView phoneTv = helper.getView(R.id.tv_distance1);
        TextViewUtils.setConcatText(phoneTv, "门店电话：", item.getMobile());
        helper.setGone(R.id.distance_icon, item.getWithinRange() == 1);

        ImageView select = helper.getView(R.id.select);
        // Both branches set the marker image, so a recycled row does not keep another shop's
        // selection.
        if (item.isSelected()) {
            select.setImageResource(R.drawable.shop_selected);
        } else {
            select.setImageResource(R.drawable.shop_disabled);
        }

    }
}
