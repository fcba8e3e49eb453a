/*
 * Shows category commodities in a compact list layout and hands each row's binding to
 * CommodityCardBinder.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;

import app.util2.CommodityCardBinder;

import java.util.List;

public class CommodityAdapter extends BaseQuickAdapter<CategoryCommodity, BaseViewHolder> {

    public Context context;

    public CommodityAdapter(Context context, List<CategoryCommodity> data) {
        super(R.layout.item_compact_list, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CategoryCommodity commodity) {
        // The shared binder fills the whole row from the commodity, so changes to how a row looks
        // belong there.
        CommodityCardBinder.bindCategoryCommodity(helper, commodity);
    }

}
