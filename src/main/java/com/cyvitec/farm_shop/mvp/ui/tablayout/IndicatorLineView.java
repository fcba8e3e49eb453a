/*
 * Draws a tab indicator as one rounded bar whose left edge, width, thickness and paint come from a
 * shared IndicatorOptions object. The constructor fills those options, the corner radius and the
 * alignment from the IndicatorLineView styleable attributes. onLayout records the view height, and
 * onDraw uses that height with the alignment to place the bar vertically.
 */
package com.cyvitec.farm_shop.mvp.ui.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyvitec.farm_shop.R;

import app.ui.widget.DensityUtils;
import app.ui.widget.IndicatorOptions;
import app.ui.widget.IndicatorProvider;

public class IndicatorLineView extends View implements IndicatorProvider {

    /**
     * Created with this view passed in. The same object supplies the paint, the gap and the item
     * width that onDraw reads.
     */
    public IndicatorOptions indicator = new IndicatorOptions(this);

    /** 圆角尺寸*/
    public int radius;
    /**
     * Stays 0 until the first onLayout, so a draw before layout places the bar against a height of
     * 0.
     */
    public int viewHeight;

    /**
     * 0: alignBottom
     * 1: alignCenter
     * 2: alignTop
     */
    public int alignment = 0;

    public IndicatorLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.IndicatorLineView);
        indicator.setHeight(t.getDimensionPixelSize(9, DensityUtils.dpToPx(context, 20.0F)));
        indicator.setItemHeight(t.getDimensionPixelSize(8, DensityUtils.dpToPx(context, 60.0F)));
        indicator.setGap(t.getDimensionPixelSize(1, DensityUtils.dpToPx(context, 3.0F)));
        indicator.setColor(t.getColor(0, 0xFFE45540));
        // Codes 0, 1 and 2 map to FILL, STROKE and FILL_AND_STROKE. Any other value leaves the
        // paint style as IndicatorOptions has it.
        final int paintStyle = t.getInt(6, 0);
        switch (paintStyle) {
            case 0:
                indicator.setPaintStyle(Paint.Style.FILL);
                break;
            case 1:
                indicator.setPaintStyle(Paint.Style.STROKE);
                break;
            case 2:
                indicator.setPaintStyle(Paint.Style.FILL_AND_STROKE);
                break;
        }
        indicator.setStrokeWidth(t.getDimensionPixelSize(5, 0));
        indicator.setFixedWidth(t.getBoolean(4, false));
        indicator.setAlignTop(t.getBoolean(3, false));
        // Held in this view rather than in the options, and onDraw reads only this field for
        // vertical placement.
        alignment = t.getInt(2, alignment);

        setRadius(t.getDimensionPixelSize(7,
                DensityUtils.dpToPx(context, 2.0F)));
        indicator.setMaxItemWidth(0);
        t.recycle();
    }

    public IndicatorProvider setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public int getRadius_indicator() {
        return radius;
    }

    @Override
    public IndicatorOptions getIndicator() {
        return indicator;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = (int) (indicator.getPaint().getStrokeWidth() * 0.5f);
        // The gap is also the bar's thickness. With viewHeight 100, gap 6 and stroke width 2,
        // alignment 0 gives top 93 and a bar from 93 to 99. Alignment 1 gives top 47 and a bar
        // from 47 to 53. Any other value keeps top at half the stroke width, here 1.
        switch (alignment) {
            case 0:
                top = (int) (this.viewHeight - indicator.getGap() - indicator.getPaint().getStrokeWidth() * 0.5f);
                break;
            case 1:
                top = (int) ((this.viewHeight - indicator.getGap()) * 0.5f);
                break;
        }
        // The bar starts at indicator.getRadius() and spans one item width. The radius field
        // supplies both corner radii.
        canvas.drawRoundRect(indicator.getRadius(), top, indicator.getRadius() + indicator.getItemWidth(),
                top + indicator.getGap(), radius, radius, indicator.getPaint());
    }

    /**
     * @param changed 代表当前View的大小尺寸是否发生了变化（一般控件发生了变化都会导致尺寸大小变化，所以一般都是为true）。
     * @param left   代表当前View的左上顶点的x坐标。
     * @param top    代表当前View的左上顶点的y坐标。
     * @param right  代表当前View的右下顶点的x坐标。
     * @param bottom 代表当前View的右下顶点的y坐标。
     *               （View周长所围成的矩阵的左上顶点（left，top），右下顶点（right，bottom））
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewHeight = getHeight();
    }

    public <T extends View> T getView() {
        return (T) this;
    }
}
