/*
 * Supplies banner pages for BaseBannerAdapter. For each ModelItem, createView inflates
 * item_viewpage, takes its iv child as a CircleImageView, and starts a Glide load of the item's
 * picture URL with high priority and full disk caching.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lonn.core.adapter.BaseBannerAdapter;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.ModelItem;
import com.cyvitec.farm_shop.mvp.ui.widget.CircleImageView;

import java.util.List;

public class ImageBannerAdapter  extends BaseBannerAdapter<ModelItem>{

    public ImageBannerAdapter(Context context, List<ModelItem> listData) {
        super(context, listData);
    }

    @Override
    public View createView(ModelItem item, Context context) {
        // The layout is inflated with no parent, and the returned view is the iv child, not the
        // inflated root. iv must be a CircleImageView, or this cast throws.
        CircleImageView view = (CircleImageView) LayoutInflater.from(context).inflate(R.layout.item_viewpage, null, false).findViewById(R.id.iv);
        Glide.with(context).load(item.getPicUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .into(view);
        return view;
    }
}
