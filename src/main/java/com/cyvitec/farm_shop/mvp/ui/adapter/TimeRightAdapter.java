/*
 * Binds each delivery time-slot row, showing the slot time and toggling a tip view by the slot's
 * full state. Full slots grey out both texts, and open slots colour the time green when checked
 * and dark grey otherwise.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.DeliveryTimesEntity;

import java.util.List;

public class TimeRightAdapter extends BaseQuickAdapter<DeliveryTimesEntity, BaseViewHolder> {
    public TimeRightAdapter(List<DeliveryTimesEntity> data) {
        super(2131493031, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DeliveryTimesEntity item) {
        helper.setText(R.id.costTimeTV, item.getDeliveryOnlyTimeDisplay());
        // Only an isFull value of exactly 1 counts as full; any other value, including 0, takes
        // the open-slot branch.
        if (item.getIsFull()==1) {
            helper.setGone(R.id.fullTipsTV, true);
            // An empty or null tip text falls back to a string resource given by number, so a full
            // slot's tip is not left blank.
            if (TextUtils.isEmpty(item.getFullTips())) {
                helper.setText(R.id.fullTipsTV, 2131820629);
            }else {
                helper.setText(R.id.fullTipsTV, item.getFullTips());
            }
            helper.setTextColor(R.id.fullTipsTV,Color.parseColor("#999999"));
            helper.setTextColor(R.id.costTimeTV,Color.parseColor("#999999"));
        }else {
            // Both branches set the tip view's state and the time colour, so a recycled row keeps
            // nothing from its last item.
            helper.setGone(R.id.fullTipsTV, false);
            if (item.isChecked()){
                helper.setTextColor(R.id.costTimeTV,Color.parseColor("#95CF19"));
            }else {
                helper.setTextColor(R.id.costTimeTV,Color.parseColor("#333333"));
            }
        }

    }
}
