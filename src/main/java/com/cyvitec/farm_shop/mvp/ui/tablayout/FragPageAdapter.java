package com.cyvitec.farm_shop.mvp.ui.tablayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager2 and the look of their tabs in one place: one fragment and one tab per
 * item of the data list. TabLayoutBinder attaches it to the pager and to the tab strip; a tab
 * click then comes to onTabClick, which turns the pager to that page.
 */
public abstract class FragPageAdapter<T> extends FragmentStateAdapter {
    public List<T> dataList = new ArrayList<>();
    public ViewPager2 viewPager;
    private long idBase = 0;

    public FragPageAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        idBase += this.dataList.size();
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return idBase + position;
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemId >= idBase && itemId < idBase + dataList.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return createFragment(dataList.get(position), position);
    }

    public abstract Fragment createFragment(T data, int position);

    /** Layout resource of the tab at position. */
    public abstract int getItemLayoutId(int position, T data);

    public abstract void onBindTabView(TabViewHolder viewHolder, int position, T data, boolean isSelect);

    /** Turns the pager to the clicked tab's page. */
    public void onTabClick(TabViewHolder viewHolder, int position, T data) {
        if (viewPager != null && position >= 0 && position < getItemCount()) {
            viewPager.setCurrentItem(position);
        }
    }
}
