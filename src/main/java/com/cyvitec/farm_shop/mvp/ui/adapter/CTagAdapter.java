/*
 * Binds CTag entries to two layouts: type 0 shows only the text, and type 1 shows a title plus the
 * same text view.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.CTag;

import java.util.List;

public class CTagAdapter extends BaseMultiItemQuickAdapter<CTag, BaseViewHolder> {

    public CTagAdapter(List<CTag> data) {
        super(data);
        addItemType(0, R.layout.textview_item_2);
        addItemType(1, R.layout.textview_item_3);
    }

    @Override
    public void convert(BaseViewHolder helper, CTag item) {
        // A view type other than 0 or 1 matches no case and the row stays unbound.
        switch (helper.getItemViewType()) {
            case 0:
                bindTextItem(helper, item);
                break;
            case 1:
                bindTitleItem(helper, item);
                break;
        }
    }

    public final void bindTextItem(BaseViewHolder helper, CTag item) {
        helper.setText(R.id.itemTextView, item.getText());
    }

    public final void bindTitleItem(BaseViewHolder helper, CTag item) {
        helper.setText(R.id.tv_ctag_item1_tilte, item.getTitle());
        // Both layouts use the itemTextView id, so the text is set the same way in each binder.
        helper.setText(R.id.itemTextView, item.getText());
    }
}
