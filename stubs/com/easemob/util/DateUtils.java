/* Stand-in for the IM cloud SDK (Easemob): replaces com.easemob.util.DateUtils, the day spans used to label message times. */
package com.easemob.util;

import java.util.Calendar;

public class DateUtils {

    /**
     * From today's midnight to the last millisecond of today, in local time.
     */
    public static TimeInfo getTodayStartAndEndTime() {
        return dayOffset(0);
    }

    public static TimeInfo getYesterdayStartAndEndTime() {
        return dayOffset(-1);
    }

    private static TimeInfo dayOffset(int days) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DAY_OF_MONTH, days);
        long start = cal.getTimeInMillis();
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return new TimeInfo(start, cal.getTimeInMillis() - 1);
    }
}
