/*
 * Shows a vertical list of refund groups, each row holding an inner RecyclerView driven by a
 * RefundSonAdapter for that group's items. The data is a list of lists. On every bind the holder
 * copies the whole outer list into its own sonData and passes the entry at the bound position,
 * that position and childType to a new child adapter. The child layout manager is set only on a
 * holder's first bind, and setData swaps the list and redraws every row.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.RefundItems;

import java.util.ArrayList;
import java.util.List;

public  class  RefundParentAdapter extends RecyclerView.Adapter<RefundParentAdapter.ViewHolder> {

    private Context context;
    /**
     * Passed unchanged to each RefundSonAdapter created here.
     */
    private int childType;//内部recyclerview适配器标识
    private List<List<RefundItems>> datas = new ArrayList<>();

    public  RefundParentAdapter(Context context, List<List<RefundItems>> dataL, int ci) {
        this.context=context;
        this.datas=dataL;
        childType=ci;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_h_recyclerview, viewGroup, false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull  ViewHolder viewHolder, int i) {
            //每次如果调用notifyDataSetChanged刷新,都会执行getItemViewType方法
            viewHolder.sonData.clear();
            // Clearing first keeps repeated binds from piling up entries; the row then uses index
            // i of this copy.
            viewHolder.sonData.addAll(datas);
            // The layout manager is created once per holder. On reuse, a new child adapter for
            // group i replaces the old one.
            if (viewHolder.sonAdapter==null) {
                viewHolder.sonAdapter = new RefundSonAdapter(context,viewHolder.sonData.get(i),i,childType);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                viewHolder.rvItemItem.setLayoutManager(layoutManager);
                viewHolder.rvItemItem.setAdapter(viewHolder.sonAdapter);
            }else {
                viewHolder.sonAdapter = new RefundSonAdapter(context,viewHolder.sonData.get(i),i,childType);
                viewHolder.rvItemItem.setAdapter(viewHolder.sonAdapter);
            }
    }

    @Override
    public int getItemCount() {
        // A null list, which the constructor or setData can receive, counts as zero rows.
        return datas==null?0:datas.size();
    }

    public void setData(List<List<RefundItems>> data) {
        this.datas = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // One constant type lets all rows share a single holder pool.
        return 100;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_item_item)
        RecyclerView rvItemItem;
        /**
         * Per-holder copy of the outer list, refilled on each bind.
         */
        private List<List<RefundItems>> sonData = new ArrayList<>();
        private RefundSonAdapter sonAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            /**辅助填充数据的类库**/
            ButterKnife.bind(this,itemView);
        }
    }
}
