/*
 * Binds MyCouponEntity rows to the item_my_coupon layout for a coupon list whose look depends on a
 * mode fixed at construction. Each convert call first fills the texts, the date fallback, the
 * amount and the go-use button, and sets white text colours. The mode switch then recolours the
 * row, sets the seal image and picks the background. Mode 0 rows are coloured and may show a
 * section title, while modes 1 and 2 are greyed and carry a used or expired seal. Taps on three
 * child views are reported through BaseQuickAdapter's child-click mechanism.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.MyCouponEntity;

import app.util2.ResourceUtils;
import app.util2.StringUtils;

import java.util.List;

public class MyCouponAdapter extends BaseQuickAdapter<MyCouponEntity, BaseViewHolder> {

    /**
     * Selects the styling branch in convert and is read on every bind, so changing it affects only
     * rows bound afterwards. Only 0, 1 and 2 have a case.
     */
    public int mode;

    public MyCouponAdapter(List<MyCouponEntity> list, int mode) {
        super(R.layout.item_my_coupon, list);
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder helper, MyCouponEntity item) {

        helper.setText(R.id.coupon_amount_tips_view, item.getCouponAmountTips());
        helper.setText(R.id.coupon_name_view, item.getCouponName());
        helper.setText(R.id.business_type_str_view, item.getBusinessTypeStr());


        // In BaseViewHolder, setGone(id, true) makes the view VISIBLE and false makes it GONE. The
        // type label therefore shows only when a publish name exists, and the fallback string is
        // still written while the label is hidden.
        if (StringUtils.isNotEmpty(item.getPublishName())) {
            helper.setText(R.id.type_tv, item.getPublishName());
            helper.setGone(R.id.type_tv, true);
        } else {
            helper.setText(R.id.type_tv, R.string.coupon_type_gene);
            helper.setGone(R.id.type_tv, false);
        }


        // availableTime is preferred, then couponDate. The explicit empty string clears date text
        // left over from a recycled row.
        if (StringUtils.isNotEmpty(item.getAvailableTime())) {
            helper.setText(R.id.coupon_date_tv, item.getAvailableTime());
        } else {
            if (StringUtils.isNotEmpty(item.getCouponDate())) {
                helper.setText(R.id.coupon_date_tv, item.getCouponDate());
            } else {
                helper.setText(R.id.coupon_date_tv, "");
            }
        }


        TextView coupon_money_view = (TextView) helper.getView(R.id.money_view);

        // Class 1 coupons show the reduce amount and every other class shows the discount string.
        // The size rule below uses the length of the resulting text: "100" (3 chars) gets size 25,
        // and "50" (2 chars) gets 35.
        coupon_money_view.setText(1 == item.getCouponClass() ? item.getReduceAmount() : ResourceUtils.getString(helper.itemView.getContext(), R.string.discount));
        if (coupon_money_view.getText().toString().length() > 2) {
            coupon_money_view.setTextSize(25);
        } else {
            coupon_money_view.setTextSize(35);
        }


        if (StringUtils.isNotEmpty(item.getCouponDescTips())) {
            helper.setText(R.id.coupon_tips_view, item.getCouponDescTips());
        } else {
            helper.setText(R.id.coupon_tips_view, "详细信息");
        }


        // Both branches set the same white colours and differ only in product_is_way_tv
        // visibility. setVisible(false) makes that view INVISIBLE, so it keeps its space. Mode 0
        // below overrides these colours.
        if (item.getCouponClass() == 1) {
            helper.setVisible(R.id.product_is_way_tv, true);
            helper.setTextColor(R.id.product_is_way_tv, Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.money_view, Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.coupon_amount_tips_view, Color.parseColor("#FFFFFF"));
        } else {
            helper.setVisible(R.id.product_is_way_tv, false);
            helper.setTextColor(R.id.product_is_way_tv, Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.money_view, Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.coupon_amount_tips_view, Color.parseColor("#FFFFFF"));
        }


        // Any non-zero goUse value shows the go-use button, and 0 hides it.
        if (item.getGoUse() != 0) {
            helper.setGone(R.id.go_use_tv, true);
        } else {
            helper.setGone(R.id.go_use_tv, false);
        }

        // The title is hidden by default on each bind so a recycled row never keeps it. Only mode
        // 0 with isTitle() turns it back on.
        helper.setGone(R.id.title_tev, false);

        switch (mode) {
            case 0:

                if (item.getCouponClass() == 1) {
                    helper.setVisible(R.id.product_is_way_tv, true);
                    helper.setTextColor(R.id.product_is_way_tv, Color.parseColor("#FF5733"));
                    helper.setTextColor(R.id.money_view, Color.parseColor("#FF5733"));
                    helper.setTextColor(R.id.coupon_amount_tips_view, Color.parseColor("#666666"));
                } else {
                    helper.setVisible(R.id.product_is_way_tv, false);
                    helper.setTextColor(R.id.product_is_way_tv, Color.parseColor("#FF5733"));
                    helper.setTextColor(R.id.money_view, Color.parseColor("#FF5733"));
                    helper.setTextColor(R.id.coupon_amount_tips_view, Color.parseColor("#666666"));
                }

                helper.setTextColor(R.id.business_type_str_view, Color.parseColor("#FF5733"));
                // The seal is hidden in mode 0. Modes 1 and 2 show it with the used or the expired
                // image and switch to the grey background.
                helper.setGone(R.id.seal_iv, false);

                if (item.isTitle()) {
                    helper.setGone(R.id.title_tev, true);
                }
                helper.setBackgroundRes(R.id.item_my_coupon_root_layout, R.drawable.bg_rect_4dp);

                break;
            case 1:
                helper.setTextColor(R.id.business_type_str_view, Color.parseColor("#666666"));
                helper.setGone(R.id.seal_iv, true);
                helper.setImageResource(R.id.seal_iv, R.drawable.ic_used_coupon);
                helper.setBackgroundRes(R.id.item_my_coupon_root_layout, R.drawable.bg_rect_4dp_gray);

                break;
            case 2:
                helper.setTextColor(R.id.business_type_str_view, Color.parseColor("#666666"));
                helper.setGone(R.id.seal_iv, true);
                helper.setImageResource(R.id.seal_iv, R.drawable.ic_expired_coupon);
                helper.setBackgroundRes(R.id.item_my_coupon_root_layout, R.drawable.bg_rect_4dp_gray);

                break;
        }


        // Registering these ids sends taps on them to the adapter's item-child click listener
        // instead of treating them as whole-item clicks.
        helper.addOnClickListener(R.id.coupon_tips_view);
        helper.addOnClickListener(R.id.delete_tv);
        helper.addOnClickListener(R.id.go_use_tv);

    }
}
