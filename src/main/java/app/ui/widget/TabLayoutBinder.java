package app.ui.widget;

import androidx.viewpager2.widget.ViewPager2;

import com.cyvitec.farm_shop.mvp.ui.tablayout.FragPageAdapter;
import com.cyvitec.farm_shop.mvp.ui.tablayout.TabAdapter;
import com.cyvitec.farm_shop.mvp.ui.tablayout.TabLayoutScroll;
import com.cyvitec.farm_shop.mvp.ui.tablayout.TabViewHolder;

/**
 * Joins a tab strip and a ViewPager2 through one FragPageAdapter: the pager shows its fragments,
 * the strip its tabs, a tab click turns the pager and a page change selects the tab.
 */
public class TabLayoutBinder<T> {
    public final TabLayoutScroll tabLayout;
    public final ViewPager2 viewPager;

    public TabLayoutBinder(TabLayoutScroll tabLayout, ViewPager2 viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Sets the pager adapter and returns the strip's TabAdapter; the caller gives it the items
     * (the same list as the pager adapter's data list).
     */
    public <D> TabAdapter<D> setFragPageAdapter(final FragPageAdapter<D> pageAdapter) {
        pageAdapter.viewPager = viewPager;
        viewPager.setAdapter(pageAdapter);
        final TabAdapter<D> tabAdapter = new TabAdapter<D>() {
            @Override
            public int getItemType(int position, D item) {
                return pageAdapter.getItemLayoutId(position, item);
            }

            @Override
            public void bindItem(TabViewHolder holder, int position, D item, boolean isChecked) {
                pageAdapter.onBindTabView(holder, position, item, isChecked);
            }

            @Override
            public void onItemClicked(TabViewHolder holder, int position, D item) {
                pageAdapter.onTabClick(holder, position, item);
            }
        };
        tabLayout.setAdapter(tabAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabAdapter.selectPosition(position);
                tabLayout.smoothScrollToPosition(position);
            }
        });
        return tabAdapter;
    }
}
