package com.lordeza.im.pojo.vo;

import lombok.Data;

/**
 * Stand-in for the IM system's login account query: called members only.
 */
@Data
public class IMQueryUserLoginReqVO {
    private String appCode;
    private String userId;
}
