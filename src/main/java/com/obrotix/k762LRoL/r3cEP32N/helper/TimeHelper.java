/*
 * Makes local timestamps with Calendar and compares them as strings. This orders correctly because
 * every field is fixed-width and zero-padded, largest unit first.
 */
package com.obrotix.k762LRoL.r3cEP32N.helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Times as "yyyy-MM-dd HH:mm:ss", which compare as text.
 */
public class TimeHelper {
    public static String getCurrTime() {
        return getNewTimeout(0, 1);
    }

    /** Now plus amount of the unit: 0 seconds, 1 minutes, 2 hours, 3 days. */
    public static String getNewTimeout(int amount, int unit) {
        Calendar calendar = Calendar.getInstance();
        // unit indexes this array, so a value outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException. A negative amount moves back: (-2, 3) gives two days
        // ago.
        calendar.add(new int[] {Calendar.SECOND, Calendar.MINUTE, Calendar.HOUR_OF_DAY, Calendar.DATE}[unit], amount);
        // Locale.US keeps ASCII digits, which the text comparison relies on.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(calendar.getTime());
    }

    /** 1 when a is later than b, 0 when equal, -1 when earlier. */
    public static int compareTime(String a, String b) {
        // For example, compareTime("2000-01-01 00:00:00", getCurrTime()) is -1. Only strings in
        // this exact format compare meaningfully.
        return Integer.signum(a.compareTo(b));
    }
}
