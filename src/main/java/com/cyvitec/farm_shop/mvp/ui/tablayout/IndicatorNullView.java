/*
 * Provides an IndicatorProvider with no visible indicator. Its IndicatorOptions have height, item
 * height, gap, color and maximum item width set to zero, and onDraw adds nothing to the default
 * View drawing.
 */
package com.cyvitec.farm_shop.mvp.ui.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.ui.widget.IndicatorOptions;
import app.ui.widget.IndicatorProvider;

public class IndicatorNullView extends View implements IndicatorProvider {

    public IndicatorOptions indicator;

    public IndicatorNullView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        indicator = new IndicatorOptions(this);
        indicator.setHeight(0);
        indicator.setItemHeight(0);
        indicator.setGap(0);
        indicator.setColor(0);
        indicator.setMaxItemWidth(0);
    }

    @Override
    public IndicatorOptions getIndicator() {
        return indicator;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Unchecked cast: the caller chooses T, and asking for a type this view is not fails with
     * ClassCastException where the result is assigned.
     */
    public <T extends View> T getView() {
        return (T) this;
    }

}
