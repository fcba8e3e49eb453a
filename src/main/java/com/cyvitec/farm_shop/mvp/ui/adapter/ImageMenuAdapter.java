/*
 * Binds a row of ImageMenu entries into item_image_menu cells. Each cell's width comes from the
 * screen width and the adapter's item count, its icon comes from a local resource or a URL, and it
 * shows a count badge and a title. The item count is read from mData on every bind, so cell widths
 * follow the current list size.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.ImageMenu;

import app.util2.ScreenUtils2;
import app.util2.TextViewUtils;
import app.ui.image.ImageLoader2;

import java.util.List;

public class ImageMenuAdapter extends BaseQuickAdapter<ImageMenu, BaseViewHolder> {

    public ImageMenuAdapter(List<ImageMenu> data) {
        super(R.layout.item_image_menu, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ImageMenu item) {

        ConstraintLayout container = helper.getView(R.id.container);
        int width = ScreenUtils2.getScreenWidth(mContext);

        // dp2px(20) is the horizontal space kept free; at density 3 it is 60 px.
        int padding = ScreenUtils2.dp2px(20);

        // More than four items gives five cells per width, and four or fewer gives four. On a 1080
        // px screen at density 3 that is (1080-60)/5 = 204 px or (1080-60)/4 = 255 px.
        if (mData!=null && mData.size() > 4) {
            int size = (width - padding)/5;
            container.getLayoutParams().width = size;
        } else {
            int size = (width - padding)/4;
            container.getLayoutParams().width = size;
        }


        ImageView imageView = helper.getView(R.id.iv_menu_icon);
        // A local resource id takes precedence over the URL. With neither, the view is cleared
        // (pending load cancelled, remembered URL dropped) so a recycled row does not show its
        // previous image.
        if (item.getImgRes() >0) {
            ImageLoader2.loadResource(mContext, imageView, item.getImgRes());
        } else if (TextViewUtils.isNotEmpty(item.getImgUrl())){
            ImageLoader2.loadWithPlaceholder(mContext, imageView, item.getImgUrl(), R.drawable.image_load_fail);
        } else {
            Glide.with(mContext).clear(imageView);
            imageView.setTag(null);
            imageView.setImageDrawable(null);
        }


        TextView tvNotice = helper.getView(R.id.tv_notice);
        // The count is passed to setCountText without formatting, and that method alone decides
        // the badge text.
        TextViewUtils.setCountText(tvNotice, item.getCount());

        helper.setText(R.id.tv_item_title, item.getTitle());
    }
}
