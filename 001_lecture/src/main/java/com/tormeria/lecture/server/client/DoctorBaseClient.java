/*
 * Feign client for the CLOUD-DOCTOR-BASEDATA service that inherits the DoctorBaseApi calls and
 * adds one endpoint.
 */
package com.tormeria.lecture.server.client;

import com.doctor.basedata.api.DoctorBaseApi;
import com.doctor.basedata.api.vo.DoctorPostRepVO;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "CLOUD-DOCTOR-BASEDATA")
public interface DoctorBaseClient extends DoctorBaseApi {

    /**
     * The doctor IDs go out as a request parameter named doctorIds rather than in the POST body,
     * and the list comes back wrapped in BaseResponse.
     */
    @ApiOperation("根据医生ID集合获取医生职务等详细信息")
    @PostMapping(value = "/getDoctorPostByDoctorIdsIM")
    BaseResponse<List<DoctorPostRepVO>>  getDoctorPostByDoctorIdsIM(@RequestParam(value ="doctorIds") List<String> doctorIds);
}
