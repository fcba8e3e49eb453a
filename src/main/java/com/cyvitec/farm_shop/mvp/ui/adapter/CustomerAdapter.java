/*
 * Shows a vertical list of customer filter entries as one rounded white card: each row shows its
 * item's title, and rows are split by dividers except after the last. The first and last rows get
 * top- and bottom-rounded backgrounds. Row clicks are passed with their position to a listener set
 * through setClickListener, which may be absent.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.CustomerItem;

import java.util.ArrayList;
import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder> {
    public Context context;
    public List<CustomerItem> items = new ArrayList<>();
    public CustomerItemClickListener clickListener;


    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it appear after the
     * next notify call.
     */
    public CustomerAdapter(Context context, List<CustomerItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.customer_filter_item, parent, false);
        return new CustomerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerViewHolder customerViewHolder, final int position) {
        // The divider is hidden only on the last row and shown again on other rows, because
        // recycled holders keep the state of their previous row.
        if(items.size() == position + 1)
            customerViewHolder.divider.setVisibility(View.GONE);
        else
            customerViewHolder.divider.setVisibility(View.VISIBLE);
        // With three items, row 0 gets the top-rounded shape, row 1 plain white and row 2 the
        // bottom-rounded shape. A one-item list first takes the top shape here and is then
        // overridden below with the fully rounded one.
        if (position==0)
            customerViewHolder.layout.setBackgroundResource(R.drawable.round_white_top);
        else if (position + 1 == items.size())
            customerViewHolder.layout.setBackgroundResource(R.drawable.round_white_bottom);
        else customerViewHolder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
        if(items.size()==1){
            customerViewHolder.layout.setBackgroundResource(R.drawable.back_white_round);
        }
        customerViewHolder.title.setText(items.get(position).getTitle());
        customerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, and nothing is reported while no
                // listener is set.
                if (clickListener != null) clickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Does nothing, and does not refresh, when the given list is null; otherwise the given list
     * is stored as is and every row is rebound.
     */
    public void setItems(List<CustomerItem> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public class CustomerViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout layout;
        public View divider;

        public CustomerViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            layout = itemView.findViewById(2131297043);
            divider = itemView.findViewById(R.id.divider);
        }
    }


    public void setClickListener(CustomerItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface CustomerItemClickListener {
        void onItemClick(View view, int position);
    }
}
