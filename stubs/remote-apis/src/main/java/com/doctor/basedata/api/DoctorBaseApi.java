package com.doctor.basedata.api;

import com.doctor.basedata.api.vo.DoctorPostRepVO;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Stand-in for the doctor base-data service's doctor API: called members only.
 */
public interface DoctorBaseApi {

    @PostMapping("/getDoctorPostByDoctorIds")
    BaseResponse<List<DoctorPostRepVO>> getDoctorPostByDoctorIds(@RequestBody List<String> doctorIds);
}
