/*
 * Parses an integer string, adds five, and returns the sum as a string, so "30" becomes "35".
 */
package com.tormeria.lecture.server.util;

/**
 * @description: 叠加学习时长
 */
public class SumLearnTimeUtil {
    public static String addTime(String duration){
        Integer time=Integer.valueOf(duration);
        Integer addTime = time + 5;
        return addTime.toString();
    }
}
