package common.toolkit.base.check;

import android.text.TextUtils;

/**
 * Text checks.
 */
public final class RegexUtils {
    private RegexUtils() {
    }

    /** True for null and "". */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
