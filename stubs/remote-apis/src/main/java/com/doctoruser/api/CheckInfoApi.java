package com.doctoruser.api;

import com.doctoruser.api.pojo.vo.CheckIdCardReqVO;
import com.tormeria.framework.response.BaseResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Stand-in for the doctor-user service's ID-card and name check: called members only.
 */
public interface CheckInfoApi {

    @GetMapping("/checkInfo/verify")
    BaseResponse<CheckIdCardReqVO> verify(@RequestParam("credNo") String credNo, @RequestParam("name") String name);
}
