/*
 * Reads one field of the current local time from a fresh Calendar. The field is picked by one of
 * five int codes, which give the year, the month as 1 to 12, the day of the month, the hour on a
 * 24-hour clock or the minute, and any other code returns 0.
 */
package com.game.core.util;

import java.util.Calendar;
import java.util.Date;

/**
 * DateUtil
 * <p/>
 * This is a utility class for date and time.
 */
public final class DateUtil {
    public static final int YEAR = 0;
    public static final int MONTH = 1;
    public static final int DATE = 2;
    public static final int HOUR = 3;
    public static final int MINUTE = 4;

    public static int getDateField(int field)
    {
        int return_val = 0;

        Date d_today = new Date(System.currentTimeMillis());
        // Calendar.getInstance uses the default time zone and locale, so results follow the device
        // settings.
        Calendar cal_today = Calendar.getInstance();
        cal_today.setTime(d_today);

        switch (field)
        {
            case YEAR :
                return_val = cal_today.get(Calendar.YEAR);
                break;
            case MONTH :
                return_val = cal_today.get(Calendar.MONTH);
                // Calendar.MONTH counts from 0, so this gives 1 for January and 12 for December.
                return_val ++;
                break;
            case DATE :
                return_val = cal_today.get(Calendar.DATE);
                break;
            case HOUR :
                // HOUR_OF_DAY runs from 0 to 23, for example 15 at 3 pm.
                return_val = cal_today.get(Calendar.HOUR_OF_DAY);
                break;
            case MINUTE :
                return_val = cal_today.get(Calendar.MINUTE);
                break;
            default :
                break;
        }

        return return_val;
    }
}
