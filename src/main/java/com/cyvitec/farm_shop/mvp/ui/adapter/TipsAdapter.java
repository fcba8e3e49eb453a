/*
 * Binds each stock-out tip row: the title is the tip text, and the icon switches between two
 * drawables by the item's selected flag.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.TipsEntity;

import java.util.List;

public class TipsAdapter extends BaseQuickAdapter<TipsEntity, BaseViewHolder> {
    public TipsAdapter( List<TipsEntity> data) {
        super(2131493032, data);
    }


    @Override
    public void convert(BaseViewHolder helper, TipsEntity item) {
        helper.setText(R.id.titleTv, item.getStockOutTips());
        // The icon is set in both branches, so a recycled row never keeps the previous item's
        // icon.
        if (item.isSelected()) {
            helper.setImageResource(R.id.iconIv, 2131231193);
        } else {
            helper.setImageResource(R.id.iconIv, 2131231192);
        }
    }
}
