/*
 * Splits a minute count into whole hours and leftover minutes, returned as an "hours,minutes"
 * string.
 */
package com.tormeria.lecture.server.util;

/**
 * @description: 将分钟转化为小时表现
 */
public class ConversionTimeUtil {
    public static String formatTime(int minutes) {
        String resultStr = "";
        if (minutes != 0) {
            if ((minutes / 60) == 0) {
                resultStr = 0 + "," + (minutes % 60);
            } else {
                if ((minutes % 60) == 0) {
                    resultStr = (minutes / 60) + ","+0;
                } else {
                    // Every branch yields minutes/60 and minutes%60; for example 135 gives "2,15",
                    // 45 gives "0,45" and 120 gives "2,0".
                    resultStr = (minutes / 60) + "," + (minutes % 60);
                }
            }
        } else {
            resultStr = 0 + ","+0;
        }
        return resultStr;
    }
}
