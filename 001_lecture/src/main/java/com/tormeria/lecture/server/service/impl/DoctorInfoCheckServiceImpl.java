/*
 * Checks a doctor's identity by fetching the doctor's name and ID number from the doctor base
 * service and passing them to the ID card check service. A failed lookup returns FEIGN_FAIL and an
 * empty result returns DATA_NOT_EXIST. Otherwise the check service's response is returned
 * unchanged.
 */
package com.tormeria.lecture.server.service.impl;

import com.doctor.basedata.api.vo.DoctorPostRepVO;
import com.doctoruser.api.pojo.vo.CheckIdCardReqVO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;
import com.tormeria.lecture.server.client.CheckInfoClient;
import com.tormeria.lecture.server.client.DoctorBaseClient;
import com.tormeria.lecture.server.service.DoctorInfoCheckService;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 医生信息校验: 取医生的姓名和身份证号,交身份证校验服务核对
 */
@Service
public class DoctorInfoCheckServiceImpl implements DoctorInfoCheckService {

    private static final Logger log = LoggerFactory.getLogger(DoctorInfoCheckServiceImpl.class);

    @Autowired
    private DoctorBaseClient doctorBaseClient;

    @Autowired
    private CheckInfoClient checkInfoClient;

    @Override
    public BaseResponse doctorInfoCheck(Long doctorId) {
        BaseResponse<List<DoctorPostRepVO>> response =
                doctorBaseClient.getDoctorPostByDoctorIdsIM(Collections.singletonList(String.valueOf(doctorId)));
        if (!response.isSuccess()) {
            log.error("=====查询医生信息失败,doctorId:{}=====", doctorId);
            return BaseResponse.error(IError.FEIGN_FAIL);
        }
        if (CollectionUtils.isEmpty(response.getData())) {
            return BaseResponse.error(IError.DATA_NOT_EXIST);
        }
        // Only the first returned record is used.
        DoctorPostRepVO doctor = response.getData().get(0);
        // The ID number goes first, then the name.
        BaseResponse<CheckIdCardReqVO> checkResponse = checkInfoClient.verify(doctor.getCredNo(), doctor.getName());
        log.info("医生{}信息校验结果:{}", doctorId, checkResponse);
        return checkResponse;
    }
}
