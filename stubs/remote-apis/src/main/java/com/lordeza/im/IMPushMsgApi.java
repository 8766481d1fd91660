package com.lordeza.im;

import com.lordeza.im.pojo.vo.PushGroupMsgReqVO;
import com.tormeria.framework.response.BaseResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Stand-in for the IM system's group message API: called members only.
 */
public interface IMPushMsgApi {

    @PostMapping("/im/push/pushGroupMsg")
    BaseResponse<String> pushGroupMsg(@RequestBody PushGroupMsgReqVO reqVO);
}
