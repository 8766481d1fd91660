/*
 * Maps a Date to a Chinese weekday label: toWeek resolves the ISO day number in the JVM default
 * zone, and weekToString turns that number into text.
 */
package com.tormeria.lecture.server.util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * @description: 获取日期对应的星期几
 */
public class DateToWeekUtil {

    public static String toWeek(Date date){
        Instant instant = date.toInstant();
        ZoneId zoneId = ZoneId.systemDefault();
        LocalDate localDate = LocalDateTime.ofInstant(instant, zoneId).toLocalDate();
        // ISO numbering runs from Monday as 1 to Sunday as 7.
        int dayOfWeek = localDate.getDayOfWeek().getValue();
        return weekToString(dayOfWeek);
    }

    public static String weekToString(int week){
        String toWeek = null;
        switch (week){
            case 1:
                toWeek = "周一";
                break;
            case 2:
                toWeek = "周二";
                break;
            case 3:
                toWeek = "周三";
                break;
            case 4:
                toWeek = "周四";
                break;
            case 5:
                toWeek = "周五";
                break;
            case 6:
                toWeek = "周六";
                break;
            // Any value outside 1 to 6, including 7 and out-of-range input such as 0, falls
            // through to Sunday.
            default:toWeek="周日";
        }
        return toWeek;
    }

}
