package com.tormeria.lecture.server.service;

import com.tormeria.framework.response.BaseResponse;

/**
 * @Description: 医生信息校验服务层
 */
public interface DoctorInfoCheckService {

    /**
     * 医生信息校验
     *
     * @param doctorId
     */
    BaseResponse doctorInfoCheck(Long doctorId);

}
