package com.lordeza.im.pojo.vo;

import lombok.Data;

/**
 * Stand-in for the IM system's login account, userId*appCode as CourseInfoServiceImpl.getImAccount reads it.
 */
@Data
public class IMQueryUserLoginRspVO {
    private String sdkAccount;
}
