package com.lordeza.im.pojo.vo;

import lombok.Data;

/**
 * Stand-in for the IM system's group creation result: called members only.
 */
@Data
public class IMCreateGroupRspVO {
    private String groupId;
    private Integer roomNum;
}
