/*
 * Spring REST controller that serves the test endpoint declared by TestApi: the GET handler logs
 * its own method name and answers with a success response, and a standalone main runs a small
 * set-lookup check.
 */
package com.tormeria.lecture.server.controller;

import com.tormeria.lecture.common.api.TestApi;
import com.tormeria.framework.response.BaseResponse;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

/**
 * 测试类
 *
 */
@RestController
public class TestController implements TestApi {

    private static final Logger log = LoggerFactory.getLogger(TestController.class);

    public static void main(String[] args) {
        Set<String> coursePermissionsIdSet = new HashSet<>();
        coursePermissionsIdSet.add("34");
        boolean contains = coursePermissionsIdSet.contains(34);
        System.out.println(contains);

    }

    /**
     * 测试GET请求
     */
    @Override
    public BaseResponse<String>   testGet(){
        // Element 0 of the stack trace is the getStackTrace frame itself, so element 1 is this
        // method, and the log shows "testGet".
        log.info("测试调用接口成功:{}", Thread.currentThread().getStackTrace()[1].getMethodName());
        return BaseResponse.success();
    }


}
