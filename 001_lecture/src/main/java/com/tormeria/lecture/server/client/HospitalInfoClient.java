package com.tormeria.lecture.server.client;

import com.doctor.basedata.api.UcHospitalInfoApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * @ClassName: HospitalInfoClient
 */
@FeignClient(name = "CLOUD-DOCTOR-BASEDATA")
public interface HospitalInfoClient extends UcHospitalInfoApi {
}
