package lib.misc.tools.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Re-formats the server's "yyyy-MM-dd HH:mm:ss" date-time strings with one of the fixed patterns.
 */
public class DateUtils {

    public enum DateFormatType {
        YYYY_MM_DD("yyyy-MM-dd");

        public final String pattern;

        DateFormatType(String pattern) {
            this.pattern = pattern;
        }
    }

    /**
     * Text that is not a server date-time (for example a validity description) comes back
     * unchanged.
     */
    public static String format(String dateTime, DateFormatType type) {
        if (dateTime == null) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateTime);
            return new SimpleDateFormat(type.pattern, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
