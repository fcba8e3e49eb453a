/*
 * Binds each delivery-date row in a list: the title shows the date text, and the row background is
 * white for the checked entry and light grey for every unchecked one.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.TimesListEntity;

import java.util.List;

public class TimeLeftAdapter extends BaseQuickAdapter<TimesListEntity, BaseViewHolder> {
    public TimeLeftAdapter(List<TimesListEntity> data) {
        super(2131493030, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TimesListEntity item) {
        helper.setText(R.id.titleTv, item.getDeliveryOnlyDateDisplay());
        // The checked flag is read on each bind, so toggling it only shows on screen after the
        // adapter is notified.
        if (item.isChecked()){
            helper.setBackgroundColor(R.id.root, Color.parseColor("#FFFFFF"));
        }else {
            helper.setBackgroundColor(R.id.root, Color.parseColor("#E9E9E9"));
        }
    }
}
