/*
 * Shows a strip of small commodity icons. Each CommoditiesBean image is loaded with Glide, and the
 * label is shown only for presale items.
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
import com.cyvitec.farm_shop.mvp.model.entity.CommoditiesBean;

import java.util.List;

/**
 * 商品图标适配器
 */

public class CommodityIconAdapter extends BaseQuickAdapter<CommoditiesBean, BaseViewHolder> {

	public CommodityIconAdapter(@Nullable List<CommoditiesBean> data) {
		super(R.layout.xml_item_small_icon, data);
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, CommoditiesBean item) {
		ImageView mImageView = helper.getView(R.id.iv_url);
		// The placeholder drawable is used both while loading and on error. DiskCacheStrategy.ALL
		// keeps both the original and the transformed data on disk.
		Glide.with(mContext)
				.load(item.getImageUrl())
				.placeholder(R.drawable.icon_goods_placeholder)
				.error(R.drawable.icon_goods_placeholder)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);

		TextView tv = helper.getView(R.id.tv_userContent);
		// Only a getIsPresale() value of 1 shows the label. Every other value hides it, which also
		// resets recycled rows.
		if (item.getIsPresale() == 1) {
			tv.setVisibility(View.VISIBLE);
		} else {
			tv.setVisibility(View.GONE);
		}
	}

}
