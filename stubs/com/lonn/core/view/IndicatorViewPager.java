package com.lonn.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lonn.core.adapter.BaseBannerAdapter;

/**
 * Stand-in for com.lonn.core (a private library, not served): a ViewPager of banner pages with a
 * row of indicator dots at the bottom (the active page's dot uses the active drawable) that can
 * turn the pages on its own at a fixed interval while it is attached to a window.
 */
public class IndicatorViewPager extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicators;
    private int inactiveRes;
    private int activeRes;
    private long interval;
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount());
            }
            postDelayed(this, interval);
        }
    };

    public IndicatorViewPager(Context context) {
        this(context, null);
    }

    public IndicatorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        indicators.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicators, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators();
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setIndicatorResources(int inactiveRes, int activeRes) {
        this.inactiveRes = inactiveRes;
        this.activeRes = activeRes;
        updateIndicators();
    }

    public void setAdapter(BaseBannerAdapter adapter) {
        viewPager.setAdapter(adapter);
        indicators.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = params.rightMargin = dp(3);
            indicators.addView(dot, params);
        }
        updateIndicators();
    }

    private void updateIndicators() {
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < indicators.getChildCount(); i++) {
            int res = i == current ? activeRes : inactiveRes;
            if (res != 0) ((ImageView) indicators.getChildAt(i)).setImageResource(res);
        }
    }

    /** Turns to the next page every intervalMillis, from now on while attached. */
    public void startAutoPlay(long intervalMillis) {
        interval = intervalMillis;
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, interval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (interval > 0) {
            removeCallbacks(autoPlay);
            postDelayed(autoPlay, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
