/*
 * Lays out a vertical strip of long images at full screen width. Each ImageInfo's height is scaled
 * to its stored width-to-height ratio before its URL is loaded at low priority through
 * ImageLoader2.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.ImageInfo;

import app.util2.ScreenUtils2;
import app.ui.image.ImageLoader2;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {

    public Context context;

    public ImageAdapter(Context context, List<ImageInfo> data) {
        super(R.layout.item_long_image, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ImageInfo item) {

        ImageView imageView = helper.getView(R.id.iv_long);

        /**
         * 根据图片的宽度等比例缩放 高度
         */

        int width = ScreenUtils2.getScreenWidth(context);
        imageView.getLayoutParams().width = width;
        // tp is the width-to-height ratio, and the height is the width divided by it. A 1500 x 750
        // picture gives 2, and on a 1080 px screen a 540 px tall view. The size is set before
        // loading, so the row already has its final height while the image arrives.
        float tp = item.getLongPicWidth() / item.getLongPicHeight();
        int height = (int) ((float) width / tp);
        imageView.getLayoutParams().height = height;
        ImageLoader2.loadWithPriority(context, imageView, item.getLongPicUrl(), Priority.LOW);
    }
}
