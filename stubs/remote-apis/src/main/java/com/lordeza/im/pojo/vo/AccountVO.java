package com.lordeza.im.pojo.vo;

import lombok.Data;

/**
 * Stand-in for the IM system's account (app code and user id): called members only.
 */
@Data
public class AccountVO {
    private String appCode;
    private String userId;
}
