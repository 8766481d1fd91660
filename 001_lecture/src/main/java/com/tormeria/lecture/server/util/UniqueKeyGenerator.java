/*
 * Produces payment ids as the decimal string of the next snowflake id from hutool's IdUtil.
 */
package com.tormeria.lecture.server.util;

import cn.hutool.core.util.IdUtil;

/**
 * 唯一键生成
 */
public class UniqueKeyGenerator {

    /**
     * 订单编号(雪花id)
     */
    public static String getPaymentId() {
        return IdUtil.getSnowflakeNextIdStr();
    }
}
