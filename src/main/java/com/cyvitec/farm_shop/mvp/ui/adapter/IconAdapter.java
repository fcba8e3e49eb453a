/*
 * Shows a list of image URLs as icons and reports taps on them to an optional listener. The urls
 * and context fields must be assigned before the adapter is attached, because getItemCount calls
 * urls.size() and onCreateViewHolder inflates through context. The listener field is read when a
 * tap happens, so it can be set after binding.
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

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.ImageHolder> {


    public List<String> urls;
    public Context context;


    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_item_icon, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // An empty URL skips the network load and shows the default picture directly. Any other
        // value is loaded by Glide with the same picture as placeholder and error image, and disk
        // caching covers both the source data and the transformed data.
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
        // The listener receives the position captured at bind time, not the holder's current
        // adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.icon);
        }
    }

    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

}
