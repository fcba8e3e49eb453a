/*
 * Lists after-sale reason options as text rows and reports row taps to an optional listener. Each
 * bind sets the option name and attaches a click handler that passes the position given at bind
 * time to the listener, if one was set with setListener.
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
import com.cyvitec.farm_shop.mvp.model.entity.ReasonBean;

import java.util.List;

/**
 * 售后原因
 */
public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder>{
    private Context context;
    private List<ReasonBean> items;
    private ItemClickListener listener;

    public ReasonAdapter(Context context, List<ReasonBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reason, parent, false);
        return new ReasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder holder, final int position) {
        holder.nameView.setText(items.get(position).getOptionName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap does nothing.
                if(listener != null){
                    listener.onItemClick(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return items == null?0:items.size();
    }

    public class ReasonViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setListener(ItemClickListener itemClickListener){
        this.listener = itemClickListener;
    }

    public interface ItemClickListener{
        void onItemClick(View view,int position);
    }
}
