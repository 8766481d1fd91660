package com.tormeria.lecture.server.client;

import com.lordeza.im.IMPushMsgApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * IMPushMsgApiClient
 */
@FeignClient(name="imsys")
public interface IMPushMsgApiClient extends IMPushMsgApi {
}
