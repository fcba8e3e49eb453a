/*
 * Binds each benefit row with its name and loads its image from a URL through ImageLoader2,
 * passing a placeholder drawable id.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.VipRights;

import app.ui.image.ImageLoader2;

import java.util.List;

public class VipRightsAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<VipRights, BaseViewHolder> {
    public VipRightsAdapter(List<VipRights> tasks) {
        super(2131493033, tasks);
    }

    @Override
    public void convert(BaseViewHolder helper, VipRights item) {
        helper.setText(R.id.titleTv, item.getBenefitName());
        // The content view is taken as an ImageView, so the row layout must hold an ImageView
        // under that id.
        ImageView imageView = helper.getView(R.id.content);
        ImageLoader2.loadWithPlaceholder(mContext,
                imageView,
                item.getBenefitImgUrl(),
                2131231278);
    }
}
