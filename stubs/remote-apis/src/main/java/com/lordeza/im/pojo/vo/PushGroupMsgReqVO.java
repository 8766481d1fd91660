package com.lordeza.im.pojo.vo;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for the IM system's group message request: called members only.
 */
@Data
public class PushGroupMsgReqVO {
    private String busiCode;
    private String treatmentId;
    private List<PushGroupMsgDataVO> msgData;
}
