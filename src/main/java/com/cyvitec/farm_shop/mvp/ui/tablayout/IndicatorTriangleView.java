/*
 * Draws a tab indicator as a filled triangle rising from the bottom edge of the view, using the
 * gap, item width and paint of a shared IndicatorOptions object. The constructor loads heights,
 * gap and color from the IndicatorTriangleView styleable attributes. onLayout stores the view
 * height, and onDraw rebuilds the triangle path from that height on every draw.
 */
package com.cyvitec.farm_shop.mvp.ui.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyvitec.farm_shop.R;

import app.ui.widget.DensityUtils;
import app.ui.widget.IndicatorOptions;
import app.ui.widget.IndicatorProvider;

public class IndicatorTriangleView extends View implements IndicatorProvider {

    public IndicatorOptions indicator = new IndicatorOptions(this);

    /**
     * 自定义View中顶点path
     */
    public Path path = new Path();

    /**
     * 绘制区域高度
     */
    public int viewHeight;

    public IndicatorTriangleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        indicator = new IndicatorOptions(this);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.IndicatorTriangleView);
        indicator.setHeight(t.getDimensionPixelSize(3, DensityUtils.dpToPx(context, 12.0F)));
        indicator.setItemHeight(t.getDimensionPixelSize(2, DensityUtils.dpToPx(context, 48.0F)));
        indicator.setGap(t.getDimensionPixelSize(1, DensityUtils.dpToPx(context, 6.0F)));
        indicator.setColor(t.getColor(0, 0xFFE45540));
        indicator.setMaxItemWidth(0);
        t.recycle();
    }

    @Override
    public IndicatorOptions getIndicator() {
        return indicator;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The base runs from indicator.getRadius() to that value plus the item width, and the apex
        // sits at the middle, gap pixels above the bottom. With a radius value of 40, item width
        // 60, height 48 and gap 6, the points are (40,48), (70,42) and (100,48).
        path.reset();
        path.moveTo(indicator.getRadius(), viewHeight);
        path.lineTo(indicator.getRadius() + indicator.getItemWidth() * 1f / 2, viewHeight - indicator.getGap());
        path.lineTo(indicator.getRadius() + indicator.getItemWidth(), viewHeight);
        path.close();
        // Forces FILL on the options' paint on every draw, and that style remains on the paint
        // afterwards.
        indicator.getPaint().setStyle(Paint.Style.FILL);
        canvas.drawPath(path, indicator.getPaint());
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
