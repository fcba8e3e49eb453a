/*
 * Shows a grid of thumbnails from ImgBean items through a plain RecyclerView adapter.
 * onCreateViewHolder inflates grid_item_layout, the holder keeps its grid_item image view, and
 * onBindViewHolder loads each thumbnail with Glide. One optional listener, set through
 * setOnItemClickListener, receives each tap with the view and the position.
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
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.ImgBean;

import app.util2.ListUtils;

import java.util.List;

public class IconGridAdapter extends RecyclerView.Adapter<IconGridAdapter.IconGridViewHolder> {

    public Context context;
    public List<ImgBean> images;

    public IconGridAdapter(Context context, List<ImgBean> images) {
        this.context = context;
        this.images = images;
    }

    /**
     * This listener is optional, and taps are ignored while it is null. It can be set or replaced
     * at any time, because each click reads the field when the tap happens.
     */
    public IconGridItemClickListener onItemClickListener;


    public interface IconGridItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(IconGridAdapter.IconGridItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public IconGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item_layout, parent, false);
        return new IconGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IconGridAdapter.IconGridViewHolder holder, int position) {
         // An empty thumbnail skips Glide and shows the failure drawable directly. Otherwise the
         // same drawable serves as both placeholder and error image, and Glide caches both source
         // and resized data on disk.
         if (ListUtils.isEmptyString(images.get(position).getThumbnailImg())) {
             holder.image.setImageResource(R.drawable.image_load_fail);
         } else {
             Glide.with(this.context).load(images.get(position).getThumbnailImg())
                 .placeholder(R.drawable.image_load_fail)
                 .error(R.drawable.image_load_fail)
                 .diskCacheStrategy(DiskCacheStrategy.ALL)
                 .into(holder.image);
         }
         // A new listener is attached on every bind, replacing the previous one on this recycled
         // view. It passes the position this row was bound with.
         holder.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (onItemClickListener != null) {
                     onItemClickListener.onItemClick(v, position);
                 }
             }
         });

    }


    @Override
    public int getItemCount() {

        // The image list must not be null, because its size is read directly.
        return images.size();
    }


    public class IconGridViewHolder extends RecyclerView.ViewHolder  {
        public ImageView image;

        public IconGridViewHolder(View itemView) {
            super(itemView);
            // grid_item must exist in grid_item_layout; otherwise image is null and binding fails.
            this.image = itemView.findViewById(R.id.grid_item);
        }
    }

}
