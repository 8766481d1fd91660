/*
 * Returns a random UUID as 32 characters with the hyphens dropped, through hutool's IdUtil.
 */
package com.tormeria.lecture.server.util;

import cn.hutool.core.util.IdUtil;

/**
 * uuid工具
 */
public class UUIDUtil {

    /**
     * 32位无横线uuid
     */
    public static String getUuid() {
        return IdUtil.simpleUUID();
    }
}
