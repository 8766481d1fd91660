/*
 * Feign client that routes the calls declared in CheckInfoApi to the service registered as
 * doctoruser-service.
 */
package com.tormeria.lecture.server.client;

import com.doctoruser.api.CheckInfoApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "doctoruser-service")
public interface CheckInfoClient extends CheckInfoApi {

}
