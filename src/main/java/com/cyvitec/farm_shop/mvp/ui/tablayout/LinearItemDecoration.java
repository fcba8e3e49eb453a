/*
 * Spaces RecyclerView items so that neighbors are separated by a single horizontal gap while both
 * ends of the row are padded. Vertical spacing is added above and below every item.
 */
package com.cyvitec.farm_shop.mvp.ui.tablayout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 间距分装类
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    public RecyclerView.Adapter adapter;
    public int horizontalSpacing;
    public int verticalSpacing;

    public LinearItemDecoration(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int adapterPosition = parent.getChildViewHolder(view).getAdapterPosition();
        outRect.left = horizontalSpacing;
        outRect.top = verticalSpacing;
        // Only the last adapter position gets a right offset. With three items and spacing 10,
        // each item has left 10 and only the third adds 10 on its right.
        outRect.right = adapterPosition == adapter.getItemCount() - 1 ? horizontalSpacing : 0;
        outRect.bottom = verticalSpacing;
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public LinearItemDecoration setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        return this;
    }

    public LinearItemDecoration setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        return this;
    }
}
