/*
 * Serves course evaluations under /courseEvaluate: submitting one, paging through them, a
 * management listing, and toggling whether a comment is shown. Every handler validates its JSON
 * body with @Validated and returns the CourseEvaluateService result unchanged.
 */
package com.tormeria.lecture.server.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.dto.PatientEvaluationDTO;
import com.tormeria.lecture.common.vo.evaluate.CourseEvaluatePageVO;
import com.tormeria.lecture.common.vo.evaluate.CourseEvaluateReqVO;
import com.tormeria.lecture.common.vo.evaluate.CourseEvaluateRspVO;
import com.tormeria.lecture.common.vo.evaluate.DisplayEvaluationVO;
import com.tormeria.lecture.common.vo.evaluate.EvaluationRspVO;
import com.tormeria.lecture.server.service.CourseEvaluateService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description:课程评价前端控制层
 */

@RestController
@RequestMapping("/courseEvaluate")
@Api(tags = "课程评价")
public class CourseEvaluateController {

    @Autowired
    private CourseEvaluateService courseEvaluateService;

    @PostMapping(value = "/save")
    @ApiOperation(value = "添加课程评价", notes = "添加课程评价")
    public BaseResponse<String> saveCourseEvaluate(@RequestBody @Validated CourseEvaluateReqVO reqVO){
            // A body that fails its constraint annotations is rejected by Spring before this call.
            return courseEvaluateService.saveCourseEvaluate(reqVO);
    }

    @PostMapping(value = "/listCourseEvaluate")
    @ApiOperation(value = "分页查询课程评价", notes = "分页查询课程评价")
    public BaseResponse<CourseEvaluateRspVO> listCourseEvaluate(@RequestBody @Validated CourseEvaluatePageVO reqVO){
        // Paging parameters travel in the request body, so this read is mapped as a POST.
        return courseEvaluateService.listCourseEvaluate(reqVO);
    }

    @ApiOperation("管理端：获取评价信息列表")
    @PostMapping("/listEvaluation")BaseResponse<EvaluationRspVO> listEvaluation(@RequestBody @Validated PatientEvaluationDTO dto){
        // Management-side listing; it takes a PatientEvaluationDTO filter and returns an
        // EvaluationRspVO from the service.
        return courseEvaluateService.listEvaluation(dto);
    }

    @ApiOperation("显示/隐藏评论")
    @PostMapping("/display")BaseResponse<String> displayEvaluation(@RequestBody @Validated DisplayEvaluationVO dto){
        // Changes the visibility of an existing comment as described by DisplayEvaluationVO; the
        // service does the update and builds the reply.
        return courseEvaluateService.displayEvaluation(dto);
    }
}
