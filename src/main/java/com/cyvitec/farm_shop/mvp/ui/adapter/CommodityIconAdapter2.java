/*
 * Shows small icons from plain image URL strings. It reuses the small-icon layout but hides its
 * text label on every bind.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;

import common.toolkit.base.check.RegexUtils;

import java.util.List;

/**
 * 商品图标适配器(只显示图片)
 */

public class CommodityIconAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommodityIconAdapter2(@Nullable List<String> data) {
        super(R.layout.xml_item_small_icon, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView mImageView = helper.getView(R.id.iv_url);
        // Empty URLs set the placeholder directly, with no Glide request. Non-empty ones load with
        // that placeholder shown while loading and on error.
        if (RegexUtils.isEmpty(item)) {
            mImageView.setImageResource(R.drawable.icon_goods_placeholder);
        } else {
            Glide.with(mContext)
                    .load(item)
                    .placeholder(R.drawable.icon_goods_placeholder)
                    .error(R.drawable.icon_goods_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
        }
        TextView tv = helper.getView(R.id.tv_userContent);
        // These items carry no presale flag, so the shared layout's label is hidden
        // unconditionally.
        tv.setVisibility(View.GONE);
    }

}
