/*
 * Draws a tab label whose color moves from a normal to a selected color as progress goes from 0 to
 * 1, sweeping across the text width. The constructor reads both colors from the
 * TabGradientTextView styleable attributes. onLayout stores the view size, and onDraw centers the
 * text in that size, clipping the selected-color pass to a share of the text set by progress and
 * direction.
 */
package com.cyvitec.farm_shop.mvp.ui.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyvitec.farm_shop.R;

public class TabGradientTextView extends AppCompatTextView {

    public Paint paint;
    public int normalColor;
    public int selectedColor;
    public Rect textBounds;
    public String currentText;
    /**
     * Only the exact values 0 and 1 skip the clipped two-pass drawing. Any other value draws both
     * passes.
     */
    public float progress;
    /**
     * 0 fills the selected color from the left, and any other value fills from the right.
     */
    public int direction;
    public int viewWidth;
    public int viewHeight;

    public TabGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textBounds = new Rect();
        direction = 0;
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.TabGradientTextView);
        setNormalColor(t.getColor(0, 0xFE454545));
        setSelectedColor(t.getColor(1, 0xFFE45540));
        t.recycle();
    }


    public TabGradientTextView setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public TabGradientTextView setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    @Override
    public void onDraw(Canvas canvas) {
        currentText = getText().toString();
        // Uses the TextView's own paint, so the color set here stays on it. The text is drawn only
        // by this method, since super.onDraw is not called.
        paint = getPaint();
        paint.setColor(normalColor);
        paint.getTextBounds(currentText, 0, currentText.length(), textBounds);

        int textWidth = textBounds.width();
        int textHeight = textBounds.height();
        //baseline y轴
        float baseLineX = viewWidth * 1f / 2 - textWidth * 1f / 2;
        // Centering uses the measured text bounds: viewWidth 120 and textWidth 80 give x 20, and y
        // adds half the text height to the vertical middle.
        float baseLineY = viewHeight * 1f / 2 + textHeight * 1f / 2;

        if (progress == 0.0f) {

            canvas.drawText(currentText, baseLineX, baseLineY, paint);

        } else if (progress == 1.0f) {

            paint.setColor(selectedColor);
            canvas.drawText(currentText, baseLineX, baseLineY, paint);

        } else {

            canvas.drawText(currentText, baseLineX, baseLineY, paint);
            //保存Canvas状态
            canvas.save();
            paint.setColor(selectedColor);

            // With x 20, textWidth 80 and progress 0.25, direction 0 clips 20 to 40 and direction
            // 1 clips 80 to 100. Only that part is redrawn in the selected color over the normal
            // text.
            if (direction == 0) {
                //direction=0按照从左至右切割View
                canvas.clipRect(
                        baseLineX,
                        0,
                        baseLineX + progress * textWidth,
                        viewHeight);

            } else {
                //direction=1按照从右至左切割View
                canvas.clipRect(
                        baseLineX + textWidth - progress * textWidth,
                        0,
                        baseLineX + textWidth,
                        viewHeight);
            }
            canvas.drawText(currentText, baseLineX, baseLineY, paint);
            canvas.restore();
        }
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
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
