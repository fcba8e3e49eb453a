/*
 * Shows sale-return records as a sectioned list with one section per SaleItemBean. The base class
 * lays out each section as a header with the return time, delivery mode and status, then zero or
 * one item row, then a footer with the return code, and maps each adapter position back to its
 * section index. The item row hosts a horizontal nested list of commodity pictures. Taps on the
 * row or on any picture reach the listener with the section index.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.SaleItemBean;
import com.cyvitec.farm_shop.mvp.ui.widget.DescHolder;
import com.cyvitec.farm_shop.mvp.ui.widget.FoorSaleHolder;
import com.cyvitec.farm_shop.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.farm_shop.mvp.ui.widget.HeaderSaleHolder;

import app.util2.ListUtils;
import app.util2.ResourceUtils;
import app.dateutil.DateUtils2;

import java.util.List;

public class SaleAllAdapter extends SectionedRecyclerViewAdapter<HeaderSaleHolder, DescHolder, FoorSaleHolder> {

    private Context context;
    private List<SaleItemBean> items;
    private LayoutInflater inflater;

    /**
     * Null until setItemClickListener is called; clicks are ignored while it stays null.
     */
    private ItemClickListener itemClickListener;

    public SaleAllAdapter(Context context, List<SaleItemBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected int getSectionCount() {
        // When ListUtils reports the list empty there are no sections, so the per-section
        // callbacks are never reached for it.
        return ListUtils.isEmptyList(items) ? 0 : items.size();
    }

    @Override
    protected int getSectionItemCount(int section) {
        int count = 0;


        if (items.get(section).getCommodityPicUrls() != null) {
            count = items.get(section).getCommodityPicUrls().size();

        }

        // The returned value is 1 when the commodity number is non-empty and 0 otherwise, so a
        // section has at most one item row, and that row shows all pictures at once.
        count = ListUtils.isEmptyString(items.get(section).getOrderCommodityNumber()) ? 0 : 1;

        return count;
    }

    @Override
    protected boolean hasSectionFooter(int section) {
        // Every section has a footer, so two sales with commodity numbers occupy six positions: a
        // header, an item and a footer each.
        return true;
    }

    @Override
    protected void bindFooterViewHolder(FoorSaleHolder holder, int section) {
        holder.returnCodeText.setText("退单号：" + items.get(section).getReturnCode());
    }

    @Override
    protected DescHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new DescHolder(inflater.inflate(R.layout.item_sale_desc, parent, false));
    }

    @Override
    protected FoorSaleHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return new FoorSaleHolder(inflater.inflate(R.layout.item_sale_footer, parent, false));
    }

    @Override
    protected HeaderSaleHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderSaleHolder(inflater.inflate(R.layout.item_sale_header, parent, false));
    }

    @Override
    protected void bindHeaderViewHolder(HeaderSaleHolder holder, int section) {
        //退货时间
        long date = Long.parseLong(items.get(section).getReturnDate());
        // The return date must be a numeric string, since Long.parseLong throws
        // NumberFormatException otherwise; the value is formatted as date and time down to the
        // second.
        holder.returnDateText.setText(DateUtils2.formatTime(date, DateUtils2.DatePattern.YYYY_MM_DD_HH_MM_SS));


        holder.deliveryModeText.setVisibility(View.VISIBLE);
        // Delivery mode 3 gets the self-pickup badge with grey text; every other value gets the
        // delivery badge in orange.
        if (3 == items.get(section).getDeliveryMode()) {
            holder.deliveryModeText.setBackgroundResource(R.drawable.bg_self);
            holder.deliveryModeText.setTextColor(ResourceUtils.getColor(context, R.color.app_gry_bg));
            holder.deliveryModeText.setText("自提");
        } else {
            holder.deliveryModeText.setBackgroundResource(R.drawable.bg_send);
            holder.deliveryModeText.setTextColor(Color.parseColor("#FF8D1A"));
            holder.deliveryModeText.setText("配送");
        }

        // Only statuses 0, 1 and 2 set the text; other values leave whatever a recycled holder
        // showed before, and a null status throws NullPointerException in the string switch.
        switch (items.get(section).getStatus()) {
            case "0":
                holder.statusText.setText("申请中");
                holder.statusText.setTextColor(ResourceUtils.getColor(context, R.color.app_gry_bg));
                break;
            case "2":
                holder.statusText.setText("已取消");
                holder.statusText.setTextColor(Color.parseColor("#999999"));
                break;
            case "1":
                holder.statusText.setText("已退款");
                holder.statusText.setTextColor(Color.parseColor("#999999"));
                break;
        }

    }

    @Override
    protected void bindItemViewHolder(DescHolder holder, final int section, int itemPosition) {
        holder.countText.setText("共" + items.get(section).getOrderCommodityNumber() + "件");

        // A new layout manager and icon adapter are created on every bind, so a recycled holder
        // always shows this section's pictures.
        FullyLinearLayoutManager flb = new FullyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.commodityList.setLayoutManager(flb);


        CommodityIconAdapter2 adapter = new CommodityIconAdapter2(items.get(section).getCommodityPicUrls());
        holder.commodityList.setAdapter(adapter);

        // Picture taps report the same row view and section index as a tap on the row itself.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick3(holder.itemView, section);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick3(v, section);
                }
            }
        });
    }

    /**
     * The position passed is the section index, an index into the sale list rather than an adapter
     * position.
     */
    public interface ItemClickListener {
        void onItemClick3(View view, int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
