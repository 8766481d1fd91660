package com.lordeza.im.pojo.vo;

import lombok.Data;

/**
 * Stand-in for the IM system's one group message: called members only.
 */
@Data
public class PushGroupMsgDataVO {
    private String actionType;
    private String message;
    private AccountVO fromAccount;
}
