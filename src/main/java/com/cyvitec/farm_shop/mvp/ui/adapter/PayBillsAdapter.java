/*
 * Renders card bill records as rows with shop name, bill number, signed amount, card number, trade
 * time and source type. The bill type decides both the number label and the amount's sign.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBillsBean;

import java.util.List;

public class PayBillsAdapter extends BaseQuickAdapter<QmCardBillsBean, BaseViewHolder> {


    public PayBillsAdapter(@Nullable List<QmCardBillsBean> data) {
        super(R.layout.item_pay_bills_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, QmCardBillsBean item) {
        TextView shopName = helper.getView(R.id.tv_shop_name);
        shopName.setText(item.getShopName());
        TextView billCode = helper.getView(R.id.tv_order_code);
//        订单号
//        退货单号
        String billCodeStr = "1".equals(item.getBillType()) ? "订单编号:" : "退货单号:";
        billCode.setText(billCodeStr + item.getBillCode());
        TextView money = helper.getView(R.id.tv_money);
        String pre = "1".equals(item.getBillType()) ? "-¥" : "+¥";
        money.setText(pre + item.getAmount());
        TextView cardNo = helper.getView(R.id.tv_card_no);
        cardNo.setText("卡号:" + item.getCardNo());
        TextView tvTime = helper.getView(R.id.tv_trade_time);
        tvTime.setText(item.getTradeTime());
        // The source type name is shown as given, with no mapping.
        helper.setText(R.id.tv_bills_type, item.getSourceTypeName());
    }
}
