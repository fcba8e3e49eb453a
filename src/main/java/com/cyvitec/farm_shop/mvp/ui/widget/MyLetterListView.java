/*
 * Draws the letters array top to bottom, each in an equal slot of the view's height, and maps a
 * touch's Y to the same slots to report the letter under the finger. touchedIndex remembers the
 * last reported slot, so moving within one slot reports nothing new. Lifting or cancelling resets
 * it, so the next touch reports again. Until setLetters supplies letters, nothing is drawn and
 * touches are not taken.
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter index (e.g. beside a city list): the letters are drawn top to bottom in equal
 * slots; touching or sliding over a slot reports its letter, once per change.
 */
public class MyLetterListView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] letters = new String[0];
    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no slot has been reported in the current gesture.
     */
    private int touchedIndex = -1;

    public MyLetterListView(Context context) {
        this(context, null);
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /** A null array shows no letters. */
    public void setLetters(String[] letters) {
        this.letters = letters == null ? new String[0] : letters;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) return;
        // Example: height 260 with 26 letters gives 10 px slots, so letter 0 is centred at y 5.
        float slot = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            if (letters[i] == null) continue;
            // Ascent is negative, so subtracting half of ascent plus descent moves the baseline so
            // the glyph is centred in its slot.
            canvas.drawText(letters[i], getWidth() / 2f, slot * i + slot / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0) return false;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchedIndex = -1;
            return true;
        }
        // Example: y 95, height 260, 26 letters gives 9.5, truncated to 9. Touches past the bottom
        // give an index of at least the length and are dropped by the check below.
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (index >= 0 && index < letters.length && index != touchedIndex) {
            touchedIndex = index;
            if (listener != null && letters[index] != null) {
                listener.onTouchingLetterChanged(letters[index]);
            }
        }
        // Returning true keeps this view receiving the move events of the gesture.
        return true;
    }
}
