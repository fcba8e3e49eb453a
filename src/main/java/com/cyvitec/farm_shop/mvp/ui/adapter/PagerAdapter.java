/*
 * Serves fragments to a pager from the public fragments list: the list size is the page count and
 * each index is a page position. The list must be set before the pager asks for pages.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class PagerAdapter extends FragmentPagerAdapter {


    public ArrayList<Fragment> fragments;

    protected PagerAdapter(FragmentManager fm) {
        super(fm);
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
