package com.mixiaoxiao.smoothcompoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * Stand-in for SmoothCompoundButton's SmoothRadioButton (not served): the tree uses it only as a
 * RadioButton (the library only animates the check mark).
 */
public class SmoothRadioButton extends RadioButton {
    public SmoothRadioButton(Context context) {
        super(context);
    }

    public SmoothRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
