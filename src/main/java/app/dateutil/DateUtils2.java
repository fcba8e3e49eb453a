package app.dateutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time in milliseconds with one of the fixed patterns, in the default time zone.
 */
public class DateUtils2 {

    public enum DatePattern {
        YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
        YYYY_MM_DD("yyyy-MM-dd");

        public final String value;

        DatePattern(String value) {
            this.value = value;
        }
    }

    public static String formatTime(long millis, DatePattern pattern) {
        return new SimpleDateFormat(pattern.value, Locale.getDefault()).format(new Date(millis));
    }

    public static String format(Date date, DatePattern pattern) {
        return new SimpleDateFormat(pattern.value, Locale.getDefault()).format(date);
    }
}
