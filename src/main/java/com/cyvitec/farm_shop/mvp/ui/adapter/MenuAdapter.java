/*
 * Binds ImageMenu entries into menu cells. The icon comes straight from a drawable resource id,
 * the count text is handed to StringUtils.setCountText, and the title is set as plain text.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.ImageMenu;

import app.util2.StringUtils;

public class MenuAdapter extends BaseQuickAdapter<ImageMenu, BaseViewHolder> {
    protected MenuAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, ImageMenu item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        // getImgRes must return a valid drawable resource id, because setImageResource loads it
        // directly.
        imageView.setImageResource(item.getImgRes());
        TextView textView = helper.getView(R.id.tv_count);
        StringUtils.setCountText(textView, item.getCount());
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
