package com.tormeria.lecture.common.api;

import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Spring MVC applies these interface mappings to the implementing controller, serving GET
 * /test/testGet.
 */
@Api(tags = "测试接口")
@RequestMapping("/test")
public interface TestApi {

    /**
     * 测试
     * @return String
     */
    @ApiOperation("测试get方法")
    @GetMapping("/testGet")
    BaseResponse<String> testGet();
}
