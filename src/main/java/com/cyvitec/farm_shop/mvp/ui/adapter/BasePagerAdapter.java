/*
 * Pages through a fixed list of fragments with optional tab titles. Items are held as List<?> and
 * cast to Fragment on request, so a non-Fragment element throws ClassCastException when its page
 * is requested.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BasePagerAdapter extends FragmentPagerAdapter {

    public List<?> items;
    public List<String> titles;


    public BasePagerAdapter(FragmentManager fm, List<?> items, List<String> titles) {
        super(fm);
        this.items = items;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // The position indexes items directly, so it must be below getCount.
        return (Fragment) items.get(i);
    }

    @NonNull
    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles every tab gets an empty title; with titles, the list must be at least as
        // long as items.
        if (titles != null) {
            return titles.get(position);
        }
        return "";
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null item list counts as zero pages.
        return items == null ? 0 : items.size();
    }

}
