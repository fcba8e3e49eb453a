/*
 * Binds Shop rows in two layouts chosen by each item's view type. Type 0 shows a detail card with
 * a purchase tag, name, address, phone line and selection checkbox. Type 1 shows only the shop
 * name. convert routes by holder view type and leaves any other type unbound.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;

import app.mobile.common.check.RegexUtils;
import app.util2.TextViewUtils;

import java.util.List;

public class SelectShopAdapter extends BaseMultiItemQuickAdapter<Shop, BaseViewHolder> {
    public SelectShopAdapter(@Nullable List<Shop> data) {
        super(data);
        addItemType(0, R.layout.item_select_shop);
        addItemType(1, R.layout.item_select_shop_name);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Shop item) {
        switch (helper.getItemViewType()){
            case 0:
                convertShopDetail(helper, item);
                break;
            case 1:
                convertShopName(helper, item);
                break;
        }
    }

    public final void convertShopDetail(BaseViewHolder helper, Shop item) {
        // In this adapter library setGone(id, true) shows the view and false sets it GONE, so the
        // tag appears only when getIfPurchase returns 1.
        helper.setGone(R.id.tv_addressTag, item.getIfPurchase() == 1);
        helper.setText(R.id.tv_shop_name, item.getShopName());
        helper.setText(R.id.tv_address, item.getRealDetailAddress());
        // The phone line stays visible only when the mobile passes RegexUtils.isMobileNumber. The
        // next line sets its prefixed text in either case.
        helper.setGone(R.id.tv_phone, RegexUtils.isMobileNumber(item.getMobile()));
        TextViewUtils.setConcatText(helper.getView(R.id.tv_phone), "门店电话：", item.getMobile());

        ImageView iv_select = helper.getView(R.id.iv_select);
        if (item.isSelected()) {
            iv_select.setImageResource(R.mipmap.icon_checkbox_selected);
        } else {
            iv_select.setImageResource(R.mipmap.icon_checkbox_normal);
        }
    }

    public final void convertShopName(BaseViewHolder helper, Shop item) {
        helper.setText(R.id.tv_title, item.getShopName());
    }
}
