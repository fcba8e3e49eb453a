package com.yuruiyin.appbarlayoutbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Stand-in for AppBarLayoutBehavior (com.yuruiyin, not served): the material AppBarLayout
 * behaviour, plus what that library adds: a touch on the app bar stops the fling still running in
 * the scrolling child, so the bar does not jump back while the finger holds it.
 */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {
    private View nestedTarget;

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild,
                                       View target, int nestedScrollAxes, int type) {
        nestedTarget = target;
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && nestedTarget != null) {
            if (nestedTarget instanceof RecyclerView) ((RecyclerView) nestedTarget).stopScroll();
            ViewCompat.stopNestedScroll(nestedTarget, ViewCompat.TYPE_NON_TOUCH);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }
}
