/*
 * Formats timestamps and labels them relative to the current day. formatMillis reuses a per-thread
 * Date and hands it to formatDate, which builds a new SimpleDateFormat on each call. isToday
 * compares formatted strings. getDayLabel truncates calendars to midnight with clearTime and then
 * compares their fields with isSameDay. These methods use the device's default time zone.
 */
package app.util2;

import lib.common.utils.time.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间相关
 */

public class DateUtils2 {
    /**
     * One Date per thread, used by formatMillis. A null date passed to formatDate formats the
     * current time.
     */
    public static ThreadLocal<Date> dateCache = new ThreadLocal<Date>() {
        @Override
        public Date initialValue() {
            return new Date();
        }
    };
    /**
     * Each thread gets its own Calendar, fixed to GMT+8 rather than the device's zone.
     */
    public static ThreadLocal<Calendar> calendarCache = new ThreadLocal<Calendar>() {
        @Override
        public Calendar initialValue() {
            return Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        }
    };

    public static String formatDate(Date date, String pattern) throws Exception {
        if (date == null)
            date = new Date();
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    public static String formatMillis(long millis, String pattern) throws Exception {
        Date date = dateCache.get();
        // When millis is 0, the thread's Date keeps the time it last held. On first use that is
        // the moment the Date was created, not the epoch.
        if (millis != 0) {
            date.setTime(millis);
        }
        return formatDate(date, pattern);
    }

    /**
     * 获取当前的年份
     */
    public static int getCurrentYear() {
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        return currentYear;
    }


    public static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
                a.get(Calendar.MONTH) == b.get(Calendar.MONTH) &&
                a.get(Calendar.DAY_OF_MONTH) == b.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Two instants count as the same day when they format to identical strings, so the pattern
     * sets the granularity. With "yyyy-MM", any time in the current month returns true.
     */
    public static boolean isTodayWithPattern(long millis, String pattern) {
        Date date = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String str = sdf.format(date);
        String todayStr = sdf.format(new Date());
        if (str.equals(todayStr)) {
            return true;
        }
        return false;
    }

    public static boolean isToday(long millis) {
        return isTodayWithPattern(millis, "yyyy-MM-dd");
    }


    public static void clearTime(Calendar c) {
        // 将小时至0
        c.set(Calendar.HOUR_OF_DAY, 0);
        // 将分钟至0
        c.set(Calendar.MINUTE, 0);
        // 将秒至0
        c.set(Calendar.SECOND, 0);
        // 将毫秒至0
        c.set(Calendar.MILLISECOND, 0);
    }


    /**
     * Prefixes the target's time with a label chosen by comparing calendar days. Only the day
     * after currentTimes gets the prefix "明日\n"; the same day, two days later and every other day
     * get an empty prefix. For a target at 09:30 on the next day, the result is "明日\n" followed by
     * 09:30 formatted with the HH_MM pattern.
     */
    public static String getDayLabel(long currentTimes, long times) {
        // 当前时间的毫秒值
        String label = "";
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(currentTimes);

        DateUtils2.clearTime(today);

        // 后一天时间的毫秒值
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(currentTimes);
        DateUtils2.clearTime(yesterday);
        // This calendar holds the day after currentTimes, at midnight. add on DAY_OF_MONTH rolls
        // over month and year boundaries, so the last day of a month still compares correctly
        // against the first of the next.
        yesterday.add(Calendar.DAY_OF_MONTH, 1);// 通过加一，来获取后一天

        // 后天时间的毫秒值
        Calendar bydaybf = Calendar.getInstance();
        bydaybf.setTimeInMillis(currentTimes);
        DateUtils2.clearTime(bydaybf);
        bydaybf.add(Calendar.DAY_OF_MONTH, 2);// 通过加二，来获取后天

        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(times);
        DateUtils2.clearTime(target);

        if (DateUtils2.isSameDay(target, today)) {// 判断是否当天
            label = "";
        } else if (DateUtils2.isSameDay(target, yesterday)) { // 判断是否明天
            label = "明日\n";
        } else if (DateUtils2.isSameDay(target, bydaybf)) {// 判断是否后天
            label = "";
        } else {
            label = "";
        }

        return label + DateFormatUtils.format(times, DateFormatUtils.Pattern.HH_MM);
    }

}
