/*
 * Binds first-level category cells. Each cell shows the category name and big picture, and the
 * item's own selected flag switches it between a highlighted and a normal color scheme.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ruffian.library.widget.RImageView;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.FirstCategory;

import app.ui.image.ImageLoader2;

import java.util.List;

public class CategoryOneAdapter extends BaseQuickAdapter<FirstCategory, BaseViewHolder> {
    /**
     * Used for image loading and color lookups on every bind.
     */
    public Context context;

    public CategoryOneAdapter(List<FirstCategory> data, Context context) {
        super(R.layout.item_first_category, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, FirstCategory item) {
        TextView name = helper.getView(R.id.tv_first_category_name);
        RImageView photo = helper.getView(R.id.riv_first_category_pic);
        name.setText(item.getFirstDisplayedLevelName());
        // With no big picture the load is skipped and the image view is cleared: a pending load is
        // cancelled and the remembered URL dropped, so a later bind of that URL loads it again.
        if (item.getFirstDisplayedLevelBigPic() != null) {
            ImageLoader2.load2(context, photo, item.getFirstDisplayedLevelBigPic());
        } else {
            Glide.with(context).clear(photo);
            photo.setTag(null);
            photo.setImageDrawable(null);
        }
        // Selection is read from the item itself, so changing the highlight means updating the
        // item's flag and rebinding. The adapter keeps no selected index.
        if (item.isSelected()) {
            photo.d(ContextCompat.getColor(context, R.color.grorry_category));
            name.setTextColor(ContextCompat.getColor(context, R.color.white));
            name.setBackgroundResource(R.drawable.bg_white_chixu);
        } else {
            photo.d(ContextCompat.getColor(context, R.color.category1_logo_normal));
            name.setTextColor(ContextCompat.getColor(context, R.color.black3));
            // The unselected name background uses the same color passed to the picture call above.
            name.setBackgroundColor(context.getResources().getColor(R.color.category1_logo_normal));
        }
    }


}
