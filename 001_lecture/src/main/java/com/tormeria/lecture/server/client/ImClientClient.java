package com.tormeria.lecture.server.client;

import com.lordeza.im.IMClientApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * @Description imclient
 */
@FeignClient("imsys")
public interface ImClientClient extends IMClientApi {
}
