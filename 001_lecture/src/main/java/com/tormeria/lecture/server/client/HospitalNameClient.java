/*
 * Feign client that sends the calls declared in OrganizationApi to the CLOUD-DOCTOR-BASEDATA
 * service.
 */
package com.tormeria.lecture.server.client;

import com.doctoruser.api.OrganizationApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "CLOUD-DOCTOR-BASEDATA")
public interface HospitalNameClient extends OrganizationApi {
}
