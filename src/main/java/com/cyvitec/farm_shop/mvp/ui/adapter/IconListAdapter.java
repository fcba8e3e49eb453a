/*
 * Binds a list of image URL strings into rows of the item_icon layout, showing one icon per row.
 * convert sets the medical_tips drawable directly for an empty entry. Otherwise Glide loads the
 * string into iv_icon, showing that same drawable while it loads and if it fails, and caches the
 * result on disk.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;

import java.util.List;

public class IconListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public IconListAdapter(@Nullable List<String> data) {
        super(R.layout.item_icon, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // An empty item never reaches Glide, so the row shows the fallback drawable at once
        // instead of starting a request that would fail.
        if (StringUtils.isEmpty(item)) {
            helper.setImageResource(R.id.iv_icon, R.drawable.medical_tips);
        } else {
            Glide.with(mContext).load(item)
                    .placeholder(R.drawable.medical_tips)
                    .error(R.drawable.medical_tips)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) helper.getView(R.id.iv_icon));
        }
    }

}
