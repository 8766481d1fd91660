/*
 * Serves the patient-side course views: a paged list of the patient's subscribed courses, a paged
 * list of live or recorded courses, and removal of taken-down courses from the subscription list.
 * Each endpoint takes a JSON body marked @Validated, so Spring checks the request object's
 * constraint annotations before the handler runs, and the call then goes straight to
 * CoursePatientService. The two queries return a PageResult inside BaseResponse, and the delete
 * returns a String message.
 */
package com.tormeria.lecture.server.controller;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.query.courseInfo.DeletePatientOrderCourseReq;
import com.tormeria.lecture.common.query.courseInfo.QueryLiveOrRecordedCourseReq;
import com.tormeria.lecture.common.query.courseInfo.QueryLiveOrRecordedCourseRes;
import com.tormeria.lecture.common.query.courseInfo.QueryPatientCourseListReq;
import com.tormeria.lecture.common.query.courseInfo.QueryPatientCourseListRes;
import com.tormeria.lecture.server.service.CoursePatientService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/coursePatient", produces = "application/json;charset:UTF-8")
@Api(tags = "患者端")
public class CoursePatientController {

    /**
     * Field-injected service; all three handlers depend on it and on nothing else.
     */
    @Autowired
    private CoursePatientService coursePatientService;

        @ApiOperation(value = "查询患者端课程订阅列表", notes = "查询患者端课程订阅列表")
        @PostMapping("/queryCoursePatientList")
    public BaseResponse<PageResult<QueryPatientCourseListRes>> queryCoursePatientList(@RequestBody @Validated QueryPatientCourseListReq queryPatientListReq) {
        return coursePatientService.queryCoursePatientList(queryPatientListReq);
    }


        @ApiOperation(value = "查询患者端直播或录播课程", notes = "查询患者端直播或录播课程")
        @PostMapping("/queryLiveOrRecordedCourse")
    public BaseResponse<PageResult<QueryLiveOrRecordedCourseRes>> queryLiveOrRecordedCourse(@RequestBody @Validated QueryLiveOrRecordedCourseReq queryLivePlayListReq) {
        return coursePatientService.queryLiveOrRecordedCourse(queryLivePlayListReq);
    }



        /**
         * Uses POST with a body rather than a path id, so which courses are removed is decided by
         * the fields of DeletePatientOrderCourseReq as the service reads them.
         */
        @ApiOperation(value = "删除患者端订阅列表已下架课程", notes = "删除患者端订阅列表已下架课程")
        @PostMapping("/deletePatientOrderCourse")
    public BaseResponse<String> deletePatientOrderCourse(@RequestBody @Validated DeletePatientOrderCourseReq deletePatientOrderCourseReq) {
        return coursePatientService.deletePatientOrderCourse(deletePatientOrderCourseReq);
    }




}
