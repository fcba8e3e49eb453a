/*
 * Lists commodities with their earliest-arrival message. Each row shows an image, the name joined
 * with the spec, and the text from getEarliestTimeMsg.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.ui.widget.TagTextView;

import app.ui.image.ImageLoader2;

import java.util.List;

/**
 * 最早到货适配器
 */

public class CommodityEarliestAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {

	public CommodityEarliestAdapter(List<Commodity> data) {
		super(R.layout.xml_item_earliest, data);
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, Commodity item) {
		ImageView mImageView = helper.getView(R.id.iv_url);
		// An empty or null URL loads the placeholder drawable directly, with no URL request.
		// Otherwise the same drawable serves as the placeholder while the image loads.
		if (TextUtils.isEmpty(item.getImageUrl())) {
			ImageLoader2.loadResource(mImageView.getContext(), mImageView, R.drawable.icon_goods_placeholder);
		} else {
			ImageLoader2.loadWithPlaceholder(mImageView.getContext(), mImageView, item.getImageUrl(), R.drawable
					.icon_goods_placeholder);
		}
		((TagTextView) helper.getView(R.id.tv_text)).setTagsAndText(item.getCommodityName() + " " + item.getCommoditySpec(), null);
		helper.setText(R.id.tv_userContent, item.getEarliestTimeMsg());
	}

}
