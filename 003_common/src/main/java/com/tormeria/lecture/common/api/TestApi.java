package com.tormeria.lecture.common.api;

import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.GetMapping;

/**
 * Spring MVC applies these interface mappings to the implementing controller, serving GET
 * /test/testGet. The path stands on the method alone: Feign clients of this interface refuse a
 * type-level @RequestMapping.
 */
@Api(tags = "测试接口")
public interface TestApi {

    /**
     * 测试
     * @return String
     */
    @ApiOperation("测试get方法")
    @GetMapping("/test/testGet")
    BaseResponse<String> testGet();
}
