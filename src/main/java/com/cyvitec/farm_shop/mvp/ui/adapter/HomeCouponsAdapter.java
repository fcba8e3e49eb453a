/*
 * Fills one coupon card per HomeCouponsItem in item_home_coupons with the amount, name, type
 * description and an expiry line. A type badge follows, whose text, size and corner image depend
 * on the coupon class, and then a claim button shown for only one publish type. Taps on that
 * button are not handled here; they are registered as child clicks for the host's listener.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.HomeCouponsItem;

import lib.misc.tools.date.DateUtils;
import app.util2.ResourceUtils;
import app.util2.TextViewUtils;

import java.util.List;

public class HomeCouponsAdapter extends BaseQuickAdapter<HomeCouponsItem, BaseViewHolder> {

    public Context context;

    public HomeCouponsAdapter(Context context, List<HomeCouponsItem> data) {
        super(R.layout.item_home_coupons, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeCouponsItem item) {

        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView text_title = helper.getView(R.id.text_title);
        TextView text_content = helper.getView(R.id.text_content);
        TextView tvDate = helper.getView(R.id.tv_date);

        TextView tv_get_coupons = helper.getView(R.id.tv_get_coupons);

        TextViewUtils.setText(tvPrice, item.getCouponAmountTips());
        TextViewUtils.setText(text_title, item.getCouponName());
        TextViewUtils.setText(text_content, item.getCouponTypeDesc());
        // The expiry line joins the fixed prefix with the end time formatted as year-month-day.
        TextViewUtils.setConcatText(tvDate, "有效期至", DateUtils.format(item.getEndTime(), DateUtils.DateFormatType.YYYY_MM_DD));


        TextView tvCouponsType = helper.getView(R.id.tv_type);

        // Class 1 shows the reduce-amount tips and the top-right image; every other class shows
        // the coupons_free string and hides that image. Both branches set the same colour, so
        // colour never tells the classes apart.
        if (item.getCouponClass() == 1) { //  - 满减
            tvCouponsType.setText(item.getReduceAmountTips());
            tvCouponsType.setTextColor(Color.parseColor("#FF5733"));
            helper.setVisible(R.id.iv_top_right_iv, true);
        } else {
            tvCouponsType.setText(ResourceUtils.getString(mContext, R.string.coupons_free));
            tvCouponsType.setTextColor(Color.parseColor("#FF5733"));
            helper.setVisible(R.id.iv_top_right_iv, false);
        }

        // Badge size follows the text just set. More than two characters gives 18 sp, so a
        // three-character text such as "¥50" shrinks, while two or fewer keep 22 sp.
        int length = tvCouponsType.getText().toString().length();
        if (length > 2) {
            tvCouponsType.setTextSize(18);
        } else {
            tvCouponsType.setTextSize(22);
        }

        // Both branches set visibility explicitly, so a recycled card never keeps the previous
        // coupon's button state.
        if (item.getPublishType() == 1) { // 1 - 点我领取
            tv_get_coupons.setVisibility(View.VISIBLE);
        } else {
            tv_get_coupons.setVisibility(View.GONE);
        }
        // This is registered on every bind, whether or not the button is visible. BaseQuickAdapter
        // delivers taps on this view to the OnItemChildClickListener set on the adapter.
        helper.addOnClickListener(R.id.tv_get_coupons);

    }
}
