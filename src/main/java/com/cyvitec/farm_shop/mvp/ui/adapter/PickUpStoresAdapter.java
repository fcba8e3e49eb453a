/*
 * Renders pickup store rows with name, address and an optional distance. The location icon and the
 * select button are registered as child clicks for the host to handle.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.ShopInfo;

import java.util.List;

public class PickUpStoresAdapter extends BaseQuickAdapter<ShopInfo, BaseViewHolder> {
    public PickUpStoresAdapter(@Nullable List<ShopInfo> data) {
        super(R.layout.item_pick_up_stores, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShopInfo item) {
        TextView tvShopName = helper.getView(R.id.tv_shop_name);
        tvShopName.setText(item.getShopName());
        TextView tvShopAddress = helper.getView(R.id.tv_shop_address);
        tvShopAddress.setText(item.getShopAddress());
        TextView mTvLimitHint = helper.getView(R.id.tv_pick_up_store_distance_meter_view);
        TextView mTvDist = helper.getView(R.id.tv_pick_up_store_distance_view);
        // INVISIBLE, unlike GONE, keeps the distance views' space, so rows without a distance keep
        // the same layout. The "--m" text is set but not seen.
        if (TextUtils.isEmpty(item.getDistanceDesc())) {
            mTvLimitHint.setVisibility(View.INVISIBLE);
            mTvDist.setVisibility(View.INVISIBLE);
            mTvDist.setText("--m");
        } else {
            mTvLimitHint.setVisibility(View.VISIBLE);
            mTvDist.setVisibility(View.VISIBLE);
            mTvDist.setText(item.getDistanceDesc());
        }

        // Both ids are reported through the adapter's child-click listener rather than handled
        // here.
        helper.addOnClickListener(R.id.iv_shop_location);
        helper.addOnClickListener(R.id.tv_to_select);
    }
}
