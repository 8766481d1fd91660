/*
 * Date arithmetic helpers for session timing, all converting Date to LocalDateTime in the JVM
 * default zone: adding a minute count to a start time, measuring the gap between two times as
 * minutes or as an HH:mm:ss string, dropping seconds from a time, and testing whether a time falls
 * strictly inside a range. The methods share no state and can be called in any order.
 */
package com.tormeria.lecture.server.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

/**
 * @description: 日期加指定分钟数
 */
public class EndTimeUtil {
    /**
     * Pattern strings at minute and second precision for date formatting.
     */
    public static final String FORMAT = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_SECOND = "yyyy-MM-dd HH:mm:ss";

    public static Date plusMinute(Date startTime, String duration) {
        Objects.requireNonNull(startTime);
        Objects.requireNonNull(duration);

        Instant instant = startTime.toInstant();
        ZoneId systemZoneId = ZoneId.systemDefault();
        LocalDateTime startDateTime = instant.atZone(systemZoneId).toLocalDateTime();
        // duration must be a decimal integer string, otherwise Long.valueOf throws
        // NumberFormatException; negative values move backwards, so 10:00 plus "45" gives 10:45
        // and plus "-30" gives 09:30.
        LocalDateTime resultDateTime = startDateTime.plusMinutes(Long.valueOf(duration));

        ZonedDateTime zonedDateTime = resultDateTime.atZone(systemZoneId);
        return Date.from(zonedDateTime.toInstant());
    }

    public static String conversionTime(Date realOpeningTime,Date realEndTime){
        Instant openingInstant = realOpeningTime.toInstant();
        Instant endInstant = realEndTime.toInstant();
        ZoneId systemZoneId = ZoneId.systemDefault();
        LocalDateTime openingDateTime=openingInstant.atZone(systemZoneId).toLocalDateTime();
        LocalDateTime endDateTime = endInstant.atZone(systemZoneId).toLocalDateTime();
        Duration duration = Duration.between(openingDateTime, endDateTime);
        long durationMillis=duration.toMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        // SimpleDateFormat renders millis as a time of day in the default zone, so the raw offset
        // is removed first to make the printed clock equal the duration; a 90-minute gap prints
        // 01:30:00.
        durationMillis-=TimeZone.getDefault().getRawOffset();
        return formatter.format(durationMillis);
    }

    /**
     * 返回分钟
     * @param startTime 起始时间
     * @param endTime 结束时间
     * @return 分钟
     */
    public static String subtractTime(Date startTime,Date endTime){
        Instant startInstant = startTime.toInstant();
        Instant endInstant = endTime.toInstant();
        ZoneId systemZoneId = ZoneId.systemDefault();
        LocalDateTime startDateTime=startInstant.atZone(systemZoneId).toLocalDateTime();
        LocalDateTime endDateTime = endInstant.atZone(systemZoneId).toLocalDateTime();
        Duration duration = Duration.between(startDateTime, endDateTime);
        // toMinutes drops leftover seconds, so 10:00:00 to 10:01:59 gives "1", and an end before
        // the start gives a negative count.
        long minutes=duration.toMinutes();
        return String.valueOf(minutes);
    }

    /**
     * description:时间格式去除秒
     * @param openingTime
     * @return java.util.Date
     */
    public static Date changeTime(Date openingTime) {
        try {
            Instant openingInstant = openingTime.toInstant();
            ZoneId systemZoneId = ZoneId.systemDefault();
            LocalDateTime openingDateTime=openingInstant.atZone(systemZoneId).toLocalDateTime();
            // Only seconds are zeroed; nanoseconds, and so milliseconds, are kept.
            LocalDateTime localDateTime = openingDateTime.withSecond(0);
            ZonedDateTime zonedDateTime = localDateTime.atZone(systemZoneId);
            return Date.from(zonedDateTime.toInstant());
        }catch (Exception e){
            e.getMessage();
        }
        // Reached only when conversion threw, for instance a NullPointerException on null input,
        // in which case the input itself is returned.
        return openingTime;
    }

    /**
     * 判断现在时间是否在该时间区间
     * @param startTime
     * @param endTime
     * @param curTime
     * @return
     */
    public static Boolean timeSection(Date startTime,Date endTime,Date curTime){
        Boolean flag = false;
        Instant startInstant = startTime.toInstant();
        Instant endInstant = endTime.toInstant();
        Instant curInstant = curTime.toInstant();
        ZoneId systemZoneId = ZoneId.systemDefault();
        LocalDateTime openDateTime=startInstant.atZone(systemZoneId).toLocalDateTime();
        LocalDateTime endDateTime = endInstant.atZone(systemZoneId).toLocalDateTime();
        LocalDateTime scanDateTime = curInstant.atZone(systemZoneId).toLocalDateTime();
        // Both bounds are exclusive: a curTime equal to startTime or endTime returns false.
        if (scanDateTime.isAfter(openDateTime)&&scanDateTime.isBefore(endDateTime)){
            flag=true;
        }
        return flag;
    }

    public static void main(String[] args) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date opendtData = formatter.parse("2022-04-07 17:20:00");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date lastTime = formatter2.parse("2022-04-08 17:31:00");

    }

}
