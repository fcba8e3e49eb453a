/*
 * Draws a list of bitmaps as wrapped rows of tags followed by the text. Once tagBitmaps is
 * non-empty, both are painted by hand in onDraw instead of through the TextView layout. onDraw
 * places tags greedily row by row with spacing between them, then hands the end point of the last
 * row to drawWrappedText, which wraps the text by character and recurses once per line. onMeasure
 * counts tag rows with the same greedy rule and raises the height to fit the layout's text plus
 * one tallest-tag height per row. Callers fill the public tagBitmaps list directly. The drawn text
 * comes from the public text field, while onMeasure sizes from getText().
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class TagTextView2 extends AppCompatTextView{
    public int spacing = 4; // 标签之间的间距
    public Context context;
    public String text;
    public List<Bitmap> tagBitmaps = new ArrayList<>();
    public int trailingSpace = 8; // 标签后预留的宽度

    public TagTextView2(Context context) {
        super(context);
        this.context = context;
    }

    public TagTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TagTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no tags the normal TextView drawing runs; otherwise super.onDraw is skipped
        // entirely.
        if (tagBitmaps.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // 绘制所有标签
        canvas.save();
        int maxHeight = 0;
        int totalWidth = 0; // 累计标签总宽度
        for (Bitmap bm : tagBitmaps) {
            totalWidth += bm.getWidth();
            if (bm.getHeight() > maxHeight) {
                maxHeight = bm.getHeight();
            }
        }

        // 获取可用宽度
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Falls back to the full view width when the padding leaves no room.
        if (availableWidth <= 0) {
            availableWidth = getWidth();
        }

        int startX = getPaddingLeft();
        int currentY = getPaddingTop();
        List<Bitmap> remainingBitmaps = new ArrayList<>(tagBitmaps);

        // 按行绘制标签
        while (!remainingBitmaps.isEmpty()) {
            int lineWidth = 0;
            int drawCount = 0;
            // Example with availableWidth 100, spacing 4 and widths 50, 60, 30: row one takes only
            // 50, since 50+4+60=114 exceeds 100, and row two takes 60 and 30 (94). The drawCount
            // == 0 test always places at least one bitmap, so a bitmap wider than the row still
            // advances and the loop ends.
            for (Bitmap bm : remainingBitmaps) {
                lineWidth += (lineWidth > 0 ? spacing : 0) + bm.getWidth();
                if (lineWidth <= availableWidth || drawCount == 0) {
                    drawCount++;
                } else {
                    break;
                }
            }

            for (int i = 0; i < drawCount; i++) {
                Bitmap bm = remainingBitmaps.get(i);
                canvas.drawBitmap(bm, startX, currentY, getPaint());
                startX += bm.getWidth() + spacing;
            }

            // 移除已绘制的标签
            remainingBitmaps = remainingBitmaps.subList(drawCount, remainingBitmaps.size());
            currentY += maxHeight;

            // 如果还有剩余标签，重置startX
            if (!remainingBitmaps.isEmpty()) {
                startX = getPaddingLeft();
            }
        }

        // 绘制文本
        drawWrappedText(text, canvas, getPaddingLeft(), getPaddingTop(), startX, currentY, maxHeight, availableWidth);
    }

    // 绘制自动换行的文本
    public final void drawWrappedText(String text, Canvas canvas, int left, int top, int startX, int startY,  int lineHeight, int availableWidth) {
        // restWidth is the room left on the current row; in the example it is 100 - 98 = 2 px, so
        // almost any text wraps.
        int restWidth = availableWidth - (startX - left);

        if(restWidth < (int)getPaint().measureText(text)){//需要换行
            // 逐字符换行
            String text1 = "";
            String text2 = "";
            int point = 0;
            // Finds the first prefix wider than the remaining width and splits one character
            // before it. If that leaves nothing on this row, the text moves to the next row, or at
            // the left edge at least one character is kept.
            for(int i=0;i<=text.length();i++){
                String ss = text.substring(0,i);
                int txtWidth = (int)getPaint().measureText(ss);
                if(txtWidth > restWidth) {
                    point = i - 1;
                    System.out.println("-----需要换行，截断点:"+point);
                    break;
                }

            }
            if(point <= 0 && startX <= left){
                point = 1;
            }
            if(point > 0){
                text1 = text.substring(0, point);
                text2 = text.substring(point, text.length());
            } else {
                text2 = text;
            }
            System.out.println("-----text1:"+text1);
            System.out.println("-----text2:"+text2);
            canvas.drawText(text1, startX, startY, getPaint());

            if (!TextUtils.isEmpty(text2)) {
                // Each recursion starts the remainder at the left edge one lineHeight lower, so
                // the text takes as many rows as it needs.
                drawWrappedText(text2, canvas, left, top, left, startY + lineHeight, lineHeight,availableWidth );
            }
        }else{//不需要换行
            canvas.drawText(text, startX, startY, getPaint());
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Without tags the normal TextView measurement stands.
        if (tagBitmaps.isEmpty()) return;

        // 计算标签总宽度
        int totalTagWidth = 0;
        int maxTagHeight = 0;
        for (Bitmap bm : tagBitmaps) {
            totalTagWidth += bm.getWidth() + spacing;
            maxTagHeight = Math.max(maxTagHeight, bm.getHeight());
        }
        // Example: widths 50 and 60, spacing 4 and trailingSpace 8 give 122. With 100 px
        // available, the tags are wrapped greedily into rows as in onDraw.
        totalTagWidth -= spacing;

        // 添加标签尾部留白
        int trailingPadding = trailingSpace;
        totalTagWidth += trailingPadding;

        // 检查文本内容
        CharSequence textContent = getText();
        // Empty text keeps the super measurement even when tags exist.
        if (textContent == null || textContent.length() == 0) return;

        // 获取当前测量的可用宽度
        int measuredWidth = getMeasuredWidth();
        int availableWidth = measuredWidth - getPaddingLeft() - getPaddingRight();
        if (availableWidth <= 0) return;

        // 计算标签所占行数
        int totalLines = 1;
        // When all tags fit in one row this loop is skipped and one row is assumed.
        if (totalTagWidth > availableWidth) {
            int rowWidth = 0;
            for (Bitmap bm : tagBitmaps) {
                if (rowWidth > 0 && rowWidth + spacing + bm.getWidth() > availableWidth) {
                    totalLines++;
                    rowWidth = bm.getWidth();
                } else {
                    rowWidth += (rowWidth > 0 ? spacing : 0) + bm.getWidth();
                }
            }
        }

        Layout layout = this.getLayout();
        if (layout == null) return;

        // 动态调整高度
        int extraLines = totalLines;

        int currentHeight = getMeasuredHeight();
        // Uses the tallest bitmap's height for every tag line.
        int newHeight = getPaddingTop() + getPaddingBottom() +
                + layout.getHeight() + maxTagHeight * extraLines;

        // The height only grows; a smaller computed value leaves the super measurement in place.
        if (newHeight > currentHeight) {
            setMeasuredDimension(getMeasuredWidth(), newHeight);
        }
    }

}
