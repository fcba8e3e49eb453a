/*
 * Renders a possibly null list of strings into item_new_pay_son rows, putting each string in
 * item_text. BaseQuickAdapter handles row creation and recycling.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;

import java.util.List;

public class NewPaySonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public NewPaySonAdapter(@Nullable List<String> data) {
        super(R.layout.item_new_pay_son,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.item_text, item);
    }
}
