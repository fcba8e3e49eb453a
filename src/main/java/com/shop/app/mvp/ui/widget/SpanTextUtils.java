package com.shop.app.mvp.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.List;

/**
 * Builds a text in which given parts are styled: each SpanStyle names a part of the full text and
 * gives its size (px), colour and boldness. A part that does not occur in the text is skipped; a
 * part that occurs several times is styled at its first occurrence.
 */
public final class SpanTextUtils {
    private SpanTextUtils() {
    }

    public static CharSequence build(Context context, String text, List<SpanStyle> styles) {
        SpannableString spannable = new SpannableString(text);
        if (styles == null) {
            return spannable;
        }
        for (SpanStyle style : styles) {
            if (style.text == null || style.text.isEmpty()) {
                continue;
            }
            int start = text.indexOf(style.text);
            if (start < 0) {
                continue;
            }
            int end = start + style.text.length();
            spannable.setSpan(new AbsoluteSizeSpan(style.textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(style.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (style.bold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static class SpanStyle {
        public final String text;
        public final int textSize;
        public final int color;
        public final boolean bold;

        public SpanStyle(String text, int textSize, int color, boolean bold) {
            this.text = text;
            this.textSize = textSize;
            this.color = color;
            this.bold = bold;
        }
    }
}
