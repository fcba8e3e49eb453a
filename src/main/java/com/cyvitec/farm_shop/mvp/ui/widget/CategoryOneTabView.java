/*
 * Shows a horizontally scrolling row with one tab per first-level category; setCategories builds
 * the tabs into a single LinearLayout child. Selection always goes through setCurrentItem. It
 * flags one TabView as selected, writes the flag back into every category, and posts a scroll that
 * centres the tab. A tap goes through the shared click listener, which selects first and notifies
 * second, so the listener already sees the new selectedTabIndex. setCurrentItem does nothing until
 * setCategories has run with a non-empty list, because its check needs categories and tabViews.
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ruffian.library.widget.RImageView;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.FirstCategory;

import app.ui.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal row of first-level category tabs (picture and name, drawn like the rows of the
 * category popup). A tap selects the tab, scrolls it to the middle and tells the listener.
 */
public class CategoryOneTabView extends HorizontalScrollView {
    /**
     * The scroll view's single child; tabs are added in list order, so child index i is the tab
     * for categories.get(i).
     */
    public LinearLayout tabContainer;
    public List<FirstCategory> categories;
    /**
     * Kept parallel to tabContainer's children and cleared together with them, so setCurrentItem
     * can index either one.
     */
    public final List<TabView> tabViews = new ArrayList<>();
    /**
     * Stays 0 until setCurrentItem accepts an index.
     */
    public int selectedTabIndex;
    public OnTabSelectListener onTabSelectListener;
    /**
     * The pending centring scroll, or null when none is waiting; it is kept so a newer request can
     * cancel it.
     */
    public Runnable scrollRunnable;

    public CategoryOneTabView(Context context) {
        this(context, null);
    }

    public CategoryOneTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        // A wrap_content width lets the row grow wider than the view, which is what makes it
        // scrollable.
        addView(tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Rebuilds every tab. A null or empty list keeps the current tabs. The selected tab is the
     * last category marked selected, else the first.
     */
    public void setCategories(List<FirstCategory> categories) {
        if (categories == null || categories.isEmpty()) return;
        this.categories = categories;
        tabContainer.removeAllViews();
        tabViews.clear();
        int selectedIndex = 0;
        for (int i = 0; i < categories.size(); i++) {
            TabView tabView = new TabView(getContext(), i, categories.get(i));
            tabView.setOnClickListener(tabClickListener);
            tabContainer.addView(tabView);
            tabViews.add(tabView);
            // A later flagged category overrides an earlier one: with flags at 1 and 3, tab 3 is
            // selected, and setCurrentItem then clears the flag on category 1.
            if (categories.get(i).isSelected()) selectedIndex = i;
        }
        setCurrentItem(selectedIndex);
    }

    /** Selects a tab by position; a position outside the tabs is ignored. */
    public void setCurrentItem(int index) {
        // The categories check drops calls made before the first setCategories.
        if (categories == null || index < 0 || index >= tabViews.size()) return;
        selectedTabIndex = index;
        for (int i = 0; i < tabViews.size(); i++) {
            // TabView.setSelected also writes the category's flag, so after this loop only the
            // chosen category is marked.
            tabViews.get(i).setSelected(i == index);
        }
        scrollToTab(index);
    }

    public int getSelectedTabIndex() {
        return selectedTabIndex;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
    }

    /** Centres the tab once the row is laid out; only the latest request scrolls. */
    private void scrollToTab(final int index) {
        final View child = tabContainer.getChildAt(index);
        if (child == null) return;
        // Cancelling the earlier runnable means quick successive selections scroll only to the
        // last one.
        if (scrollRunnable != null) removeCallbacks(scrollRunnable);
        scrollRunnable = () -> {
            // Centres the tab. Example: tab left 500, tab width 100, view width 400 gives 500 -
            // (400 - 100) / 2 = 350, so the tab starts 150 px from the view's left edge.
            smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
            scrollRunnable = null;
        };
        // Posting defers the scroll until after the pending layout, so getLeft and getWidth hold
        // laid-out values.
        post(scrollRunnable);
    }

    private final OnClickListener tabClickListener = v -> {
        // The cast holds because only TabViews get this listener.
        TabView tabView = (TabView) v;
        setCurrentItem(tabView.getIndex());
        // The listener is told even when the tapped tab was already selected.
        if (onTabSelectListener != null) onTabSelectListener.onTabSelected(tabView, tabView.getIndex());
    };

    /**
     * One tab: the category picture over its name.
     */
    public class TabView extends LinearLayout {
        private final int index;
        private final FirstCategory category;
        private final TextView name;
        private final RImageView picture;

        public TabView(Context context, int index, FirstCategory category) {
            super(context);
            this.index = index;
            this.category = category;
            setOrientation(VERTICAL);
            // Inflating with attachToRoot true makes the item layout's views children of this
            // vertical LinearLayout.
            LayoutInflater.from(context).inflate(R.layout.item_first_category, this, true);
            name = findViewById(R.id.tv_first_category_name);
            picture = findViewById(R.id.riv_first_category_pic);
            name.setText(category.getFirstDisplayedLevelName());
            // With no picture, nothing is loaded and the image view keeps what the layout gives
            // it.
            if (category.getFirstDisplayedLevelPic() != null) {
                ImageLoader2.load2(context, picture, category.getFirstDisplayedLevelPic());
            }
        }

        public int getIndex() {
            return index;
        }

        public FirstCategory getCategory() {
            return category;
        }

        /** Also writes the flag back into the category, so the list mirrors the row. */
        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            // The flag lands in the shared FirstCategory, so the caller's list reflects the row's
            // current selection.
            category.setSelected(selected);
            if (selected) {
                picture.d(ContextCompat.getColor(getContext(), R.color.grorry_category));
                name.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                name.setBackgroundResource(R.drawable.bg_white_chixu);
            } else {
                picture.d(ContextCompat.getColor(getContext(), R.color.category1_logo_normal));
                name.setTextColor(ContextCompat.getColor(getContext(), R.color.black3));
                name.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.category1_logo_normal));
            }
        }
    }

    public interface OnTabSelectListener {
        void onTabSelected(TabView tabView, int position);
    }
}
