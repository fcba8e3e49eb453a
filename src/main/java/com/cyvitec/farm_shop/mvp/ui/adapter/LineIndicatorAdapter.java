/*
 * Binds ModelItem entries into rows with an icon and a label, and forwards row taps to an optional
 * listener. The items and context fields are set by the caller. A null items list yields no rows,
 * but context must be set before the first view is created and any image is loaded. Each bind
 * reads the picture URL and the label from the item at the bound position.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.ModelItem;

import app.util2.StringUtils;

import java.util.List;

public class LineIndicatorAdapter extends RecyclerView.Adapter<LineIndicatorAdapter.ItemHolder> {
    public List<ModelItem> items;
    public Context context;

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.recycle_item_line_indicator, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // An empty picture URL sets pic_default_half directly. A non-empty URL is loaded with
        // dontTransform, so Glide applies no transformation to the result, and pic_default stands
        // in while loading and on error.
        if (StringUtils.isEmpty(items.get(position).getPicUrl())) {
            holder.icon.setImageResource(R.drawable.pic_default_half);
        } else {
            RequestOptions options = new RequestOptions()
                    .dontTransform()
                    .placeholder(R.drawable.pic_default)
                    .error(R.drawable.pic_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(items.get(position).getPicUrl())
                    .apply(options)
                    .into(holder.icon);
        }

        // Appending an empty string makes the label a String whatever type getLabel returns, so
        // setText receives text.
        holder.label.setText(items.get(position).getLabel() + "");
        // The tap handler sits on the root layout and passes the position captured at bind time.
        holder.layout.setOnClickListener(new View.OnClickListener() {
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
        // A null list counts as zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        public LinearLayout layout;
        public TextView label;
        public ImageView icon;


        public ItemHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.root);
            label = itemView.findViewById(R.id.label);
            icon = itemView.findViewById(R.id.image_icon);
        }
    }


    public LineIndicatorAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
