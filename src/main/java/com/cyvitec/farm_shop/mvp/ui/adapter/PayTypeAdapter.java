/*
 * Renders payment method rows. The icon and title come from the PayType matched to each item's
 * code. Extra views appear for card and YSF methods, and a nested list shows the item's tips.
 * Every bind first resets the optional views, then re-enables only the ones the current method
 * needs, so reused holders carry nothing over.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.PayBean;

import app.checkout.codes.PayType;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayBean, BaseViewHolder> {
    /**
     * When false, the radio icon is hidden on every row.
     */
    public boolean showCheckIcon;

    public PayTypeAdapter(@Nullable List<PayBean> data, boolean showCheckIcon) {
        super(R.layout.item_pay_type, data);
        this.showCheckIcon = showCheckIcon;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PayBean item) {
        // These resets are what allow the switch below to show only what it needs.
        helper.setText(R.id.tv_qm_card_no, "");
        helper.setGone(R.id.tv_qm_card_no_name, false);
        helper.setGone(R.id.tv_qm_card_no, false);
        helper.setGone(R.id.tv_pay_des, false);
        helper.setGone(R.id.tv_can_not_use_tips, false);
        helper.setGone(R.id.v_blocker, false);
        if (item.getIsSelected() == 1) {
            helper.setImageResource(R.id.iv_pay_type_selected, R.drawable.radio_on);
        } else {
            helper.setImageResource(R.id.iv_pay_type_selected, R.drawable.radio_off);
        }
        // setGone with true shows the radio, so the icon is visible exactly when showCheckIcon is
        // set.
        helper.setGone(R.id.iv_pay_type_selected, showCheckIcon);
        PayType payType = PayType.fromCode(item.getPayType());
        helper.setImageResource(R.id.iv_pay_type_icon, payType.getIconRes());
        helper.setText(R.id.tv_pay_type_title, payType.getSelectMsg());
        // A card row shows its balance and labels. If that card cannot be used, it also shows a
        // tip and replaces the radio with the disabled image, overriding the choice made above.
        // Both YSF variants show the blocker view.
        switch (payType) {
            case PAY_QM_CARD:
                helper.setText(R.id.tv_qm_card_no, item.getBalance());
                helper.setGone(R.id.tv_qm_card_no_name, true);
                helper.setGone(R.id.tv_qm_card_no, true);
                helper.setGone(R.id.tv_pay_des, true);
                if (item.getQmCardCantUse() == 1) {
                    helper.setGone(R.id.tv_can_not_use_tips, true);
                    helper.setImageResource(R.id.iv_pay_type_selected, R.drawable.radio_disable);
                }
                break;
            case PAY_YSF:
            case PAY_YSF_JH:
                helper.setGone(R.id.v_blocker, true);
                break;
            default:
                break;
        }

        List<String> tips = item.getTips();

        RecyclerView recycler = helper.getView(R.id.rv_pay_type_des);
        // A null or empty tip list hides the nested list, but an adapter is still attached to it.
        if (tips != null && tips.size() > 0) {
            recycler.setVisibility(View.VISIBLE);
        } else {
            recycler.setVisibility(View.GONE);
        }
        // A new layout manager and adapter are set on every bind, so the nested list always
        // reflects the current item.
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        NewPaySonAdapter adapter = new NewPaySonAdapter(tips);
        recycler.setAdapter(adapter);
        // The nested adapter is stored as the recycler's tag so callers can reach it through the
        // view.
        helper.setTag(R.id.rv_pay_type_des, adapter);

    }
}
