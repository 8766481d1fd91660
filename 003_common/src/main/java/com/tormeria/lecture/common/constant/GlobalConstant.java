/*
 * Holds shared flags and string keys. The two validity pairs run in opposite directions:
 * STATUS_VALID is 1 and TIME_VALID is 0, so they must not be swapped.
 */
package com.tormeria.lecture.common.constant;

public class GlobalConstant {

    /**
     * 状态：有效
     */
    public static final int STATUS_VALID = 1;
    /**
     * 状态：无效
     */
    public static final int STATUS_INVALID = 0;

    /**
     * 有效时间内
     */
    public static final int TIME_VALID = 0;
    /**
     * 非有效时间
     */
    public static final int TIME_INVALID = 1;

    /*** 响应的code */
    public static final String CODE = "code";
    /*** 响应的data */
    public static final String DATA = "data";
    /**连接字符 */
    public static final String CON_CHARA = "-";

    /**接入方名称*/
    public static final String HYT = "HYT";

    /**
     * These three defaults are String values, so numeric use needs parsing first.
     */
    public static final String DEFAULT_OUT_COUNT = "1";

    public static final String DEFAULT_DURATION = "0";

    public static final String DEFAULT_UNIT = "分钟";
}
