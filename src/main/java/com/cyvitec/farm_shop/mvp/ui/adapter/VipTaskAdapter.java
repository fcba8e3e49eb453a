/*
 * Binds each task row as a wide image whose box is the screen width less 20 dp. The box height
 * follows the image's real aspect ratio, and the row background depends on the row's adapter
 * position.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.VipTask;

import lib.core.base.util.PriceFormatter;
import app.util2.ScreenUtils2;
import app.ui.image.ImageLoader2;

import java.util.List;

public class VipTaskAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<VipTask, BaseViewHolder> {
    public VipTaskAdapter(List<VipTask> tasks) {
        super(2131493034, tasks);
    }

    @Override
    public void convert(BaseViewHolder helper, VipTask item) {
        ImageView imageView = helper.getView(R.id.content);
        final int width = ScreenUtils2.getScreenWidth(mContext) - ScreenUtils2.dp2px(20);
        int height;
        // Both real dimensions must be positive to use their ratio; otherwise the height is half
        // the width, e.g. 500 px for a 1000 px box.
        if (item.getImgRealWidth() > 0 && item.getImgRealHeight() > 0) {
            height = (int) (width * PriceFormatter.divide(item.getImgRealHeight(), item.getImgRealWidth()));
        } else {
            height = (int) (width * 0.5f);
        }
        // The cast requires the image's parent to be a ConstraintLayout; any other parent type
        // throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        // Only a row whose adapter position equals the data size gets the background resource;
        // every other row is reset to white, so recycled rows drop it.
        if (helper.getAdapterPosition() == getData().size()) {
            helper.setBackgroundRes(R.id.root, 2131230854);
        } else {
            helper.setBackgroundColor(R.id.root, Color.WHITE);
        }
        ImageLoader2.loadWithPlaceholder(mContext,
                imageView,
                item.getImgUrl(),
                2131231275);
    }
}
