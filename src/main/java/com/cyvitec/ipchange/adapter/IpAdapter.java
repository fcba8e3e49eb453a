/*
 * Shows a list of IpEntry rows in a RecyclerView and reports taps. setData swaps the whole list
 * and redraws every row. onBindViewHolder fills each row from the entry at its position and wires
 * the row's tap to the listener from setOnItemClickListener; the listener field is read when the
 * tap happens, so it can be set or replaced at any time.
 */
package com.cyvitec.ipchange.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;

import java.util.List;

import app.velvidor.entry.IpEntry;

/**
 * Rows of stored server addresses for IpListDialog: the address as text, the checked one (the
 * address in use) ticked. A tap hands the row's entry to the listener.
 */
public class IpAdapter extends RecyclerView.Adapter<IpAdapter.ViewHolder> {

    public interface ItemClickListener {
        /**
         * data is the tapped row's IpEntry, holder is the clicked row view, and position is the
         * row's adapter position when the tap happens.
         */
        void onItemClick(Object data, View holder, int position);
    }

    public Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    public List<IpEntry> data;
    public ItemClickListener listener;

    public IpAdapter(Context context, List<IpEntry> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<IpEntry> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ipc_item_ip, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured as final for the click listener below, so a tap reports the entry that was
        // bound to the row, while the position is read fresh at tap time.
        final IpEntry entry = data.get(position);
        holder.ipText.setText(toAddress(entry));
        holder.checkBox.setChecked(entry.isChecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is read when the tap happens, so it follows rows that
                    // have moved since binding, and it can be RecyclerView.NO_POSITION while the
                    // row is being removed.
                    listener.onItemClick(entry, v, holder.getAdapterPosition());
                }
            }
        });
    }

    /** The entry joined the way IpListStore.getCheckedAddress joins it: head + ip + ":" + port. */
    public static String toAddress(IpEntry entry) {
        String port = entry.getPort();
        return entry.getHead() + entry.getIp()
                + (TextUtils.isEmpty(port) ? "" : (port.contains(":") ? port : (":" + port)));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ipText;
        public CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ipText = itemView.findViewById(R.id.tvIp);
            checkBox = itemView.findViewById(R.id.cbChecked);
        }
    }
}
