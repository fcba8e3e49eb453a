/*
 * Holds a table of one date per year, kept as "yyyy-MM-dd" strings keyed by year. Two checks
 * compare a given day against windows built around each table entry. Both checks drop the time of
 * day from every value with clearTimeOfDay before comparing. Both scan the table and return true
 * on the first window that contains the day.
 */
package app.util2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SpringFestivalUtils {

    /**
     * Parsing yields midnight of the parsed day in the default time zone, which matches the
     * midnight values built from Calendar.getInstance.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Iteration order over the HashMap is not defined. Both checks stop on any match, so the order
     * does not change their results.
     */
    public static final Map<Integer, String> festivalDates = new HashMap<>();

    static {
        festivalDates.put(2026, "2026-02-16");
        festivalDates.put(2027, "2027-02-05");
        festivalDates.put(2028, "2028-01-25");
        festivalDates.put(2029, "2029-02-12");
        festivalDates.put(2030, "2030-02-01");
        festivalDates.put(2031, "2031-01-22");
        festivalDates.put(2032, "2032-02-09");
        festivalDates.put(2033, "2033-01-29");
        festivalDates.put(2034, "2034-02-17");
        festivalDates.put(2035, "2035-02-06");
        festivalDates.put(2036, "2036-01-26");
        festivalDates.put(2037, "2037-02-13");
        festivalDates.put(2038, "2038-02-02");
        festivalDates.put(2039, "2039-01-22");
        festivalDates.put(2040, "2040-02-09");
        festivalDates.put(2041, "2041-01-29");
        festivalDates.put(2042, "2042-02-17");
        festivalDates.put(2043, "2043-02-05");
        festivalDates.put(2044, "2044-01-25");
        festivalDates.put(2045, "2045-02-12");
        festivalDates.put(2046, "2046-02-01");
    }

    /**
     * Zeroes the hour, minute, second and millisecond fields so that dates compare by calendar
     * day.
     */
    public static void clearTimeOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    //是否在春节前30天至春节后15天之间
    public static boolean isInSpringFestivalWindow(Date date) {
        // Both ends of the window count. For a table day D, days D-30 and D+15 are inside and D-31
        // and D+16 are outside. Years not in the table never match. A null date gives false.
        if (date == null) return false;
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);
        clearTimeOfDay(dateCal);  // 标准化日期到零点
        Date normalizedDate = dateCal.getTime();
        // 遍历每一年的春节日期
        for (Map.Entry<Integer, String> entry : festivalDates.entrySet()) {
            try {
                Date springDate = dateFormat.parse(entry.getValue());
                if (springDate == null) continue;
                // 计算春节前30天窗口（零点起）
                Calendar calStart = Calendar.getInstance();
                calStart.setTime(springDate);
                clearTimeOfDay(calStart);
                // Calendar.add carries over into month and year, so subtracting 30 days from an
                // early date crosses into the previous month correctly.
                calStart.add(Calendar.DAY_OF_MONTH, -30);
                Date windowStart = calStart.getTime();
                // 计算春节后15天窗口（零点起）
                Calendar calEnd = Calendar.getInstance();
                calEnd.setTime(springDate);
                clearTimeOfDay(calEnd);
                calEnd.add(Calendar.DAY_OF_MONTH, 15);
                Date windowEnd = calEnd.getTime();
                // 使用标准化日期比较（包含边界）
                if ((!normalizedDate.before(windowStart)) && (!normalizedDate.after(windowEnd))) {
                    return true;
                }
            } catch (Exception e) {
                // A string that cannot be parsed is logged, and the loop goes on with the other
                // years.
                AppLog.logError(e);
            }
        }

        return false;
    }

    //是否在春节后30天至当年5月1号之间
    public static boolean isInSpringSalesPeriod(Date date) {
        // The window starts 30 days after the entry's day, counted from midnight, and ends before
        // the first of May of the entry's key year. So D+30 counts, the last day of April counts,
        // and the first of May does not. A null date gives false.
        if (date == null) return false;
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);
        clearTimeOfDay(dateCal);  // 标准化日期到零点
        Date normalizedDate = dateCal.getTime();
        // 遍历每一年的春节日期
        for (Map.Entry<Integer, String> entry : festivalDates.entrySet()) {
            try {
                Date springDate = dateFormat.parse(entry.getValue());
                if (springDate == null) continue;
                // 计算春节后30天开始时间（零点起）
                Calendar calStart = Calendar.getInstance();
                calStart.setTime(springDate);
                clearTimeOfDay(calStart);
                calStart.add(Calendar.DAY_OF_MONTH, 30);
                Date windowStart = calStart.getTime();

                //每年5月1号结束时间
                int currentYear = entry.getKey();
                // The instance starts at the current moment; only the year, month and day are
                // overwritten, and clearTimeOfDay removes the remaining time. If the start falls
                // on or after this end, the window is empty.
                Calendar calEndD = Calendar.getInstance();
                calEndD.set(Calendar.YEAR, currentYear);
                calEndD.set(Calendar.MONTH, Calendar.MAY);
                calEndD.set(Calendar.DAY_OF_MONTH, 1);
                clearTimeOfDay(calEndD); // 清除时间到零点
                Date windowEnd = calEndD.getTime();

                // 使用标准化日期比较（含开始，不含结束）
                if (!normalizedDate.before(windowStart) && normalizedDate.before(windowEnd)) {
                    return true;
                }
            } catch (Exception e) {
                AppLog.logError(e);
            }
        }
        return false;
    }
}
