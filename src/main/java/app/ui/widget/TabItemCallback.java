/*
 * Fixes ItemCallback's holder to TabViewHolder and adds createAdapter, whose adapter type the
 * caller picks.
 */
package app.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.mvp.ui.tablayout.TabViewHolder;

public interface TabItemCallback<T> extends ItemCallback<T, TabViewHolder> {
    <W extends RecyclerView.Adapter> W createAdapter();
}
