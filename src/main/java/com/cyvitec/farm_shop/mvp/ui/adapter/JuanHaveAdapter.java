/*
 * Binds coupon entities to item_juan_have rows. The adapter keeps its own list, which the
 * constructor fills and refreshData replaces before redrawing every row. Each bind sets the texts,
 * shows or hides the description, and decides whether the draw button is enabled. Taps on the name
 * and the button go to the listener with the row's position at the moment of the tap.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.HaveJuanEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupons the cart offers to draw (item_juan_have). A row shows the amount, name and validity;
 * tapping the name (text_root) and the draw button (text_consume_coins_exchange) are reported to
 * the OnItemActionListener with the row position. An open row (isShow) also shows the coupon's
 * description. The button can be tapped while the coupon is not yet taken (isChecked false) and
 * some are left to draw (limitQuantity above 0).
 */
public class JuanHaveAdapter extends RecyclerView.Adapter<JuanHaveAdapter.ViewHolder> {
    public final Context context;
    /**
     * The adapter's own list: the constructor and refreshData copy entries into it, so later
     * changes to the caller's list do not appear until refreshData is called again.
     */
    public final List<HaveJuanEntity> data = new ArrayList<>();
    public OnItemActionListener onItemActionListener;

    public JuanHaveAdapter(Context context, List<HaveJuanEntity> data) {
        this.context = context;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    /**
     * A null list clears the rows, leaving the adapter empty.
     */
    public void refreshData(List<HaveJuanEntity> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        // The whole list is redrawn, because a replaced list gives no finer change to report.
        notifyDataSetChanged();
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.onItemActionListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_juan_have, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HaveJuanEntity item = data.get(position);
        holder.amount.setText(item.getCouponAmountTips());
        holder.name.setText(item.getCouponName());
        holder.time.setText(item.getAvailableTime());
        holder.desc.setText(item.getCouponDesc());
        holder.desc.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
        // For example, isChecked false with limitQuantity 3 enables the button; limitQuantity 0,
        // or isChecked true, disables it and shows the taken label.
        boolean canDraw = !item.isChecked() && item.getLimitQuantity() > 0;
        holder.draw.setText(canDraw ? "立即领取" : "已领取");
        holder.draw.setEnabled(canDraw);
        // The listeners are set again on every bind, replacing those left by whatever row a
        // recycled holder showed before.
        holder.name.setOnClickListener(v -> report(v, holder));
        holder.draw.setOnClickListener(v -> report(v, holder));
    }

    private void report(View view, ViewHolder holder) {
        // The position is read when the tap happens, not when the row was bound, so a row that
        // moved since then reports its current index; NO_POSITION, during a pending layout change,
        // drops the tap.
        int position = holder.getAdapterPosition();
        if (onItemActionListener != null && position != RecyclerView.NO_POSITION) {
            onItemActionListener.onItemAction(view, position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemActionListener {
        void onItemAction(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView amount;
        public final TextView name;
        public final TextView time;
        public final TextView desc;
        public final TextView draw;

        public ViewHolder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.juan_amount);
            name = itemView.findViewById(R.id.text_root);
            time = itemView.findViewById(R.id.juan_time);
            desc = itemView.findViewById(R.id.juan_desc);
            draw = itemView.findViewById(R.id.text_consume_coins_exchange);
        }
    }
}
