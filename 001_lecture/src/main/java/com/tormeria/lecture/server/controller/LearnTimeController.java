/*
 * Exposes a single GET endpoint that passes a subscriber id to LearnTimeService.sumLearnTime and
 * returns that service's BaseResponse unchanged, so all work on learn time happens in the service.
 */
package com.tormeria.lecture.server.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.server.service.LearnTimeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/learnTime")
@Api(tags="学习时间")
public class LearnTimeController {

    @Autowired
    private LearnTimeService learnTimeService;

    @GetMapping(value ="/sumLearnTime" )
    @ApiOperation(value = "学习时间增加", notes = "学习时间增加,每隔固定时间增加一次")
    public BaseResponse<String> sumLearnTime(@RequestParam Long subscriberId) {
        // subscriberId is a required query parameter, so Spring rejects a request that lacks it,
        // or whose value cannot parse as a Long, before this line runs.
        return learnTimeService.sumLearnTime(subscriberId);
    }
}
