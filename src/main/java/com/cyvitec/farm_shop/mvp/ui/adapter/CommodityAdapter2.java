/*
 * Binds each Commodity to the xml_app_item layout and hands all view filling to
 * CommodityCardBinder.bindCommodity, which BaseQuickAdapter reaches through convert for every row
 * it shows.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;

import app.util2.CommodityCardBinder;

import java.util.List;

public class CommodityAdapter2 extends BaseQuickAdapter<Commodity, BaseViewHolder> {

	public Context context;

	public CommodityAdapter2(Context context, List<Commodity> data) {
		super(R.layout.xml_app_item, data);
		this.context = context;
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, Commodity item) {
		// Every part of the row comes from this one call, so any new per-row view has to be set
		// here or recycled holders will keep old data.
		CommodityCardBinder.bindCommodity(helper, item);
	}

}
