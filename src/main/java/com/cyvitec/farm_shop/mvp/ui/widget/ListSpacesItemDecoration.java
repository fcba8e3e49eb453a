/*
 * Sets the space that RecyclerView leaves around each item: left, right and bottom on every item,
 * and top only on the item at layout position 0.
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ListSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int left, right, top, bottom;
    public ListSpacesItemDecoration(int space){
        left = space;
        right = space;
        top = space;
        bottom = space;
    }

    public ListSpacesItemDecoration(int left, int right, int top, int bottom){
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = left;
        outRect.right= right;
        outRect.bottom= bottom;
        // Giving top only to the first item keeps gaps from doubling: with space 10, there are 10
        // pixels above the first item and 10 between neighbours, from the upper item's bottom
        // alone.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = top;
        } else {
            outRect.top = 0;
        }
    }
}
