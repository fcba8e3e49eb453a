/*
 * Binds shops listed for a coupon with a name, an address and a distance line. Two tappable areas
 * are reported as child clicks, so the host can tell a detail tap from a tap on the whole card.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;

import java.util.List;

public class ShopCouponAdapter extends BaseQuickAdapter<Shop, BaseViewHolder> {
    public ShopCouponAdapter(List<Shop> data) {
        super(R.layout.item_shop_by_coupon, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Shop item) {
        helper.setText(R.id.tv_name, item.getShopName());

        helper.setText(R.id.tv_shop_address, item.getAddress());
        // A null or empty distance shows 距您-- as a placeholder. Otherwise the raw distance string
        // is appended to the prefix, so 1.2km becomes 距您1.2km.
        if (TextUtils.isEmpty(item.getDistance())) {
            helper.setText(R.id.tv_distance, "距您--");
        } else {
            helper.setText(R.id.tv_distance, "距您" + item.getDistance());
        }

        helper.addOnClickListener(R.id.ll_shop_detail);
        helper.addOnClickListener(R.id.cl_container);
    }
}
