/*
 * Binds the home flash-sale strip, turning each Commodity into a fixed-width tile with its
 * picture, a quick-freeze badge and a price pair. When a valid special price exists, it is shown
 * through formatPrice with the original price struck through beside it. Otherwise only the
 * original price shows.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;

import app.util2.ResourceUtils;
import app.util2.ScreenUtils2;
import app.util2.TextViewUtils;
import app.ui.image.ImageLoader2;

import java.text.DecimalFormat;
import java.util.List;

public class HomeFlashSaleAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {

    public Context context;

    public HomeFlashSaleAdapter(Context context, List<Commodity> data) {
        super(R.layout.item_home_flash_sale, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Commodity item) {

        // setGone shows the view when the condition is true and hides it with GONE otherwise, so
        // the badge appears only for quick-freeze value 1.
        helper.setGone(R.id.iv_fresh, item.getCommodityIsQuickFreeze() == 1);

        ConstraintLayout container = helper.getView(R.id.container);

        // Tiles take the screen width divided by 5.5, so five and a half fit across: 1080 px gives
        // 196 px.
        int width = (int)(ScreenUtils2.getScreenWidth(context)/5.5f);

        container.getLayoutParams().width = width;

        ImageView ivCommodityPicture = helper.getView(R.id.iv_commodity_picture);
        ImageLoader2.load2(context, ivCommodityPicture, item.getImageUrl());
        helper.setGone(R.id.iv_fresh, item.getCommodityIsQuickFreeze() == 1);

        TextView tvPreferencePrice = helper.getView(R.id.tv_preference_price);
        TextView tvPrice = helper.getView(R.id.tv_price);

        // The special price counts only when it is above zero and below the list price. A value of
        // 0, or one equal to or above the list price, falls back to the plain price. INVISIBLE
        // rather than GONE keeps the struck-through slot's space in the layout.
        if (item.getSpecialPrice() < item.getPrice() && item.getSpecialPrice()>0) {
            tvPrice.setVisibility(View.VISIBLE);
            TextViewUtils.setPriceText(tvPreferencePrice, ResourceUtils.getString(context, R.string.money) + formatPrice(item.getSpecialPrice()));
            // The original price is appended as it is, without going through formatPrice.
            TextViewUtils.setStrikeThroughText(tvPrice, ResourceUtils.getString(context, R.string.money) + item.getPrice());
        } else {
            tvPrice.setVisibility(View.INVISIBLE);
            TextViewUtils.setPriceText(tvPreferencePrice, ResourceUtils.getString(context, R.string.money) + item.getPrice());
        }

        // The discount label is hidden on every tile.
        helper.setGone(R.id.tv_discount, false);
    }

    /**
     *   整数部分不要小数点
     */
    public static String formatPrice(double price) {
        // With the pattern #.##, whole values print without a decimal point and fractions keep at
        // most two digits: 10.0 gives "10" and 12.5 gives "12.5".
        DecimalFormat df = new DecimalFormat("#.##");
        df.setDecimalSeparatorAlwaysShown(false);
        return df.format(price);
    }
}
