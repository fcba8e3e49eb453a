/*
 * Draws the banner's page number itself. The box size is fixed in dp when the indicator is built.
 * onMeasure shrinks the view to nothing for one page or none, and onDraw reads the banner config
 * each time, so the text follows the current page.
 */
package com.cyvitec.farm_shop.mvp.ui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner indicator that shows the page as text, "current/total" (e.g. "2/5"), white on a
 * translucent dark rounded box. Nothing is drawn for fewer than two pages.
 */
public class NumIndicator extends BaseIndicator {
    private final int width;
    private final int height;
    private final float radius;

    public NumIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // On a density-3.0 screen the box is 108 by 60 pixels with radius 30, so both ends are
        // fully round.
        width = (int) (36 * density);
        height = (int) (20 * density);
        radius = height / 2f;
        mPaint.setTextSize(12 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (config.getIndicatorSize() <= 1) {
            setMeasuredDimension(0, 0);
        } else {
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        mPaint.setColor(Color.parseColor("#66000000"));
        canvas.drawRoundRect(0, 0, width, height, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        // The position is shown plus one, so position 0 of 5 reads 1/5.
        String text = (config.getCurrentPosition() + 1) + "/" + count;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent puts the baseline where
        // the text is centred vertically in the box.
        canvas.drawText(text, width / 2f, height / 2f - (fm.ascent + fm.descent) / 2, mPaint);
    }
}
