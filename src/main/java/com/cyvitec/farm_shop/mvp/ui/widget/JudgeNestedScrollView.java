/*
 * Extends NestedScrollView with two boolean flags that callers switch through setters, both
 * starting true, and keeps the device's scaled touch slop.
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class JudgeNestedScrollView extends NestedScrollView {
    private int touchSlop;

    private boolean floatHide = true;

    private boolean listAtTop = true;
    public void setFloatHide(boolean floatHide){
        this.floatHide = floatHide;
    }
    public void setListAtTop(boolean listAtTop)
    {
        this.listAtTop=listAtTop;
    }
    public JudgeNestedScrollView(Context context) {
        super(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * touchSlop is read from ViewConfiguration only here; the one- and two-argument constructors
     * call the superclass directly and leave it 0.
     */
    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

}
