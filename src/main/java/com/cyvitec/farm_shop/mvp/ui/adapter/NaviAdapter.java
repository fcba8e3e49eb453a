/*
 * Shows each string of the given list as the title_tev text of an item_navi row, one row per
 * string.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;

import java.util.List;

public class NaviAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public NaviAdapter(List<String> list) {
        super(R.layout.item_navi,list);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title_tev,item);
    }
}
