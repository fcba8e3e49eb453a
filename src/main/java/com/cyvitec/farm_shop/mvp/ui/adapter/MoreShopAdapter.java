/*
 * Lists Shop entries in the recycle_item_shop_add layout. Each row shows the name, address, an
 * optional phone line and a selection marker. The marker follows each Shop's isSelected flag at
 * bind time, so a change appears only after the row is rebound.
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

public class MoreShopAdapter extends BaseQuickAdapter<Shop, BaseViewHolder> {
    public MoreShopAdapter(List<Shop> shops) {
        super(R.layout.recycle_item_shop_add, shops);
    }

    @Override
    public void convert(BaseViewHolder helper, Shop item) {
        // With this holder, setGone shows the view when its condition is true, so the bookable tag
        // appears only when getIfPurchase() == 1.
        helper.setGone(R.id.tv_bookable, item.getIfPurchase() == 1);
        helper.setText(R.id.tv_shop_name, item.getShopName());
        helper.setText(R.id.tv_shop_address, item.getRealDetailAddress());
        // The phone row is shown only when a mobile number exists. setConcatText adds the label
        // before it.
        helper.setGone(R.id.tv_distance1, !StringUtils.isEmpty(item.getMobile()));
        TextView phoneTv = helper.getView(R.id.tv_distance1);
        TextViewUtils.setConcatText(phoneTv, "门店电话：", item.getMobile());
        ImageView select = helper.getView(R.id.select);
        // Both branches set the marker image, so a recycled row does not keep another shop's
        // marker.
        if (item.isSelected()) {
            select.setImageResource(R.drawable.shop_selected);
        } else {
            select.setImageResource(R.drawable.shop_disabled);
        }
    }
}
