package com.lordeza.im;

import com.lordeza.im.pojo.IMGroupDestroyVO;
import com.lordeza.im.pojo.vo.IMCreateGroupRspVO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.vo.imvo.IMCreatGroupReqVO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Stand-in for the IM system's group API: called members only.
 */
public interface IMGroupApi {

    @PostMapping("/im/group/creatGroup")
    BaseResponse<IMCreateGroupRspVO> creatGroup(@RequestBody IMCreatGroupReqVO reqVO);

    @PostMapping("/im/group/destroyGroup")
    BaseResponse<Boolean> destroyGroup(@RequestBody IMGroupDestroyVO destroyVO);
}
