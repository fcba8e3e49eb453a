/*
 * Frame that lets content such as a map be dragged inside a scrolling parent: a finger down asks
 * the parent chain not to intercept touches, and lifting the finger gives interception back.
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapFrameLayout extends FrameLayout {

    public MapFrameLayout(Context context) {
        super(context);
    }

    public MapFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //设置父坐标view不拦截触摸事件，可移动地图内容
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        else if (ev.getAction() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        // The event is still dispatched to children as usual; only the parent's interception is
        // changed.
        return super.dispatchTouchEvent(ev);
    }
}
