package com.lordeza.im.pojo;

import lombok.Data;

/**
 * Stand-in for the IM system's group dissolve request: called members only.
 */
@Data
public class IMGroupDestroyVO {
    private String groupId;
    private String roomNum;
    private String appCode;
}
