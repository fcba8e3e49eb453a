/*
 * Shows each Avatar image in a cell and marks the selected avatar with a circular background,
 * using the adapter's own mContext for image loading.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Avatar;

import app.ui.image.ImageLoader2;

import java.util.List;

/**
 * 头像
 */

public class AvatarAdapter extends BaseQuickAdapter<Avatar, BaseViewHolder> {

    public AvatarAdapter(List<Avatar> data) {
        super(R.layout.item_myinfo_avatar, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Avatar item) {
        ImageView img = helper.getView(R.id.imageView);


        ImageLoader2.load2(mContext, img, item.getUrl());

        // Both branches set the background so a recycled cell does not keep the selection ring of
        // an earlier avatar.
        if (item.isSelected()) {
            img.setBackgroundResource(R.drawable.circle_avatar_select);
        } else {
            img.setBackgroundColor(Color.TRANSPARENT);
        }

    }
}
