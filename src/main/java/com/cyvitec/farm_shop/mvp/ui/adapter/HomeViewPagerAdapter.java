/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, which may
 * destroy off-screen fragments and keep only their saved state. The page count is the list size,
 * and each page is the fragment at that index. Titles are fixed strings for the first four
 * positions only.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class HomeViewPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    public HomeViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The list must not be null; its size alone decides how many pages exist.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // This adds nothing to the superclass behaviour.
        super.setPrimaryItem(container, position, object);
    }

    /**
     * tab 标题
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions beyond 3 get null, so a list with more than four fragments leaves those pages
        // without a title.
        switch (position) {
            case 0:
                return "TAB 1";
            case 1:
                return "TAB 2";
            case 2:
                return "TAB 3";
            case 3:
                return "TAB 4";
        }
        return null;
    }
}
