package com.lonn.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for com.lonn.core (a private library, not served): a FrameLayout that shows either its
 * own content children or an empty state (an image above a message) in their place.
 */
public class StateLayout extends FrameLayout {
    private LinearLayout emptyView;
    private ImageView emptyImage;
    private TextView emptyText;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == emptyView ? GONE : VISIBLE);
        }
    }

    public void showEmpty(int imageRes, String message) {
        if (emptyView == null) {
            emptyView = new LinearLayout(getContext());
            emptyView.setOrientation(LinearLayout.VERTICAL);
            emptyView.setGravity(Gravity.CENTER);
            emptyImage = new ImageView(getContext());
            emptyText = new TextView(getContext());
            emptyText.setGravity(Gravity.CENTER);
            emptyView.addView(emptyImage);
            emptyView.addView(emptyText);
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        emptyImage.setImageResource(imageRes);
        emptyText.setText(message);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == emptyView ? VISIBLE : GONE);
        }
    }
}
