/*
 * Feeds ModelItem pictures to a banner carousel. onCreateHolder inflates one image layout and
 * wraps it in ImageViewHolder. onBindView then loads the item's picture URL into that image, using
 * a default banner drawable as the placeholder.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.ModelItem;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import app.ui.image.ImageLoader2;

import java.util.List;

public class BannerAdsAdapter extends BannerAdapter<ModelItem, RecyclerView.ViewHolder> {

    public final Context context;

    public BannerAdsAdapter(Context context, List<ModelItem> datas) {
        super(datas);

        this.context = context;
    }


    //创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = BannerUtils.getView(parent, R.layout.banner_item_iamge);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, ModelItem data, int position, int size) {
        // The cast holds because onCreateHolder only creates ImageViewHolder instances.
        ImageViewHolder imageHolder = (ImageViewHolder) holder;

        // The placeholder shows until the picture URL finishes loading.
        ImageLoader2.loadWithPlaceholder(context, imageHolder.image, data.getPicUrl(), R.drawable.banner_default);
    }


    /**
     * Keeps the banner image view found once at creation, so binds do not repeat findViewById.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.bannerImage);
        }
    }


}
