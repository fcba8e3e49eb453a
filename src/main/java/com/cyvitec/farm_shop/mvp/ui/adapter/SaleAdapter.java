/*
 * Renders refund records as rows showing an image, name, status badge, date, quantity, amount and
 * optional processing method, and forwards row taps to an optional listener. The items and context
 * fields are public and set by the caller. A null items list yields no rows, while context is
 * needed for inflation and for Glide. Every bind rewrites the row's views from the record at that
 * position.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.SaleBean;

import app.util2.DateUtils2;
import app.util2.StringUtils;

import java.util.List;

public class SaleAdapter extends RecyclerView.Adapter<SaleAdapter.SaleHolder> {
    public List<SaleBean> items;
    public Context context;

    @NonNull
    @Override
    public SaleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.recycle_item_sale, parent, false);
        return new SaleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SaleHolder holder, final int position) {
        // Only the first row shows the divider, and the else branch hides it again on recycled
        // holders.
        if (position == 0) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }

        // Status "0" (pending) uses the background_status_red drawable, and "1" (refunded) and "2"
        // (cancelled) use background_status_gary. A null status makes the switch throw
        // NullPointerException. Any other value leaves the badge text, color and background as
        // last set on this holder.
        switch (items.get(position).getStatus()) {
            case "0":
                holder.statusView.setText("申请中");
                holder.statusView.setTextColor(0xff95cf19);
                holder.statusView.setBackgroundResource(R.drawable.background_status_red);
                break;
            case "1":
                holder.statusView.setText("已退款");
                holder.statusView.setTextColor(0xff999999);
                holder.statusView.setBackgroundResource(R.drawable.background_status_gary);
                break;
            case "2":
                holder.statusView.setText("已取消");
                holder.statusView.setTextColor(0xff999999);
                holder.statusView.setBackgroundResource(R.drawable.background_status_gary);
                break;
        }

        holder.nameView.setText(items.get(position).getCommodityAppName());

        // getReturnDate must be a decimal long that DateUtils2.formatMillis accepts. The parsing
        // sits outside the try, so a NumberFormatException leaves onBindViewHolder. Only errors
        // raised by the formatting are caught and logged, and in that case the date text is left
        // unchanged.
        long aLong = Long.parseLong(items.get(position).getReturnDate());
        try {
            holder.dateView.setText("申请日期:" + DateUtils2.formatMillis(aLong, "yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.numberView.setText("数量:" + items.get(position).getNumber());
        holder.amountView.setText("退款:¥" + items.get(position).getTotalAmount());

        // A null process hides the processing line. Otherwise the line is filled with the process
        // name after its label and shown again, so a recycled holder does not keep it hidden.
        if (items.get(position).getProcess() == null) {

            holder.processView.setVisibility(View.GONE);
        } else {
            holder.processView.setText("处理方式：" + items.get(position).getProcess().getProcessName());
            holder.processView.setVisibility(View.VISIBLE);
        }
        // An empty picture URL sets the default picture without a request. Otherwise Glide loads
        // the picture with that default as placeholder and error image and caches on disk.
        if (StringUtils.isEmpty(items.get(position).getCommodityPicUrl())) {
            holder.imageView.setImageResource(R.drawable.pic_default);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.pic_default)
                    .error(R.drawable.pic_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(items.get(position).getCommodityPicUrl())
                    .apply(options)
                    .into(holder.imageView);
        }

        // The listener receives the final position captured when this row was bound.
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
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    public class SaleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public View dividerView;
        public TextView nameView;
        public TextView statusView;
        public TextView amountView;
        public TextView dateView;
        public TextView numberView;
        public TextView processView;

        public SaleHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            nameView = itemView.findViewById(R.id.name);
            statusView = itemView.findViewById(R.id.status);
            amountView = itemView.findViewById(R.id.amount);
            dateView = itemView.findViewById(R.id.date);
            numberView = itemView.findViewById(R.id.number);
            processView = itemView.findViewById(R.id.process);
            dividerView = itemView.findViewById(R.id.divider);
        }
    }


    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
