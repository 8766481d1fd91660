package com.doctor.basedata.api;

import com.doctor.basedata.api.vo.UcAppCodeHospitalInfoVO;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Stand-in for the doctor base-data service's platform and hospital API: called members only. A
 * blank argument does not filter.
 */
public interface UcHospitalInfoApi {

    @GetMapping("/ucHospitalInfo/queryAppCodeHospitalList")
    BaseResponse<List<UcAppCodeHospitalInfoVO>> queryAppCodeHospitalList(
            @RequestParam(value = "hospitalCode", required = false) String hospitalCode,
            @RequestParam(value = "hospitalName", required = false) String hospitalName,
            @RequestParam(value = "organName", required = false) String organName);
}
