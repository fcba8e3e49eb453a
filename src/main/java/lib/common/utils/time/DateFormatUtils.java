package lib.common.utils.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time in milliseconds with one of the fixed patterns, in the default time zone.
 */
public class DateFormatUtils {

    public enum Pattern {
        HH_MM("HH:mm");

        public final String value;

        Pattern(String value) {
            this.value = value;
        }
    }

    public static String format(long millis, Pattern pattern) {
        return new SimpleDateFormat(pattern.value, Locale.getDefault()).format(new Date(millis));
    }
}
