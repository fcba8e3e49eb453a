/*
 * Renders one order subtotal breakdown per AmountDetail: goods amount, total, freight, packing
 * fee, discount, coupon amount, coupon count and arrival time. Each optional row is shown only
 * when its value is positive or present, and hidden otherwise. Both branches run on every bind
 * because rows are recycled. Money values arrive as strings: packing, discount and coupon amounts
 * are parsed to double only to decide visibility, while the shown text is the original string.
 * Taps on the coupon, packing and freight rows reach the adapter's child click listener.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.AmountDetail;

import app.util2.StringUtils;

import java.util.List;

/**
 * 订单足小计明细adapter
 */
public class AmountDetailAdapter extends BaseQuickAdapter<AmountDetail, BaseViewHolder> {

    public Context context;

    public AmountDetailAdapter(Context context, List<AmountDetail> data) {
        super(R.layout.item_amount_detail, data);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, final AmountDetail item) {
        helper.setText(R.id.tv_title, item.getTitle());

        //小计
        helper.setText(R.id.tv_product, "¥" + item.getCommodityAmount());
        // Amounts get a currency sign prefix and are otherwise shown exactly as received, with no
        // rounding.
        helper.setText(R.id.tv_product_shopcars, "¥" + item.getTotalAmount());
        TextView tvOldFreight = helper.getView(R.id.tv_old_freight);
        StringUtils.showOldFreightFee(tvOldFreight, item.getOldTotalFreightFee(), item.getFreightAmount());

        // The pending-freight row appears only for overweight items.
        helper.setGone(R.id.ll_waitConfirmFreight, item.isOverweight());
        helper.setText(R.id.tv_freightAdmount, "¥" + item.getFreightAmount());
        // The tip is cleared and hidden only when the type is 2 and the item is overweight, e.g.
        // an overweight type 1 item still shows the tip text.
        if (item.getType() == 2 && item.isOverweight()) {
            helper.setText(R.id.tv_freightAdmountStatus, "");
            helper.setGone(R.id.tv_freightAdmountStatus, false);
        } else {
            helper.setText(R.id.tv_freightAdmountStatus, item.getFreightAmountTips());
            helper.setGone(R.id.tv_freightAdmountStatus, true);
        }
        //包装费
        double packingTotal = 0;
        boolean isShowDescription = false;
        // A missing packing object or an empty cost leaves packingTotal at 0, which hides the
        // packing row. A cost string that is not a number makes parseDouble throw
        // NumberFormatException.
        if (item.getPacking() != null) {
            if (StringUtils.isNotEmpty(item.getPacking().getTotalPackingCost())) {
                packingTotal = Double.parseDouble(item.getPacking().getTotalPackingCost());
            }
            isShowDescription = StringUtils.isNotEmpty(item.getPacking().getDescription());
        }

        // Zero or negative totals hide the row, e.g. "0.00" parses to 0 and is hidden, while "1.5"
        // shows "¥1.5". Inside a shown row, the description link appears only when the description
        // is non-empty.
        if (packingTotal <= 0) {
            helper.setGone(R.id.package_total, false);
        } else {
            helper.setGone(R.id.package_total, true);
            helper.setText(R.id.tv_packeTotal, "¥" + item.getPacking().getTotalPackingCost());
            if (isShowDescription) {
                helper.setGone(R.id.ll_view_packing, true);
            } else {
                helper.setGone(R.id.ll_view_packing, false);
            }
        }

        //优惠折扣
        double discountTotal = 0;
        // Parsed the same way as packing: an empty value counts as 0, and "3.00" shows as
        // "-¥3.00".
        if (StringUtils.isNotEmpty(item.getDiscountTotal())) {
            discountTotal = Double.parseDouble(item.getDiscountTotal());
        }
        if (discountTotal <= 0) {
            helper.setGone(R.id.lv_discount, false);
            helper.setText(R.id.tv_discount, "");
        } else {
            helper.setGone(R.id.lv_discount, true);
            helper.setText(R.id.tv_discount, "-¥" + item.getDiscountTotal());
        }

        //优惠金额
        double couponAmount = 0;
        // Same rule as the discount: only a parsed value above zero shows the row with a minus
        // sign.
        if (StringUtils.isNotEmpty(item.getCouponAmount())) {
            couponAmount = Double.parseDouble(item.getCouponAmount());
        }
        if (couponAmount <= 0) {
            helper.setGone(R.id.lv_coupon_amount, false);
            helper.setText(R.id.tv_coupon_amount, "");
        } else {
            helper.setGone(R.id.lv_coupon_amount, true);
            helper.setText(R.id.tv_coupon_amount, "-¥" + item.getCouponAmount());
        }

        //优惠券
        if (item.getPreOrderCouponODTOList() == null || item.getPreOrderCouponODTOList().size() <= 0) {
            // A null or empty coupon list hides the badge; otherwise the badge shows the count,
            // e.g. 2 selected coupons give a count of 2.
            helper.setGone(R.id.tv_tag_coupon, false);
            helper.setText(R.id.tv_tag_coupon, "");
        } else {
            helper.setGone(R.id.tv_tag_coupon, true);
            helper.setText(R.id.tv_tag_coupon, "已选" + item.getPreOrderCouponODTOList().size() + "张");
        }

        //预约送达时间
        if (TextUtils.isEmpty(item.getArrivalTime())) {
            // An empty arrival time hides the line and clears it, so a recycled row shows no stale
            // time.
            helper.setGone(R.id.tv_time, false);
            helper.setText(R.id.tv_time, "");
        } else {
            helper.setGone(R.id.tv_time, true);
            helper.setText(R.id.tv_time, item.getArrivalTime() + "到货");
        }

        // These ids are registered on every bind so the child click listener can tell which row
        // part was tapped.
        helper.addOnClickListener(R.id.lv_coupon_amount);
        helper.addOnClickListener(R.id.lv_coupon);
        helper.addOnClickListener(R.id.ll_view_packing);
        helper.addOnClickListener(R.id.ll_waitConfirmFreight);

    }

}
