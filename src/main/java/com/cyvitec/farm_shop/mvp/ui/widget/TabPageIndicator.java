/*
 * setViewPager registers listeners on the pager. Scroll callbacks store the position and offset
 * and invalidate, and selection callbacks restyle the tab texts; each callback is then forwarded
 * to the listener given to setOnPageChangeListener. notifyDataSetChanged rebuilds the TextView
 * tabs inside an internal LinearLayout and runs again whenever the pager's adapter changes. onDraw
 * paints the underline, the dividers and the indicator on the scroll view's canvas, sliding the
 * indicator between the text bounds of the current tab and the next.
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip for a ViewPager: one text tab per page (the adapter's page titles), the selected tab
 * in the selected colour with an indicator line under it that follows the swipe, a thin underline
 * along the whole strip and dividers between the tabs. Tapping a tab selects its page. Sizes are
 * in pixels (dp2px / dpToPx convert).
 */
public class TabPageIndicator extends HorizontalScrollView {

    public enum IndicatorMode {
        /** Tabs share the width equally; the indicator is as wide as the tab's text. */
        MODE_WEIGHT_NOEXPAND_SAME
    }

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener userListener;
    private IndicatorMode indicatorMode = IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME;
    /**
     * currentPosition is the left-hand page of the swipe in progress and currentOffset its
     * fraction (0 to 1) towards the next page. selectedPosition is the last selected page; during
     * a swipe the two positions can differ.
     */
    private int currentPosition;
    private float currentOffset;
    private int selectedPosition;
    /**
     * ARGB colours: an alpha of 0x1A is about 10% opaque black.
     */
    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int textColor = 0xFF666666;
    private int textColorSelected = 0xFF333333;
    private int textSize;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches tabsContainer to the scroll view's width, so the weighted tabs have that width
        // to share.
        setFillViewport(true);
        // Clears the flag that lets a ViewGroup skip onDraw; without this the strip would draw no
        // underline, dividers or indicator.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Defaults turned into pixels once; at density 3 the indicator is 6 px, the underline 3 px
        // and the text 42 px.
        indicatorHeight = dp2px(2);
        underlineHeight = dp2px(1);
        dividerPadding = dp2px(12);
        textSize = dp2px(14);
    }

    public int dp2px(float dp) {
        // applyDimension returns a float and the cast truncates it, so 2 dp at density 1.5 gives 3
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public int dpToPx(int dp) {
        return dp2px(dp);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only the stored state changes here; the indicator moves in the next onDraw.
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
                if (userListener != null) userListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The text colour changes only on selection, while the indicator follows the
                // finger continuously.
                selectedPosition = position;
                updateTabStyles();
                if (userListener != null) userListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (userListener != null) userListener.onPageScrollStateChanged(state);
            }
        });
        // A pager adapter set later (or replaced) rebuilds the tabs.
        pager.addOnAdapterChangeListener((viewPager, oldAdapter, newAdapter) -> notifyDataSetChanged());
        // Builds the tabs at once for an adapter that is already set.
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // Without a pager or an adapter the strip stays empty, and onDraw then draws nothing.
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            // The tap only moves the pager; the resulting onPageSelected restyles the tabs.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Width 0 with weight 1 gives every tab an equal share of the container's width.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Both positions follow the pager's current item, so the indicator and the selected colour
        // start under the right tab before any scroll callback.
        currentPosition = selectedPosition = viewPager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // The PX unit is used because textSize already holds pixels, so it is not scaled
            // again.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(i == selectedPosition ? textColorSelected : textColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // Also skipped in the layout editor.
        if (isInEditMode() || count == 0) return;
        int height = getHeight();
        paint.setColor(underlineColor);
        // The underline spans the whole container, which can be wider than the visible part when
        // scrolled.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        paint.setColor(dividerColor);
        // count - 1 dividers of 1 px each, at the right edge of every tab but the last, inset by
        // dividerPadding at top and bottom.
        for (int i = 0; i < count - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawRect(tab.getRight() - 1, dividerPadding, tab.getRight(), height - dividerPadding, paint);
        }
        float left = indicatorLeft(currentPosition);
        float right = indicatorRight(currentPosition);
        // If the current tab's text spans 40 to 80, the next tab's spans 160 to 220, and the
        // offset is 0.25, the indicator runs from 40 + 0.25 × 120 = 70 to 80 + 0.25 × 140 = 115.
        if (currentOffset > 0f && currentPosition < count - 1) {
            left = left + currentOffset * (indicatorLeft(currentPosition + 1) - left);
            right = right + currentOffset * (indicatorRight(currentPosition + 1) - right);
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
    }

    /**
     * Half of the tab's spare width on each side of the measured text, or 0 when the text is wider
     * than the tab, in which case the indicator spans the whole tab.
     */
    private float textInset(TextView tab) {
        float textWidth = tab.getPaint().measureText(tab.getText().toString());
        return Math.max(0f, (tab.getWidth() - textWidth) / 2f);
    }

    private float indicatorLeft(int position) {
        TextView tab = (TextView) tabsContainer.getChildAt(position);
        return tab.getLeft() + textInset(tab);
    }

    private float indicatorRight(int position) {
        TextView tab = (TextView) tabsContainer.getChildAt(position);
        return tab.getRight() - textInset(tab);
    }

    /**
     * Holds one listener, and a new call replaces it; the listener receives events only through
     * the listener that setViewPager registers.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.userListener = listener;
    }

    public void setIndicatorMode(IndicatorMode mode) {
        this.indicatorMode = mode;
        invalidate();
    }

    public IndicatorMode getIndicatorMode() {
        return indicatorMode;
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        this.underlineColor = color;
        invalidate();
    }

    public void setIndicatorHeight(int px) {
        this.indicatorHeight = px;
        invalidate();
    }

    public void setDividerPadding(int px) {
        this.dividerPadding = px;
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        updateTabStyles();
    }

    public void setTextColorSelected(int color) {
        this.textColorSelected = color;
        updateTabStyles();
    }

    /**
     * A pixel size, not sp; it is applied to every tab at once.
     */
    public void setTextSize(int px) {
        this.textSize = px;
        updateTabStyles();
    }
}
