package com.tormeria.lecture.server.client;

import com.doctoruser.api.DoctorApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * @description: doctor client
 */
@FeignClient(name="CLOUD-DOCTOR-BASEDATA")
public interface DoctorInfoClient extends DoctorApi {
}
