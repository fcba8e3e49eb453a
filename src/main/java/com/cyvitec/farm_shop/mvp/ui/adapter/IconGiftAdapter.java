/*
 * Shows a list of image URLs as gift icons with the recycle_item_icon_gift layout and registers no
 * click handling. The urls and context fields must be set before attachment, because getItemCount
 * calls urls.size() and onCreateViewHolder inflates through context.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cyvitec.farm_shop.R;

import app.util2.StringUtils;

import java.util.List;

public class IconGiftAdapter  extends RecyclerView.Adapter<IconGiftAdapter.ImageHolder> {


    public List<String> urls;
    public Context context;


    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_item_icon_gift, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder,  int position) {
        // For an empty string the default picture is set directly and no request is made. Any
        // other value is loaded with that same picture as placeholder and error image, and is
        // cached on disk in both source and transformed form.
        if (StringUtils.isEmpty(urls.get(position))) {
            holder.imageView.setImageResource(R.drawable.pic_default);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.pic_default)
                    .error(R.drawable.pic_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(urls.get(position))
                    .apply(options)
                    .into(holder.imageView);
        }

    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            // The icon view is looked up once per holder and reused on every rebind.
            imageView = itemView.findViewById(R.id.icon);
        }
    }

}
