package com.tormeria.common.pojo.vo;

import lombok.Data;

/**
 * Stand-in for the user centre's user details: called members only.
 */
@Data
public class UserInfoRespVO {
    private String registerMobile;
}
