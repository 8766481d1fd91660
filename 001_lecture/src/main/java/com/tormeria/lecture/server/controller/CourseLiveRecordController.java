/*
 * Exposes one POST endpoint under /courseLiveRecord that takes a heartbeat body as JSON and passes
 * it straight to CourseLiveRecordService, returning whatever response the service builds.
 */
package com.tormeria.lecture.server.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.vo.HeartBeatVO;
import com.tormeria.lecture.server.service.CourseLiveRecordService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 直播记录表(CourseLiveRecord)控制类
 *
 */
@RestController
@RequestMapping(value = "/courseLiveRecord", produces = "application/json;charset:UTF-8")
@Api(tags = "直播记录表")
public class CourseLiveRecordController {
    /**
     * 服务对象
     */
    @Autowired
    private CourseLiveRecordService courseLiveRecordService;

    /**
     * 心跳接口
     *
     * @param heartBeatVO
     * @return
     */
    @PostMapping("/heartBeat")
    @ApiOperation("心跳接口")
    public BaseResponse heartBeat(@RequestBody HeartBeatVO heartBeatVO) {
        // The body is not validated at this layer, and the service's raw-typed BaseResponse is
        // returned unchanged.
        return courseLiveRecordService.heartBeat(heartBeatVO);
    }
}
