/*
 * Binds process steps as selectable text chips: each shows the process name and mirrors the item's
 * selected flag in the view's selected state.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Process;

public class HandlingAdapter extends BaseQuickAdapter<Process,BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, Process item) {
        TextView textView = helper.getView(2131298160);
        textView.setBackgroundResource(R.drawable.handling_select_selector);
        textView.setText(item.getProcessName());
        textView.setSelected(item.isSelected());
    }

    /**
     * Protected, so it can be called only from a subclass or from this package.
     */
    protected HandlingAdapter() {
        super(0);
    }
}
