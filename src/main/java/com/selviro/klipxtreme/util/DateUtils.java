package com.selviro.klipxtreme.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Formats a span of milliseconds with the pattern, read in UTC so that "mm:ss" shows the
     * span itself: 83000 gives "01:23".
     */
    public static String getDate(long ms, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(ms));
    }
}
