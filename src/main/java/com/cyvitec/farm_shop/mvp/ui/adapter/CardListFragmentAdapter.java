/*
 * Binds each QmCardBean to a card row showing card number, available amount, face value and expiry
 * date. The card background is chosen by the style given at construction and applies to every row
 * in the list.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBean;

import java.util.List;

public class CardListFragmentAdapter extends BaseQuickAdapter<QmCardBean, BaseViewHolder> {
    /**
     * 0 selects the normal card art; any other value selects the invalid-card art for all rows.
     */
    public int style;

    public CardListFragmentAdapter(int style, @Nullable List<QmCardBean> data) {
        super(R.layout.item_my_card, data);
        this.style = style;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, QmCardBean item) {
        TextView itemCardCardNo = (TextView) helper.getView(R.id.item_card_card_no);
        itemCardCardNo.setText("卡号：" + item.getCardNo());
        TextView salePrice = (TextView) helper.getView(R.id.tv_sale_price);
        // The available amount is shown as received, with no label or unit.
        salePrice.setText(item.getAvailableAmount());
        TextView cardPrice = (TextView) helper.getView(R.id.tv_card_price);
        cardPrice.setText("面值：" + item.getParValue() + "元");
        TextView expirationDate = (TextView) helper.getView(R.id.tv_expiration_date);
        expirationDate.setText("有效期至：" + item.getExpirationDate());
        // Set on every bind, so a recycled row always matches this adapter's style.
        if (style == 0) {
            helper.getView(R.id.card_bg).setBackgroundResource(R.drawable.icon_card);
        } else {
            helper.getView(R.id.card_bg).setBackgroundResource(R.drawable.icon_invalid_card);
        }
    }
}
