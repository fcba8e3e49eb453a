package app.mobile.common.check;

import java.util.regex.Pattern;

/**
 * Checks on user-entered text.
 */
public class RegexUtils {
    /** Mainland mobile number: 11 digits starting with 1. */
    public static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isMobileNumber(CharSequence input) {
        return input != null && MOBILE.matcher(input).matches();
    }
}
