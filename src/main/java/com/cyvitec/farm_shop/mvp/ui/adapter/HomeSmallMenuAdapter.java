/*
 * Binds ModelItems into item_home_small_menu cells for the small home menu. Each cell is given a
 * width from the screen width, then receives its label text and an icon loaded from the item's
 * picture URL through ImageLoader2.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.ModelItem;

import app.util2.ScreenUtils2;
import app.ui.image.ImageLoader2;

import java.util.List;

public class HomeSmallMenuAdapter extends BaseQuickAdapter<ModelItem, BaseViewHolder> {

    public HomeSmallMenuAdapter(List<ModelItem> data) {
        super(R.layout.item_home_small_menu, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ModelItem item) {


        ConstraintLayout container = helper.getView(R.id.container);
        int width = ScreenUtils2.getScreenWidth(mContext);

        // Six cells per screen width, with 20 px added before the division: on a 1080 px screen,
        // (1080+20)/6 = 183 px. Integer division drops any remainder.
        int size = (width+20)/6;
        container.getLayoutParams().width = size;

        helper.setText(R.id.tv_menu_label, item.getLabel());
        ImageView ivMenuIcon = helper.getView(R.id.iv_menu_icon);
        ImageLoader2.load2(mContext, ivMenuIcon, item.getPicUrl());
    }
}
