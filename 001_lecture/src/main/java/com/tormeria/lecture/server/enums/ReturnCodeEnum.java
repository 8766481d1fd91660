/*
 * Holds response codes with display text, indexed by code string so that a numeric code can be
 * mapped back to its constant.
 */
package com.tormeria.lecture.server.enums;

import java.util.HashMap;
import java.util.Map;

public enum ReturnCodeEnum {
    SUCCEED("1","成功"),
    FAILURE("0","失败"),
    EXCEPTION("202","服务端异常"),
    PARAMETER_ERROR("402","参数错误"),
    CONSULTATION_SERVER_ERROR("530","创建订单异常"),
    ;

    /**
     * Filled once by the static block after all constants exist. If two constants shared a code,
     * the later one would win.
     */
    private static Map<String, ReturnCodeEnum> valueMap;

    static {
        valueMap = new HashMap<>();
        for (ReturnCodeEnum e: values()) {
            valueMap.put(e.value, e);
        }
    }

    private String value;
    private String display;

    ReturnCodeEnum(String value, String display) {
        this.value = value;
        this.display = display;
    }

    /**
     * Converts the Integer to text before the lookup, so 402 finds PARAMETER_ERROR. An unknown
     * code, or null (which becomes "null"), throws IllegalArgumentException.
     */
    public static ReturnCodeEnum getByValue(Integer value) {
        ReturnCodeEnum result = valueMap.get(String.valueOf(value));
        if(result == null) {
            throw new IllegalArgumentException("No element matches " + value);
        }
        return result;
    }

    public String getValue() {
        return this.value;
    }

    public String getDisplay() {
        return this.display;
    }
}
