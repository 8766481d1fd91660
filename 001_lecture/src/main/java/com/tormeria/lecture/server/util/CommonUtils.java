/*
 * Masks personal numbers for display through hutool's DesensitizedUtil: phone numbers by its
 * mobile rule, identity numbers keeping the first and last four characters.
 */
package com.tormeria.lecture.server.util;

import cn.hutool.core.util.DesensitizedUtil;

/**
 * 脱敏工具
 */
public class CommonUtils {

    /**
     * 手机号脱敏,如 138****1234
     */
    public static String mobileEncrypt(String mobile) {
        return DesensitizedUtil.mobilePhone(mobile);
    }

    /**
     * 身份证号脱敏,保留前4位和后4位
     */
    public static String idEncrypt(String id) {
        return DesensitizedUtil.idCardNum(id, 4, 4);
    }
}
