package com.cyvitec.farm_shop.app.util2;

import android.widget.TextView;

import java.util.regex.Pattern;

import app.util2.TextViewUtils;

/**
 * Number check and TextView setters of the cart screen.
 */
public final class StringUtils {
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    private StringUtils() {
    }

    /** True for a plain decimal number such as "12", "-3" or "12.50"; false for null and "". */
    public static boolean isNumeric(String text) {
        return text != null && NUMBER.matcher(text).matches();
    }

    public static void setTextValue(TextView textView, String text) {
        TextViewUtils.setTextIfValid(textView, text);
    }

    public static void setTipText(TextView textView, String text) {
        TextViewUtils.setTextIfValid(textView, text);
    }

    /** The former fee, struck through, only when it is given and differs from the fee now. */
    public static void setOldPrice(TextView textView, String oldPrice, String price) {
        app.util2.StringUtils.showOldFreightFee(textView, oldPrice, price);
    }
}
