/*
 * Offers one GET endpoint, /doctorCheck/doctor_info_check, that passes a doctor id to
 * DoctorInfoCheckService and returns its BaseResponse as is.
 */
package com.tormeria.lecture.server.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.server.service.DoctorInfoCheckService;

import io.swagger.annotations.Api;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/doctorCheck", produces = "application/json;charset:UTF-8")
@Api(tags = "医生信息校验")
public class DoctorInfoCheckController {

    @Autowired
    private DoctorInfoCheckService doctorInfoCheckService;

    /**
     * doctorId is a required query parameter. A request without it, or with a value that does not
     * parse as a Long, is rejected by Spring before the service is called.
     */
    @GetMapping("/doctor_info_check")
    public BaseResponse doctorInfoCheck(@RequestParam("doctorId")  Long doctorId){
        return  doctorInfoCheckService.doctorInfoCheck(doctorId);
    }
}
