package com.tormeria.lecture.client;

import com.tormeria.lecture.common.api.TestApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 外部接口实现调用地址，和参数
 */
@FeignClient(name = "application-name", path = "/")
public interface TestClient extends TestApi {
}
