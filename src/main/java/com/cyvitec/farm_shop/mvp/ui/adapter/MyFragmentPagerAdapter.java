/*
 * Serves a caller-supplied list of Fragment pages to a ViewPager through
 * FragmentStatePagerAdapter, taking the page count and each page straight from that list.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference and read on every getCount and getItem call, so changes made to the list
     * by the caller show up in the pager.
     */
    public List<Fragment> fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
