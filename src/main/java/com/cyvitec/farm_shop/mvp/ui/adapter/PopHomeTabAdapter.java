/*
 * Renders selectable tab chips. The selected flag picks the primary colour with a green outline,
 * or dark text with a light grey outline.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.SelectItem;

import com.lonn.core.util.ColorUtils;

import java.util.List;

public class PopHomeTabAdapter extends BaseQuickAdapter<SelectItem, BaseViewHolder> {

    /**
     * Used only to resolve colour resources in convert.
     */
    public Context context;

    public PopHomeTabAdapter(Context context, List<SelectItem> data) {
        super(R.layout.item_tab_news, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SelectItem item) {
        TextView itemView = helper.getView(R.id.tv_text);
        // Each bind sets both colour and background, so a reused holder always matches the item's
        // current flag.
        if (item.isSelected()) {
            itemView.setTextColor(ColorUtils.getColor(context, R.color.colorPrimary));
            itemView.setBackgroundResource(R.drawable.shape_corners_12dp_green_edage_1dp_green);
        } else {
            itemView.setTextColor(ColorUtils.getColor(context, R.color.color_323232));
            itemView.setBackgroundResource(R.drawable.shape_corners_12dp_eeeeee_edage_1dp_eeeeee);
        }
        helper.setText(R.id.tv_text, item.getTitle());
    }
}
