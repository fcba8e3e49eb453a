package com.lonn.core.util;

import android.app.Activity;
import android.content.res.Resources;

/**
 * Stand-in for com.lonn.core (a private library, not served; the tree names it by the R8 name
 * d.m.a.c.e_2). Its own class name is not known: this one is the name the tree's other callers of
 * the same helper use.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** The system status bar height in pixels (the framework's status_bar_height dimension). */
    public static int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
