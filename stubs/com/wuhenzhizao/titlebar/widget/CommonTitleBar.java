package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for the wuhenzhizao titlebar library (not served): a RelativeLayout with a left (back)
 * button, a left text, a centre title and a right text. A click on one of them reaches the
 * OnTitleBarListener with the action code of that part (the callers treat 2 as back and 3 as the
 * right-hand action) and the part's text as extra.
 */
public class CommonTitleBar extends RelativeLayout {
    private static final int ACTION_LEFT_TEXT = 1;
    private static final int ACTION_LEFT_BUTTON = 2;
    private static final int ACTION_RIGHT_TEXT = 3;
    private static final int ACTION_CENTER_TEXT = 5;

    private final TextView leftTextView;
    private final ImageButton leftImageButton;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);

        leftImageButton = new ImageButton(context);
        leftImageButton.setBackground(null);
        leftImageButton.setImageResource(android.R.drawable.ic_media_previous);
        leftImageButton.setPadding(padding, 0, padding, 0);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftImageButton, leftParams);

        leftTextView = new TextView(context);
        leftTextView.setGravity(Gravity.CENTER_VERTICAL);
        leftTextView.setVisibility(GONE);
        LayoutParams leftTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftTextParams.addRule(ALIGN_PARENT_START);
        addView(leftTextView, leftTextParams);

        centerTextView = new TextView(context);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setSingleLine(true);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerParams);

        rightTextView = new TextView(context);
        rightTextView.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView.setPadding(padding, 0, padding, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(rightTextView, rightParams);

        leftImageButton.setOnClickListener(v -> fire(v, ACTION_LEFT_BUTTON, null));
        leftTextView.setOnClickListener(v -> fire(v, ACTION_LEFT_TEXT, leftTextView.getText().toString()));
        centerTextView.setOnClickListener(v -> fire(v, ACTION_CENTER_TEXT, centerTextView.getText().toString()));
        rightTextView.setOnClickListener(v -> fire(v, ACTION_RIGHT_TEXT, rightTextView.getText().toString()));
        // the library's layout attributes centerText and rightText (a string or a string resource)
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            TextView target = "centerText".equals(attrs.getAttributeName(i)) ? centerTextView
                    : "rightText".equals(attrs.getAttributeName(i)) ? rightTextView : null;
            int res = attrs.getAttributeResourceValue(i, 0);
            if (target != null) target.setText(res != 0 ? context.getString(res) : attrs.getAttributeValue(i));
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void fire(View v, int action, String extra) {
        if (listener != null) listener.onClicked(v, action, extra);
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }


    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
