/*
 * Binds recommended commodities to the item_supermarket_two layout. Each row shows an image dimmed
 * when sold out, the name, the spec, selling points, the price with an optional struck-through
 * original, and a buy button with a cart badge. Prices are formatted to two decimals by
 * PriceFormatter and placed after the price-format string. The buy view carries the row's image as
 * its tag for click handlers. Rows whose getSoldOut() is not 1 clear their entry in App's cache
 * map.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;

import com.lonn.core.util.PriceFormatter;
import app.util2.ShoppingCartHelper;
import app.util2.StringUtils;
import app.util2.ResourceUtils;
import app.util2.CommodityCardBinder;
import app.ui.image.ImageLoader2;

import java.util.List;

/**
 * <pre>
 *      desc   : 推荐商品适配器
 * </pre>
 */
public class CommodityRecommendAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {

    public Context context;

    public CommodityRecommendAdapter(Context context, List<Commodity> data) {
        super(R.layout.item_supermarket_two, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Commodity item) {
        ImageView iv_commodity = helper.getView(R.id.recommend_iv_commodity);
        ImageLoader2.load2(context, iv_commodity, item.getImageUrl());
        TextView tv_soldOut = helper.getView(R.id.recommend_tv_soldOut);
        // Same rule as the column card: 1 hides the sold-out label at alpha 255, and any other
        // value shows it at alpha 128.
        if (item.getSoldOut() == 1) {
            tv_soldOut.setVisibility(View.GONE);
            iv_commodity.setImageAlpha(255);
        } else {
            tv_soldOut.setVisibility(View.VISIBLE);
            iv_commodity.setImageAlpha(128);
        }
        helper.setText(R.id.recommend_tv_commodityName, item.getCommodityName());
        helper.setText(R.id.tv_commoditySpec,"规格:" + item.getCommoditySpec());
        TextView tv_sellingPoint = helper.getView(R.id.tv_sellingPoint);
        // Selling points come from getSellingPointList and are rendered into one TextView by
        // CommodityCardBinder.
        CommodityCardBinder.setSellingPoints(tv_sellingPoint, item.getSellingPointList());
        TextView tv_commodityOldPrice = helper.getView(R.id.recommend_tv_commodityOldPrice);
        // A special price applies only when it is above zero and below the regular price. For
        // example, price 12.5 with special 9.9 shows 9.90 as current and 12.50 as the original. A
        // special of 0 falls through to the else branch.
        if (item.getSpecialPrice() > 0 && item.getPrice() > item.getSpecialPrice()) {
            //特价
            helper.setText(R.id.recommend_tv_commodityPrice, ResourceUtils.getString(context, R.string.str_format_price) + PriceFormatter.format(item.getSpecialPrice(), 2));
            if (item.getPrice() > 0) {
                tv_commodityOldPrice.setText("/" + item.getPrice());
                StringUtils.setOriginPriceText(tv_commodityOldPrice, ResourceUtils.getString(context, R.string.str_format_price) +PriceFormatter.format(item.getPrice(), 2));
            } else {
                tv_commodityOldPrice.setText("");
            }
            tv_commodityOldPrice.setVisibility(View.VISIBLE);
        } else {
            // With no valid special price, a regular price of zero or less leaves the price text
            // empty and hides the old-price view.
            if (item.getPrice() > 0) {
                helper.setText(R.id.recommend_tv_commodityPrice, ResourceUtils.getString(context, R.string.str_format_price) + PriceFormatter.format(item.getPrice(), 2));
            } else {
                helper.setText(R.id.recommend_tv_commodityPrice, "");
            }
            tv_commodityOldPrice.setText("");
            tv_commodityOldPrice.setVisibility(View.GONE);
        }
        TextUtils.isEmpty(item.getCommodityUnitName());
        helper.addOnClickListener(R.id.recommend_tv_buy);
        // Storing the ImageView as the buy view's tag lets the child click listener get the row's
        // image from the clicked view.
        helper.getView(R.id.recommend_tv_buy).setTag(iv_commodity);

        helper.setGone(R.id.recommend_tv_buy, item.getSoldOut() == 1);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_buy = helper.getView(R.id.recommend_tv_buy);
        // The cart badge and the add-more hint are bound only for rows with getSoldOut() 1. Both
        // are keyed by commodity id, and the hint also uses getMinOrderQuantity.
        if (item.getSoldOut() == 1) {
            tv_content.setVisibility(View.VISIBLE);
            tv_buy.setVisibility(View.VISIBLE);
            // 购物车购买按钮
            ShoppingCartHelper.bindCartBadge(item.getCommodityId(), tv_content);
            ShoppingCartHelper.bindAddMoreHint(item.getCommodityId(), item.getMinOrderQuantity(), tv_buy);
        } else {
            tv_content.setText("");
            tv_content.setVisibility(View.GONE);
            tv_buy.setVisibility(View.GONE);
            // For every other row, the badge text is cleared, both views are hidden, and the
            // commodity id is removed from App's cache map.
            App.getInstance().getCacheMap().remove(item.getCommodityId());
        }
    }

}
