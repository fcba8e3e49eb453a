/*
 * Computes per-item gaps for grid and staggered-grid lists so that the outer edges get a full
 * spacing and neighbouring items end up one spacing apart. getItemOffsets reads the item's adapter
 * position and span index. It then picks a case by column (first, last or middle) and by row
 * (first spanCount positions, last spanCount positions, or in between). Constructor flags decide
 * whether the first or last item gets no gap and whether the outer top and bottom edges get space.
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The constructors that don't take these flags set both to true. When false, the first row
     * gets no top gap and the last row no bottom gap.
     */
    public boolean includeTopEdge;

    public boolean includeBottomEdge;

    /**
     * Column count. getItemOffsets raises values below 1 to 1 and stores that back in this field.
     */
    public int spanCount;

    public int spacing;

    public boolean excludeFirst;

    public boolean excludeLast;

    /**
     * excludeFirst and excludeLast give position 0 and the final adapter position an empty
     * rectangle instead of spacing.
     */
    public StaggeredGridItemDecoration(int spanCount, int spacing, boolean excludeFirst, boolean excludeLast) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.excludeFirst = excludeFirst;
        this.excludeLast = excludeLast;
        this.includeTopEdge = true;
        this.includeBottomEdge = true;
    }

    public StaggeredGridItemDecoration(int spanCount, int spacing, boolean excludeFirst, boolean excludeLast, boolean includeTopEdge, boolean includeBottomEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.excludeFirst = excludeFirst;
        this.excludeLast = excludeLast;
        this.includeTopEdge = includeTopEdge;
        this.includeBottomEdge = includeBottomEdge;
    }

    public StaggeredGridItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.excludeFirst = false;
        this.excludeLast = false;
        this.includeTopEdge = true;
        this.includeBottomEdge = true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // spanIndex stays 0 for layout managers other than the two grid types, so every item there
        // is treated as the first column.
        int spanIndex = 0;

        // The adapter must be set. Its count defines the last row as the final spanCount
        // positions.
        int i = parent.getAdapter().getItemCount();//获取item的数量
        int position = parent.getChildAdapterPosition(view);
        if (spanCount < 1) {
            spanCount = 1;
        }
        //第一个不添加间距
        if (excludeFirst && position == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        //最后一个不添加间距
        if (excludeLast && position == i - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        //瀑布布局
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp =
                    (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanIndex = lp.getSpanIndex();
        } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanIndex = lp.getSpanIndex();
        }
        // Example with spacing 10 and spanCount 2, top edge on: position 0 in column 0 gets left
        // 10, top 10, right 5, bottom 5. Position 1 in the last column gets left 5, top 10, right
        // 10, bottom 5, so the gap between them is 5 + 5 = 10 and both outer sides get 10.
        if (spanIndex == 0) {//左边
            if (position < spanCount) {//第一排
                if (includeTopEdge) {//包含上边
                    // With one column the item is both the first and the last column, so it takes
                    // full spacing on both sides.
                    if (spanCount == 1) {
                        outRect.set(spacing, spacing, spacing, spacing / 2);
                    } else {
                        outRect.set(spacing, spacing, spacing / 2, spacing / 2);
                    }
                } else {
                    if (spanCount == 1) {
                        outRect.set(spacing, 0, spacing, spacing / 2);
                    } else {
                        outRect.set(spacing, 0, spacing / 2, spacing / 2);
                    }
                }
            } else if (position >= i - spanCount) {//最后一排
                if (includeBottomEdge) {//包含底边
                    if (spanCount == 1) {
                        outRect.set(spacing, spacing / 2, spacing, spacing);
                    } else {
                        outRect.set(spacing, spacing / 2, spacing / 2, spacing);
                    }
                } else {
                    if (spanCount == 1) {
                        outRect.set(spacing, spacing / 2, spacing, 0);
                    } else {
                        outRect.set(spacing, spacing / 2, spacing / 2, 0);
                    }
                }
            } else {//中间
                if (spanCount == 1) {
                    // Interior rows take half spacing above and below, so two stacked items are
                    // one spacing apart.
                    outRect.set(spacing, spacing / 2, spacing, spacing / 2);
                } else {
                    outRect.set(spacing, spacing / 2, spacing / 2, spacing / 2);
                }
            }
        } else {//右边
            // spanIndex > 0 keeps a one-column list out of this branch. Columns between the first
            // and spanCount - 1 fall to the middle-column case, which puts half spacing on both
            // sides.
            if (spanIndex > 0 && spanIndex == spanCount - 1) {//最后一列
                if (position < spanCount) {//第一排
                    if (includeTopEdge) {//包含上边
                        outRect.set(spacing / 2, spacing, spacing, spacing / 2);
                    } else {
                        outRect.set(spacing / 2, 0, spacing, spacing / 2);
                    }
                } else if (position >= i - spanCount) {//最后一排
                    if (includeBottomEdge) {//包含底边
                        outRect.set(spacing / 2, spacing / 2, spacing, spacing);
                    } else {
                        outRect.set(spacing / 2, spacing / 2, spacing, 0);
                    }
                } else {//中间
                    outRect.set(spacing / 2, spacing / 2, spacing, spacing / 2);
                }
            } else {//中间列
                if (position < spanCount) {//第一排
                    if (includeTopEdge) {//包含上边
                        outRect.set(spacing / 2, spacing, spacing / 2, spacing / 2);
                    } else {
                        outRect.set(spacing / 2, 0, spacing / 2, spacing / 2);
                    }
                } else if (position >= i - spanCount) {//最后一排
                    if (includeBottomEdge) {//包含底边
                        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing);
                    } else {
                        outRect.set(spacing / 2, spacing / 2, spacing / 2, 0);
                    }
                } else {//中间
                    // Integer division drops the remainder of an odd spacing. For example, spacing
                    // 9 gives halves of 4, so inner gaps are 8 while the outer edges stay 9.
                    outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
                }
            }
        }

    }
}
