package com.cyvitec.farm_shop.mvp.ui.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item click listener for a BaseQuickAdapter: each tap on a row is handed to onItemSelect.
 */
public abstract class ItemSelectListener implements BaseQuickAdapter.OnItemClickListener {
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onItemSelect(adapter, view, position);
    }

    public abstract void onItemSelect(BaseQuickAdapter adapter, View view, int position);
}
