package base.lib.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Millisecond values as "yyyy-MM-dd HH:mm:ss" text, and the last start/end range handed in.
 */
public final class DateUtils2 {
    /** The range of the last saveRange call; null until then. */
    public static volatile String rangeStart;
    public static volatile String rangeEnd;

    private DateUtils2() {
    }

    public static String toDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    public static void saveRange(String start, String end) {
        rangeStart = start;
        rangeEnd = end;
    }
}
