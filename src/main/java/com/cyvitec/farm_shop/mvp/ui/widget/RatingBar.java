/*
 * The constructor builds the five star ImageView children. Every change, including the initial
 * one, goes through the private setRating, which stores the value and redraws all stars. Only star
 * taps pass notify as true, so the listener hears the user's choices but not the initial zero.
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars; tapping a star sets the rating to that star's number (1-5), fills the stars
 * up to it and tells the listener.
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STAR_COUNT = 5;
    private OnRatingChangeListener onRatingChangeListener;
    private float rating;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 4 dp converted with the display density and truncated by the cast; at density 2.0 each
        // star gets 8 px on the left and on the right.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            // A per-iteration final copy for the lambda: the star at index 0 sets rating 1, and
            // the star at index 4 sets rating 5.
            final int starNumber = i + 1;
            ImageView star = new ImageView(context);
            star.setPadding(padding, 0, padding, 0);
            star.setOnClickListener(v -> setRating(starNumber, true));
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Draws all five stars empty without notifying, since no listener can be set yet.
        setRating(0, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public float getRating() {
        return rating;
    }

    private void setRating(float value, boolean notify) {
        rating = value;
        // Star i is filled when i < value, so rating 3 fills indices 0, 1 and 2, and rating 0
        // fills none.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < value
                    ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
        }
        if (notify && onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(value);
        }
    }
}
