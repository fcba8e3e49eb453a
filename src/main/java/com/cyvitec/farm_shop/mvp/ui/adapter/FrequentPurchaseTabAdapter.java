/*
 * Binds the tabs of a frequently-bought screen, sizing each tab so that up to four fill the screen
 * width. The selected tab gets green bold text and a visible indicator view.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.FrequentPurchaseTab;

import app.util2.ScreenUtils2;

import java.util.List;

public class FrequentPurchaseTabAdapter extends BaseQuickAdapter<FrequentPurchaseTab, BaseViewHolder> {

    public FrequentPurchaseTabAdapter(@Nullable List<FrequentPurchaseTab> data) {
        super(R.layout.frequent_purchase_tab_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FrequentPurchaseTab item) {

        ConstraintLayout constraintLayout = helper.getView(R.id.layout);
        TextView date = helper.getView(2131298068);
        View selectView = helper.getView(2131298193);
        // The screen width is divided by at most 4: on a 1080px screen, 3 tabs get 360px each,
        // while 6 tabs get 270px each, so only four fit at once. getData() is not empty here,
        // because convert runs only for an existing item.
        int width = ScreenUtils2.getScreenWidth(mContext) / Math.min(getData().size(), 4);
        constraintLayout.getLayoutParams().width = width;
        date.setText(item.getBoughtName());
        if (item.isSelected()) {
            date.setTextColor(Color.parseColor("#95CF19"));
            date.setTypeface(Typeface.DEFAULT_BOLD);
            selectView.setVisibility(View.VISIBLE);
        } else {
            date.setTextColor(Color.parseColor("#333333"));
            date.setTypeface(Typeface.DEFAULT);
            selectView.setVisibility(View.GONE);
        }
    }
}
