/*
 * Holds one tab item view and caches its child views by view id for binding.
 */
package com.cyvitec.farm_shop.mvp.ui.tablayout;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.IndicatorItem;

public class TabViewHolder extends RecyclerView.ViewHolder implements IndicatorItem {

    /**
     * 用一个SparseArray存储viewId与View的绑定关系
     */
    public SparseArray<View> views;

    public TabViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    public <T extends View> T getView(int key) {
        // A missing id is stored as null, so it is searched again on the next call. Found views
        // come from the cache afterwards.
        View v = views.get(key);
        if (v == null) {
            v = itemView.findViewById(key);
            views.put(key, v);
        }
        return (T) v;
    }

}
