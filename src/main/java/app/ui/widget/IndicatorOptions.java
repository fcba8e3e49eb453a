/*
 * Holds the paint and sizes an indicator is drawn with, and is bound to the view that draws it.
 * Setters return this so they can be chained. Only setRadius and refresh() invalidate the view, so
 * other changes show up on the view's next redraw.
 */
package app.ui.widget;

import android.graphics.Paint;
import android.view.View;

public class IndicatorOptions {

    protected Paint paint;
    protected int gap,radius,itemWidth,itemHeight,height;
    protected boolean fixedWidth=false;
    protected boolean alignTop=false;
    private View view;

    public IndicatorOptions(View view) {
        this.view=view;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public int getGap() {
        return gap;
    }

    public Paint getPaint() {
        return paint;
    }

    public int getRadius() {
        return radius;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getHeight() {
        return height;
    }

    /**
     * It is protected, so only subclasses and this package can force a redraw after a series of
     * setter calls.
     */
    protected IndicatorOptions refresh() {
        this.view.invalidate();
        return this;
    }

    public boolean isAlignTop() {
        return alignTop;
    }

    public boolean isFixedWidth() {
        return fixedWidth;
    }

    public IndicatorOptions setColor(int color) {
        paint.setColor(color);
        return this;
    }

    public IndicatorOptions setGap(int gap) {
        this.gap=gap;
        return this;
    }

    public IndicatorOptions setAlignTop(boolean top) {
        this.alignTop=top;
        return this;
    }

    public IndicatorOptions setFixedWidth(boolean fixed) {
        this.fixedWidth=fixed;
        return this;
    }

    public IndicatorOptions setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
        return this;
    }

    public IndicatorOptions setPaintStyle(Paint.Style style) {
        paint.setStyle(style);
        return this;
    }

    public IndicatorOptions setRadius(int radius) {
        this.radius=radius;
        this.view.invalidate();
        return this;
    }

    /**
     * Call setFixedWidth and setItemHeight first. When the width isn't fixed, it is capped by
     * itemHeight: height 10 and width 30 give 10, while a fixed width gives 30. If itemHeight is
     * still 0, the result is 0.
     */
    public IndicatorOptions setMaxItemWidth(int width) {
        this.itemWidth=!this.fixedWidth? Math.min(this.itemHeight,width): width;
        return this;
    }

    public IndicatorOptions setItemHeight(int height) {
        this.itemHeight=height;
        return this;
    }

    public IndicatorOptions setHeight(int height) {
        this.height=height;
        return this;
    }

}
