package com.tormeria.lecture.server.client;

import com.lordeza.im.IMGroupApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 *IM-服务端群组
 */
@FeignClient("imsys")
public interface ImGroupClient extends IMGroupApi {
}
