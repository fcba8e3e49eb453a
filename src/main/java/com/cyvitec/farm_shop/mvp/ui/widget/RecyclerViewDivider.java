/*
 * The Builder collects the settings in dp, and the constructor converts them once to pixels with
 * the display density. getItemOffsets reserves thicknessPx after each item, on its right or bottom
 * edge, and onDraw paints a rectangle into exactly that gap for every attached child. Both methods
 * branch on horizontal(), so the reserved side and the drawn side always agree.
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A coloured line between the items of a list, built with Builder. Thickness and padding are in
 * dp; the padding insets the line at both ends. With orientation LinearLayoutManager.HORIZONTAL
 * the line stands right of each item, otherwise below it.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final int thicknessPx;
    public final int paddingPx;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerViewDivider(Builder builder) {
        float density = builder.context.getResources().getDisplayMetrics().density;
        this.orientation = builder.orientation;
        // Rounded rather than truncated, so 1 dp at density 2.75 gives 3 px and a thin line does
        // not vanish; the same rounding applies to the padding.
        this.thicknessPx = Math.round(builder.thickness * density);
        this.paddingPx = Math.round(builder.padding * density);
        this.paint.setColor(builder.color);
        this.paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Any value other than HORIZONTAL, including the VERTICAL default, takes the vertical branch
     * in both methods.
     */
    public final boolean horizontal() {
        return orientation == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (horizontal()) {
            // Only the right edge gets space, so each item is followed by a gap of thicknessPx;
            // the bottom branch does the same for vertical lists.
            outRect.set(0, 0, thicknessPx, 0);
        } else {
            outRect.set(0, 0, 0, thicknessPx);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the children currently laid out are drawn, one line after each of them including
        // the last, matching the offset every item received.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (horizontal()) {
                int left = child.getRight();
                // The vertical bar starts at the child's right edge, fills the reserved gap, and
                // is shortened by paddingPx at top and bottom.
                c.drawRect(left, child.getTop() + paddingPx, left + thicknessPx, child.getBottom() - paddingPx, paint);
            } else {
                int top = child.getBottom();
                // The horizontal bar sits in the gap below the child, inset by paddingPx on the
                // left and on the right.
                c.drawRect(child.getLeft() + paddingPx, top, child.getRight() - paddingPx, top + thicknessPx, paint);
            }
        }
    }

    public static class Builder {
        public final Context context;
        public int orientation = LinearLayoutManager.VERTICAL;
        public int color;
        public float thickness = 1;
        public float padding;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setThickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public Builder setPadding(float padding) {
            this.padding = padding;
            return this;
        }

        /** Other names callers use for the same settings. */
        public Builder setStyle(int orientation) { return setOrientation(orientation); }
        public Builder setType(int orientation) { return setOrientation(orientation); }
        public Builder setMode(int orientation) { return setOrientation(orientation); }
        /**
         * The float setters let the thickness be fractional, for example 0.5 dp; setThickness
         * accepts only whole dp.
         */
        public Builder setSize(float thickness) { this.thickness = thickness; return this; }
        public Builder setDividerHeight(float thickness) { return setSize(thickness); }
        public Builder setMargin(float padding) { return setPadding(padding); }

        /**
         * The density is read here, from the builder's context, when the divider is built.
         */
        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
