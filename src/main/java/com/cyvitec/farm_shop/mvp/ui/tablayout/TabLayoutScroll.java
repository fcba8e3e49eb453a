package com.cyvitec.farm_shop.mvp.ui.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontally scrolling tab strip: a RecyclerView laid out in one row. TabLayoutBinder gives it
 * its TabAdapter and keeps the selected tab in step with a ViewPager2.
 */
public class TabLayoutScroll extends RecyclerView {

    public TabLayoutScroll(Context context) {
        this(context, null);
    }

    public TabLayoutScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
