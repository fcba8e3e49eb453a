package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LazyViewPager extends ViewPager {
    private boolean attached;
    /**
     * The adapter is held back until the view is attached to a window.
     */
    private PagerAdapter pagerAdapter;//Adapter held back until the view is attached to a window.
    public LazyViewPager(@NonNull Context context) {
        super(context);
    }

    public LazyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hands the adapter to the pager only while attached, and only when it differs from the current one.
     */
    private void applyAdapter() {
        if (attached && getAdapter() != pagerAdapter) {
            super.setAdapter(pagerAdapter);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        applyAdapter();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        // If the view is already attached, the adapter is applied immediately.
        pagerAdapter = adapter;
        applyAdapter();
    }
}
