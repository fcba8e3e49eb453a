/*
 * Renders category tab rows, styling each name by its selection flag. The context field must be
 * set before binding, because convert passes it to ColorUtils for both text colors.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;

import common.base.core.entity.TabItem;
import com.lonn.core.util.ColorUtils;

public class CategoryTabAdapter extends BaseQuickAdapter<TabItem, BaseViewHolder> {


    public Context context;

    protected CategoryTabAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, TabItem item) {
        TextView showText = helper.getView(R.id.tv_name);
        // Both branches set the text color and the background, so a recycled row never keeps the
        // previous tab's selected look.
        if (item.isSelected()) {
            showText.setTextColor(ColorUtils.getColor(context, R.color.app_font_bt_red));
            showText.setBackgroundResource(R.drawable.color_white_background);
        } else {
            showText.setTextColor(ColorUtils.getColor(context, R.color.app_font_dark));
            showText.setBackgroundResource(R.drawable.background_gary);
        }
        helper.setText(R.id.tv_name, item.getName());
    }
}
