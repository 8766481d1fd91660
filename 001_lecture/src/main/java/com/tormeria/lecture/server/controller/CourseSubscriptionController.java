/*
 * Accepts patient subscription requests on two POST endpoints under /v1/courseSubscription. Each
 * forwards a validated CourseSubscriptionReqVO to CourseSubscriptionService and returns its
 * BaseResponse unchanged.
 */
package com.tormeria.lecture.server.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.vo.CourseSubscriptionReqVO;
import com.tormeria.lecture.server.service.CourseSubscriptionService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 课程订阅
 */
@Api(tags = "远程教学患者订阅")
@RestController
@RequestMapping("/v1/courseSubscription")
public class CourseSubscriptionController {
    @Autowired
    private CourseSubscriptionService courseSubscriptionService;

    @PostMapping("/save")
    @ApiOperation(value = "添加患者订阅", notes = "添加患者订阅")
    public BaseResponse<String> saveCourseSubscription(@RequestBody @Validated CourseSubscriptionReqVO reqVO) {
        return courseSubscriptionService.saveCourseSubscription(reqVO);
    }

    /**
     * The query reuses the same request type and is validated the same way, so any field that
     * saving requires must also be supplied when querying.
     */
    @PostMapping("/queryCourseSubscription")
    @ApiOperation(value = "查询患者订阅", notes = "查询患者订阅")
    public BaseResponse<String> queryCourseSubscription(@RequestBody @Validated CourseSubscriptionReqVO reqVO) {
        return courseSubscriptionService.queryCourseSubscription(reqVO);
    }
}
