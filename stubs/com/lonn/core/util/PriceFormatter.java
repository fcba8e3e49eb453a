package com.lonn.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for com.lonn.core (a private library, not served; the tree names it by the R8 name
 * d.m.a.c.f_2). Its own class name is not known: this one is the name the tree's other callers of
 * the same helper use. Number formatting for prices and image sizes.
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /** The number rounded half-up to scale decimals, e.g. format(8, 2) = "8.00". */
    public static String format(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** a / b, e.g. an image's height over its width; 0 when b is 0 (no size known). */
    public static double ratio(double a, double b) {
        return b == 0 ? 0 : a / b;
    }
}
