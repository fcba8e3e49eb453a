/*
 * Renders presale date rows, each with a horizontal nested list of commodities. A tap on a row
 * reports that row's position with 0 as the second index. Taps inside the nested list report the
 * row position captured when the row was bound, together with the commodity position. One
 * ItemSelectListener receives both kinds of selection.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Presale;
import com.cyvitec.farm_shop.mvp.ui.widget.ListSpacesItemDecoration;

import app.shop.base.mvp.ui.listener.ItemSelectListener;

import java.util.List;

public class PresaleAdapter extends BaseQuickAdapter<Presale, BaseViewHolder> {

    /**
     * Shared with every nested PresaleCommodityAdapter, so row and commodity selections arrive at
     * one callback.
     */
    public ItemSelectListener selectListener;

    public PresaleAdapter(@Nullable List<Presale> list, ItemSelectListener selectListener) {
        super(R.layout.item_presale, list);
        this.selectListener = selectListener;
    }

    private void onItemClick(@NonNull BaseViewHolder holder, View view) {
        // The adapter position is read at tap time, not at bind time.
        selectListener.onItemSelected(holder.getAdapterPosition(), 0);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Presale item) {
        holder.setText(R.id.tv_title, item.getPickupDateMsg());
        if (item.isSelected()) {
            holder.setTextColor(R.id.tv_title, Color.parseColor("#95CF19"));
            holder.setBackgroundRes(R.id.ll_item_presale_date_bg, R.drawable.shape_presale_select);
        } else {
            holder.setTextColor(R.id.tv_title, Color.parseColor("#666666"));
            holder.setBackgroundRes(R.id.ll_item_presale_date_bg, R.drawable.shape_presale_unselect);
        }
        RecyclerView recyclerView = holder.getView(R.id.rv_item_presale_preferential);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // 添加item的间隔
        if (recyclerView.getItemDecorationCount() == 0) {
            ListSpacesItemDecoration itemDecoration = new ListSpacesItemDecoration(10, 10, 0, 0);
            recyclerView.addItemDecoration(itemDecoration);
        }

        // The parent position is fixed at this bind. If rows move without a rebind, the nested
        // adapter would report the old index.
        recyclerView.setAdapter(new PresaleCommodityAdapter(item.getCommodities(), holder.getAdapterPosition(), selectListener));
        // A new listener replaces the previous one each bind, so the holder keeps a single click
        // handler.
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
    }
}
