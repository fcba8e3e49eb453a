/*
 * Shows each SellingPoint as a text row with an optional icon loaded from its URL. Every row
 * except the last has a divider under it.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.SellingPoint;

import app.ui.image.ImageLoader2;

import java.util.List;

public class SellingPointAdapter extends BaseQuickAdapter<SellingPoint, BaseViewHolder> {
    public SellingPointAdapter(List<SellingPoint> list) {
        super(R.layout.item_selling_point, list);
    }

    @Override
    public void convert(BaseViewHolder helper, SellingPoint item) {
        helper.setText(R.id.tv_text, item.getSellingPoint());
        ImageView img_icon = helper.getView(R.id.img_icon);
        // TextUtils.isEmpty treats null and an empty string alike, so either hides the icon with
        // GONE and skips the image load.
        if (TextUtils.isEmpty(item.getIconUrl())) {
            img_icon.setVisibility(View.GONE);
        } else {
            img_icon.setVisibility(View.VISIBLE);
            ImageLoader2.loadWithPlaceholder(mContext, img_icon, item.getIconUrl(), R.mipmap.img_placeholder_product);
        }

        // Compares the adapter position with the item count minus one. With three rows, position 2
        // hides its divider and positions 0 and 1 show theirs.
        if (helper.getAdapterPosition() == getItemCount()-1) {
            helper.setGone(R.id.divider, false);
        } else {
            helper.setGone(R.id.divider, true);
        }
    }
}
