package lib.common.core.text;

import java.util.regex.Pattern;

/**
 * Text checks used by the login form.
 */
public final class RegexUtils {
    private RegexUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence input) {
        return input == null || input.length() == 0;
    }

    /** True when the whole input matches regex; a null input never matches. */
    public static boolean matches(String regex, CharSequence input) {
        return input != null && Pattern.matches(regex, input);
    }
}
