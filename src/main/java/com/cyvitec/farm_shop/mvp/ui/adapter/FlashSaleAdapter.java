/*
 * Binds flash-sale product cards: image, thickened tagged title, selling points, a price pair, a
 * tag group, and an add-to-cart button whose clicks go to the adapter's child-click listener. The
 * saleType given at construction decides whether the cart badge is bound and whether the button's
 * drawable changes with the sold-out flag.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.FlashListBean;
import com.cyvitec.farm_shop.mvp.ui.widget.CommodityTagView;
import com.cyvitec.farm_shop.mvp.ui.widget.TagTextView;

import app.util2.CommodityCardBinder;
import app.util2.ResourceUtils;
import app.util2.ShoppingCartHelper;
import app.util2.StringUtils;
import app.ui.image.ImageLoader2;

import java.util.List;

public class FlashSaleAdapter extends BaseQuickAdapter<FlashListBean, BaseViewHolder> {
    public int saleType;

    public FlashSaleAdapter(@Nullable List<FlashListBean> data, int saleType) {
        super(R.layout.flash_sale_item, data);
        this.saleType = saleType;
    }

    @Override
    public void convert(BaseViewHolder helper, FlashListBean item) {

        ImageView imageView = helper.getView(2131296906);
        ImageLoader2.load2(mContext, imageView, item.getImageUrl());

        helper.setGone(2131296919, false);

        TagTextView title = helper.getView(R.id.title);
        // Stroking the filled glyphs with a 0.75px line thickens the title text without changing
        // its typeface.
        title.getPaint().setStrokeWidth(0.75f);
        title.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        title.setTagsAndText(item.getCommodityName() + " " + item.getCommoditySpec(), item.getLabelList());

        TextView tvSellingPoints = helper.getView(2131298068);
        CommodityCardBinder.setSellingPoints(tvSellingPoints, item.getSellingPointList());

        TextView price = helper.getView(2131297948);
        TextView originPrice = helper.getView(2131297887);
        // Each price stays 0 when its string is empty, so a missing special price never passes the
        // pp > 0 check.
        double p = 0;
        double pp = 0;
        if (StringUtils.isNotEmpty(item.getPrice())) {
            p = Double.parseDouble(item.getPrice());
        }
        if (StringUtils.isNotEmpty(item.getSpecialPrice())) {
            pp = Double.parseDouble(item.getSpecialPrice());
        }
        // The special price is shown only when it is positive and below the regular price. With
        // price "12.5" and special "9.9", the card shows the special price next to the
        // struck-through regular price; with special "15" or "0", only the regular price shows.
        // The raw strings are displayed, not the parsed numbers.
        if (pp > 0 && pp < p) {
            StringUtils.setText(price, ResourceUtils.getString(mContext, R.string.China_symbol) + item.getSpecialPrice());
            StringUtils.setStrikeThrough(originPrice, ResourceUtils.getString(mContext, R.string.China_symbol) + item.getPrice());
            originPrice.setVisibility(View.VISIBLE);
        } else {
            StringUtils.setText(price, ResourceUtils.getString(mContext, R.string.China_symbol) + item.getPrice());
            originPrice.setVisibility(View.GONE);
        }
        CommodityTagView tagView = helper.getView(R.id.group_tag);
        tagView.setINVISIBLE(false);
        tagView.setData(item.getViewList());

        TextView countView = helper.getView(2131297973);
        // For saleType 2, a sold-out value of 1 hides the disable view and clears the tint, while
        // any other value shows that view and tints the image translucent white. The cart badge is
        // also bound by commodity id. Other sale types use the same view and tint rules but keep
        // one button drawable and hide the count view.
        if (saleType == 2) {
            if (item.getSoldOut() == 1) {
                helper.setGone(R.id.disable, false);
                imageView.setColorFilter(Color.parseColor("#00000000"));
                helper.setBackgroundRes(R.id.add_car, R.drawable.superscript_grey);//灰色加
            } else {
                helper.setGone(R.id.disable, true);
                imageView.setColorFilter(Color.parseColor("#baffffff"));
                helper.setBackgroundRes(R.id.add_car, R.drawable.superscript);//黑白的加
            }
            ShoppingCartHelper.bindCartBadge(item.getCommodityId(), countView);
        } else {
            if (item.getSoldOut() == 1) {
                helper.setGone(R.id.disable, false);
                imageView.setColorFilter(Color.parseColor("#00000000"));
                helper.setBackgroundRes(R.id.add_car, R.drawable.superscript);
            } else {
                helper.setGone(R.id.disable, true);
                imageView.setColorFilter(Color.parseColor("#baffffff"));
                helper.setBackgroundRes(R.id.add_car, R.drawable.superscript);
            }
            countView.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.add_car);

    }
}
