package io.dcloud.diangou.shuxiang.utils;

/**
 * Splits a remaining time in milliseconds into the parts a countdown shows: days, hours of the
 * day, minutes of the hour and seconds of the minute, each as a plain decimal string without
 * padding ("7", not "07": CountDownAdapter pads them itself). A negative time counts as 0.
 */
public class CountdownUtils {
    private static final long SECOND = 1000L;
    private static final long MINUTE = 60L * SECOND;
    private static final long HOUR = 60L * MINUTE;
    private static final long DAY = 24L * HOUR;

    private CountdownUtils() {
    }

    /**
     * Whole days left, e.g. "0", "2", "120".
     */
    public static String getDaysPart(long millis) {
        return toText(positive(millis) / DAY);
    }

    /**
     * Hours left within the current day, "0".."23".
     */
    public static String getHoursPart(long millis) {
        return toText(positive(millis) % DAY / HOUR);
    }

    /**
     * Minutes left within the current hour, "0".."59".
     */
    public static String getMinutesPart(long millis) {
        return toText(positive(millis) % HOUR / MINUTE);
    }

    /**
     * Seconds left within the current minute, "0".."59".
     */
    public static String getSecondsPart(long millis) {
        return toText(positive(millis) % MINUTE / SECOND);
    }

    private static long positive(long millis) {
        return Math.max(0L, millis);
    }

    private static String toText(long value) {
        return String.valueOf(value);
    }
}
