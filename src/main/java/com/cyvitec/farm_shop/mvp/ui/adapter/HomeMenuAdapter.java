/*
 * Binds each ModelItem of the home menu into an item_home_menu cell, setting its label text and
 * loading its picture URL into the icon through ImageLoader2. The cell size comes from the layout
 * alone, since no width is set here.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.ModelItem;

import app.ui.image.ImageLoader2;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<ModelItem, BaseViewHolder> {


    public HomeMenuAdapter(List<ModelItem> data) {
        super(R.layout.item_home_menu, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ModelItem item) {
        helper.setText(R.id.tv_menu_label, item.getLabel());
        ImageView ivMenuIcon = helper.getView(R.id.iv_menu_icon);
        ImageLoader2.load2(mContext, ivMenuIcon, item.getPicUrl());
    }
}
