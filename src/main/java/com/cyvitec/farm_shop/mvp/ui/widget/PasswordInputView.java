/*
 * An EditText limited to six digits by a LengthFilter, drawn as a bordered row of six cells with
 * one dot per typed digit. onDraw does not call super, so the text, cursor and hint are never
 * painted. onTextChanged redraws on every change and notifies the listener: onInputOver when the
 * text reaches six characters, onInputCleared when it becomes empty.
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit password box: draws six cells with a dot for each digit typed instead of the text,
 * and tells the listener once the sixth digit is in, and again whenever the box is emptied.
 */
public class PasswordInputView extends EditText {

    public interface InputOverListener {
        void onInputOver(String passWord);

        void onInputCleared();
    }

    /**
     * Drives the length filter, the cell count and the completion check, so changing it changes
     * all three.
     */
    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputOverListener inputOverListener;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.LTGRAY);
        dotPaint.setColor(Color.BLACK);
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters set from XML, such as maxLength.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setMinHeight((int) (48 * density));
    }

    public void setmInputOverListener(InputOverListener listener) {
        this.inputOverListener = listener;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // Fires on every change that leaves six characters, including setText or paste, not only
        // on typing the last digit.
        if (text != null && text.length() == LENGTH && inputOverListener != null) {
            inputOverListener.onInputOver(text.toString());
        } else if (text != null && text.length() == 0 && inputOverListener != null) {
            inputOverListener.onInputCleared();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // Insetting by half the stroke keeps the border line inside the view. Example: width 300
        // and stroke 3 give half 1.5 and cells 49.5 wide.
        float half = borderPaint.getStrokeWidth() / 2f;
        float cell = (width - 2 * half) / LENGTH;
        canvas.drawRect(new RectF(half, half, width - half, height - half), borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(half + i * cell, half, half + i * cell, height - half, borderPaint);
        }
        int typed = getText() == null ? 0 : getText().length();
        // Example: cell 49.5 and height 144 give a radius of about 6.2.
        float radius = Math.min(cell, height) / 8f;
        for (int i = 0; i < typed; i++) {
            canvas.drawCircle(half + cell * i + cell / 2f, height / 2f, radius, dotPaint);
        }
    }
}
