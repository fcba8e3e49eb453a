package com.cyvitec.farm_shop.mvp.ui.tablayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.mvp.model.entity.SearchRuleBean;

import app.ui.widget.SearchRuleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link TabAdapter} 动态添加Item
 */
public abstract class TabAdapter<T> extends RecyclerView.Adapter<TabViewHolder>
        implements SearchRuleListener<T, TabViewHolder> {


    /**
     * Click handling casts every element to SearchRuleBean, so T must be SearchRuleBean or a
     * subclass.
     */
    public List<T> items = new ArrayList<>();
    /**
     * -1 means nothing is selected. previousPosition starts at 0, so the first selection also
     * rebinds row 0.
     */
    public int selectedPosition = -1;
    public int previousPosition = 0;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned type is inflated as a layout in onCreateViewHolder, so getItemType must
        // return a layout resource id.
        return getItemType(position, items.get(position));
    }

    /**
     * Set an on click listener to the click view of the {@link TabViewHolder}.
     *
     * @param holder The {@link TabViewHolder} we set the listener on its click view.
     */
    public void attachClickListener(final TabViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                selectedPosition = position;
                // Both the new and the old row rebind, so isChecked flips in each.
                notifyItemChanged(selectedPosition);
                notifyItemChanged(previousPosition);
                previousPosition = position;
                // A repeated click on the same item toggles its bean flag off while
                // selectedPosition stays on it. Every other bean is cleared.
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        if (((SearchRuleBean) items.get(position)).isSelect()) {
                            ((SearchRuleBean) items.get(position)).setSelect(false);
                        } else {
                            ((SearchRuleBean) items.get(position)).setSelect(true);
                        }
                    } else {
                        ((SearchRuleBean) items.get(i)).setSelect(false);
                    }
                }
                onItemClicked(holder, position, items.get(position));
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        //绑定点击监听
        attachClickListener(holder);
        //绑定数据
        bindItem(holder, position, items.get(position), position == selectedPosition);
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false));
    }

    /**
     * Keeps the caller's list reference and returns this adapter cast to the caller's type.
     */
    public <W extends SearchRuleListener> W setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
        return (W) this;
    }

    public void selectPosition(int pos) {
        // Reselecting the current position does nothing. Unlike a click, this does not change the
        // beans' select flags.
        if (selectedPosition == pos) {
            return;
        }
        selectedPosition = pos;
        notifyItemChanged(pos);
        notifyItemChanged(previousPosition);
        previousPosition = pos;
    }

    /**
     * Return a item type for the adapter specified position.
     *
     * @param position The position we use to return a item type.
     */
    public abstract int getItemType(int position, T item);

    /**
     * 绑定position对应的item数据
     *
     * @param holder    The {@link TabViewHolder}.
     * @param position  The position of the item.
     * @param item      The item of position.
     * @param isChecked Whether the item is selected.
     */
    public abstract void bindItem(TabViewHolder holder, int position, T item, boolean isChecked);

    /**
     * Called when an item is clicked.
     */
    public abstract void onItemClicked(TabViewHolder holder, int position, T item);

}
