package com.lordeza.im;

import com.lordeza.im.pojo.vo.IMQueryUserLoginReqVO;
import com.lordeza.im.pojo.vo.IMQueryUserLoginRspVO;
import com.tormeria.framework.response.BaseResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Stand-in for the IM system's client account API: called members only.
 */
public interface IMClientApi {

    @PostMapping("/im/client/queryUserLogin")
    BaseResponse<IMQueryUserLoginRspVO> queryUserLogin(@RequestBody IMQueryUserLoginReqVO reqVO);
}
