package com.tormeria.lecture.server.util;

/**
 * @description: 将分钟转化为小时表现
 */
public class ConversionTimeUtil {
    /**
     * Returns "hours,minutes". For example, 125 gives "2,5", 60 gives "1,0" and 0 gives "0,0".
     */
    public static String formatTime(int minuteStr) {
        String resultStr = "";
        if (minuteStr != 0) {
            if ((minuteStr / 60) == 0) {
                resultStr = 0 + "," + (minuteStr % 60);
            } else {
                if ((minuteStr % 60) == 0) {
                    resultStr = (minuteStr / 60) + ","+0;
                } else {
                    resultStr = (minuteStr / 60) + "," + (minuteStr % 60);
                }
            }
        } else {
            resultStr = 0 + ","+0;
        }
        return resultStr;
    }
}
