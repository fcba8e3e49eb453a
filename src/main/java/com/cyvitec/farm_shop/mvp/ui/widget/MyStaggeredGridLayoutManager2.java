package com.cyvitec.farm_shop.mvp.ui.widget;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid layout manager for the two-column product grids.
 */
public class MyStaggeredGridLayoutManager2 extends StaggeredGridLayoutManager {

    public MyStaggeredGridLayoutManager2(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
