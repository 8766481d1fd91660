package com.tormeria.common.pojo.vo;

import lombok.Data;

/**
 * Stand-in for the user centre's user lookup request: called members only.
 */
@Data
public class GetUserInfoReqVO {
    private String appCode;
    private String userId;
    private Short userType;
    private String channelCode;
}
