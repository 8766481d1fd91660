package com.tormeria.lecture.server.service;

/**
 * @Description: 测试服务层
 */
public interface TestService {

}
