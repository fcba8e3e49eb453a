/*
 * Adds spacing around RecyclerView items by handing the offset and drawing work to a helper picked
 * from the list's layout manager. The helper is built on the first getItemOffsets or onDraw call
 * and then kept, so both calls use the same one.
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import d.s.b.c.f.h.d0;
import d.s.b.c.f.h.e0;
import d.s.b.c.f.h.s;
import d.s.b.c.f.h.u;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * space, spanCount and orientation are only passed on to the helper. orientation stays 0 when
     * the two-argument constructor is used.
     */
    public int space;
    public d0 delegate;
    public int spanCount;
    public int orientation;

    public SpacesItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    public SpacesItemDecoration(int space, int spanCount, int orientation) {
        this(space, spanCount);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (delegate == null) {
            // The helper is chosen once from the layout manager present at this first call.
            delegate = createDelegate(parent.getLayoutManager());
        }
        delegate.a(outRect, view, parent, state);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (delegate == null) {
            delegate = createDelegate(parent.getLayoutManager());
        }
        delegate.b(c, parent, state);
        super.onDraw(c, parent, state);
    }

    public final d0 createDelegate(RecyclerView.LayoutManager layoutManager) {
        d0 delegate;
        // GridLayoutManager is checked first. Any other manager, including a null one, that is not
        // a StaggeredGridLayoutManager takes the final branch.
        if (layoutManager instanceof GridLayoutManager) {
            delegate = new s(space, spanCount, orientation);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {//瀑布流布局
            delegate = new e0(space, spanCount, orientation);
        } else {
            delegate = new u(space, spanCount, orientation);
        }
        return delegate;
    }

}
