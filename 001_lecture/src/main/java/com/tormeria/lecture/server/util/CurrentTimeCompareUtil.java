/*
 * Compares Date values after converting them to local date-times in the JVM default zone: one
 * overload checks whether a start time is still in the future, the other whether an end time
 * precedes a start time. Both print the result to standard output before returning it, and a main
 * method exercises the single-argument form with a fixed timestamp.
 */
package com.tormeria.lecture.server.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.Objects;

/**
 * @description: 时间比较
 */
public class CurrentTimeCompareUtil {
    /**
     * Returns true only while the current moment is strictly before startTime; equal times give
     * false.
     */
    public static boolean currentTimeCompare(Date startTime) {
        Objects.requireNonNull(startTime);
        Instant startInstant = startTime.toInstant();
        ZoneId systemZoneId = ZoneId.systemDefault();
        LocalDateTime startDateTime = startInstant.atZone(systemZoneId).toLocalDateTime();

        LocalDateTime now = LocalDateTime.now(systemZoneId);
        boolean before = now.isBefore(startDateTime);
        System.out.println("=======日期比较结果:" + before);
        return before;
    }

    public static boolean currentTimeCompare(Date startTime, Date endTime) {
        Objects.requireNonNull(startTime);
        Objects.requireNonNull(endTime);
        Instant startInstant = startTime.toInstant();
        Instant endInstant = endTime.toInstant();
        ZoneId systemZoneId = ZoneId.systemDefault();
        LocalDateTime startDateTime = startInstant.atZone(systemZoneId).toLocalDateTime();
        LocalDateTime endDateTime = endInstant.atZone(systemZoneId).toLocalDateTime();

        // True means the range is inverted; equal start and end give false.
        boolean before = endDateTime.isBefore(startDateTime);
        System.out.println("=======日期比较结果:" + before);
        return before;
    }

    public static void main(String[] args) throws ParseException {
        String startTime  = "2022-09-02 10:00:00";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = format.parse(startTime);

        boolean b = currentTimeCompare(date);
        System.out.println(b);

    }
}
