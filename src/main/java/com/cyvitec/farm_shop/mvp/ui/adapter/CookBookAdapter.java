/*
 * Shows cookbook cards whose image and name widths are a fixed fraction of the screen. Each card
 * loads the cookbook's default picture at low Glide priority. When getDefaultPicType() is 3, it
 * loads the default video URL instead.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentData;

import app.util2.ScreenUtils2;
import app.ui.image.ImageLoader2;

public class CookBookAdapter extends BaseQuickAdapter<DiscoveryFragmentData, BaseViewHolder> {


	public Context context;

	@Override
	public void convert(BaseViewHolder helper, DiscoveryFragmentData item) {
		ImageView imageView = helper.getView(R.id.iv_cookbook);
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		// Width is the screen width divided by 2.8, and height keeps a 1.7333333 width-to-height
		// ratio. For example, a 1080px screen gives 385px wide and 222px high.
		int width = (int) (ScreenUtils2.getScreenWidth(mContext) / 2.8f);
		params.width = width;
		params.height = (int) (width / 1.7333333f);
		imageView.setLayoutParams(params);

		TextView textView = helper.getView(R.id.tv_cookbook_name);
		// The name view gets the same width as the image so that its text lines up under the card.
		textView.getLayoutParams().width = width;
		textView.setText(item.getCookbookName());
		String url = item.getDefaultPicUrl();
		if (item.getDefaultPicType() == 3) {
			url = item.getDefaultVideoUrl();
		}
		ImageLoader2.loadWithPriority(context,imageView, url, Priority.LOW);
	}

	/**
	 * The constructor is protected and passes layout id 0, so instances come from subclasses or
	 * classes in this package.
	 */
	protected CookBookAdapter() {
		super(0);
	}

}
