/*
 * Handles course take-down records over HTTP. A POST saves one from a JSON query, a GET deletes
 * one by its record id, and a GET looks one up by course id. Each handler forwards its input to
 * CourseManagementService and returns that service's BaseResponse as is, with no checks and no
 * state kept in the controller.
 */
package com.tormeria.lecture.server.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.query.CourseManagementQuery;
import com.tormeria.lecture.server.model.CourseManagementEntity;
import com.tormeria.lecture.server.service.CourseManagementService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * (CourseManagement)控制类
 *
 */
@RestController
@RequestMapping(value = "/courseManagement", produces = "application/json;charset:UTF-8")
@Api(tags = "课程下架管理")
public class CourseManagementController {
    /**
     * 服务对象
     */
    @Autowired
    private CourseManagementService courseManagementService;

    /**
     * 课程下架保存下架课程信息
     *
     * @param courseManagement
     * @return
     */
    @PostMapping("/save")
    @ApiOperation(value = "保存下架信息", notes = "课程下架保存下架课程信息")
    public BaseResponse<String> saveCourseManagementById(@RequestBody CourseManagementQuery courseManagement) {
        // The request body is not annotated for validation, so the query object reaches the
        // service exactly as it was bound from JSON.
        return courseManagementService.saveCourseManagementById(courseManagement);
    }

    /**
     * 删除下架信息
     *
     * @param id
     * @return
     */
    @GetMapping("/deleteById")
    @ApiOperation(value = "删除下架信息", notes = "删除下架信息")
    public BaseResponse<String> deleteCourseManagementById(@RequestParam Long id) {
        // id is a required query parameter; a request without it, or with a value that cannot be
        // parsed as a Long, is rejected by Spring before this line runs.
        return courseManagementService.deleteCourseManagementById(id);
    }

    /**
     * 查询下架信息
     *
     * @param courseId
     * @return
     */
    @GetMapping("/query")
    @ApiOperation(value = "查询下架信息", notes = "查询下架信息,根据课程Id")
    public BaseResponse<CourseManagementEntity> queryCourseMangementById(@RequestParam Long courseId) {
       // Looks up by courseId, not by the record id that deleteById takes, so these two endpoints
       // key on different identifiers.
       return courseManagementService.queryCourseMangementById(courseId);
    }

}
