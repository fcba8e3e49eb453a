/*
 * Binds menu ModelItems into item_home_menu_free cells. The width of each cell is set from the
 * screen width on every bind, before its label is set and its icon URL is loaded through
 * ImageLoader2.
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

public class HomeMenuFreeAdapter extends BaseQuickAdapter<ModelItem, BaseViewHolder> {

    public HomeMenuFreeAdapter(List<ModelItem> data) {
        super(R.layout.item_home_menu_free, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ModelItem item) {

        ConstraintLayout container = helper.getView(R.id.container);
        int width = ScreenUtils2.getScreenWidth(mContext);

        // Six cells fit per screen width, with 20 px added before dividing: a 1080 px screen gives
        // (1080+20)/6 = 183 px per cell. Because the width is reset on each bind, recycled cells
        // always match the current screen width.
        int size = (width+20)/6;
        container.getLayoutParams().width = size;

        helper.setText(R.id.tv_menu_label, item.getLabel());
        ImageView ivMenuIcon = helper.getView(R.id.iv_menu_icon);
        ImageLoader2.load2(mContext, ivMenuIcon, item.getPicUrl());
    }
}
