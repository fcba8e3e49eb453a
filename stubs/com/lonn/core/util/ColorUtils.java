package com.lonn.core.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for com.lonn.core (a private library, not served; the tree names it by the R8 name
 * d.m.a.c.a_2). Its own class name is not known: this one is the name the tree's other callers of
 * the same helper use.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour of a colour resource, for the context's theme. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
