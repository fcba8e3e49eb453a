package com.cyvitec.farm_shop.mvp.ui.widget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid for a list nested inside another scrolling list (the search page's recommendations, in the result
 * grid's footer): the given list hands its scrolling to the outer one.
 */
public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public MyStaggeredGridLayoutManager(int spanCount, int orientation, RecyclerView recyclerView) {
        super(spanCount, orientation);
        recyclerView.setNestedScrollingEnabled(false);
    }
}
