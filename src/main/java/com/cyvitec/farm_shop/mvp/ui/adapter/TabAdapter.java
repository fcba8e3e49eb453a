/*
 * Binds a row of search tabs, each with a name, an underline indicator and, at position 2 only, a
 * sort icon. Checked tabs show the indicator and use one fixed text colour, while unchecked tabs
 * hide it and use another. A tap on a tab's container reaches the listener set through
 * setOnTabClickListener, together with the bound position. setTabs swaps in a new list and rebinds
 * all tabs.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.TabSearchBean;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder>{

    public Context context;
    /**
     * Each bean supplies the name and the checked flag, and for position 2 also the sort status.
     */
    public List<TabSearchBean> tabs;
    public OnTabClickListener onTabClickListener;

    public TabAdapter(Context context, List<TabSearchBean> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, final int position) {
        holder.title.setText(tabs.get(position).getName());
        // The indicator goes INVISIBLE rather than GONE when unchecked, so it keeps its space in
        // the layout.
        if (tabs.get(position).isCheck()) {
            holder.indicator.setVisibility(View.VISIBLE);
            holder.title.setTextColor(Color.parseColor("#95CF19"));
        } else {
            holder.indicator.setVisibility(View.INVISIBLE);
            holder.title.setTextColor(Color.parseColor("#333333"));
        }
        // Only the tab at position 2 carries a sort icon. Status 0 shows the neutral icon, 1 the
        // ascending icon and 2 the descending icon. Any other status keeps whatever image a
        // recycled view last had, although the icon is still made visible.
        if (position == 2) {
            switch (tabs.get(position).getStatus()) {
                case 0:
                    holder.icon.setImageResource(R.mipmap.icon_normal);
                    break;
                case 1:
                    holder.icon.setImageResource(R.mipmap.icon_ascend);
                    break;
                case 2:
                    holder.icon.setImageResource(R.mipmap.icon_descend);
                    break;
            }
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.INVISIBLE);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener, taps do nothing.
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // tabs must not be null, because its size is read directly.
        return tabs.size();
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_tab, parent, false);
        return new TabViewHolder(view);
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView title;
        public ImageView icon;
        public View indicator;

        public TabViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.tv_tab_name);
            icon = itemView.findViewById(R.id.iv_icon);
            indicator = itemView.findViewById(R.id.indicator);
        }
    }

    /**
     * Replaces the list and rebinds every tab, so the checked state and sort icons are redrawn
     * from the new beans.
     */
    public void setTabs(List<TabSearchBean> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    public interface OnTabClickListener {
        void onTabClick(View v, int position);
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }
}
