/*
 * Serves the course search and roster endpoints under /v2/courseInfo by forwarding each request to
 * CourseSearchService. Paged list queries take validated JSON bodies and return PageHelper
 * PageInfo pages, while the status check and view count take required query parameters. The roster
 * endpoints pick the roster kind by passing a StatusEnum value alongside the request: the student
 * list and the first export use NORMAL, and the second export uses SERIAL. The two export handlers
 * return void, so no BaseResponse body is built here.
 */
package com.tormeria.lecture.server.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.vo.CourseListVo;
import com.tormeria.lecture.common.vo.MyCourseVo;
import com.tormeria.lecture.common.vo.StatusRosterListVO;
import com.tormeria.lecture.common.vo.StatusRosterReqVO;
import com.tormeria.lecture.common.vo.classify.CourseClassifyListReqVo;
import com.tormeria.lecture.common.vo.classify.CourseDoctorReqVO;
import com.tormeria.lecture.common.vo.classify.CourseListReqVo;
import com.tormeria.lecture.common.vo.classify.CourseStatusVO;
import com.tormeria.lecture.server.enums.StatusEnum;
import com.tormeria.lecture.server.service.CourseSearchService;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * This mapping sets no produces media type, so the response format follows normal content
 * negotiation.
 */
@Api(tags = "名医讲座")
@RestController
@RequestMapping("/v2/courseInfo")
public class CourseSearchController {

    /**
     * The only collaborator; every handler delegates to it.
     */
    @Autowired
    private CourseSearchService courseSearchService;

    /**
     * 分页获取正在直播、即将开播的课程
     * @param reqVo
     * @return
     */
    @PostMapping("/selectCourseList")
    @ApiOperation(value = "分页获取正在直播、即将开播的课程", notes = "分页获取正在直播、即将开播的课程")
    public BaseResponse<PageInfo<CourseListVo>> selectCourseList(@RequestBody @Validated CourseListReqVo reqVo){
        return courseSearchService.selectCourseList(reqVo);
    }

    /**
     * 分页获取分类课程列表
     * @param reqVo
     * @return
     */
    @PostMapping("/selectClassifyCourse")
    @ApiOperation(value = "分页获取分类课程列表", notes = "分页获取正在直播、即将开播的课程")
    public BaseResponse<PageInfo<CourseListVo>> selectClassifyCourse(@RequestBody @Validated CourseClassifyListReqVo reqVo){
        return courseSearchService.selectClassifyCourse(reqVo);
    }

    /**
     * 获取是否有正在直播、即将开播的课程
     * @param organId
     * @return
     */
    @GetMapping("/selectCourseStatus")
    @ApiOperation(value = "获取是否有正在直播、即将开播的课程", notes = "获取是否有正在直播、即将开播的课程")
    public BaseResponse<CourseStatusVO> selectCourseStatus(@RequestParam("organId") Long organId,@RequestParam("releasePort") Integer releasePort){
        // organId and releasePort are both required; if either is missing or not numeric, Spring
        // rejects the request before the service is called.
        return courseSearchService.selectCourseStatus(organId , releasePort);
    }

    /**
     * 医生端-我的课程/课程列表
     * @param reqVO
     * @return
     */
    @PostMapping(value = "/myCourseList")
    @ApiOperation(value = "医生端-我的课程/课程列表", notes = "医生端-我的课程/课程列表")
    public BaseResponse<PageInfo<MyCourseVo>> myCourseList(@RequestBody @Validated CourseDoctorReqVO reqVO){
        return courseSearchService.myCourseList(reqVO);
    }

    /**
     * 患者端-学员名单
     * @param reqVO
     * @return
     */
    @PostMapping(value = "/studentRoster")
    @ApiOperation(value = "患者端-学员名单", notes = "患者端-学员名单")
    public BaseResponse<PageInfo<StatusRosterListVO>> getStatusRosterList(@RequestBody @Validated StatusRosterReqVO reqVO){
        // NORMAL is fixed here, so the status sent to the service never comes from the caller.
        return courseSearchService.getStatusRosterList(reqVO, StatusEnum.NORMAL.getValue());
    }

    /**
     * 患者端-导出学员名单
     * @param reqVO
     */
    @PostMapping(value = "/exportStatusRoster")
    @ApiOperation(value = "患者端-导出学员名单", notes = "患者端-导出学员名单")
    public void exportStatusRoster(@RequestBody StatusRosterReqVO reqVO){
        // Unlike studentRoster, the body is not marked @Validated, so constraint annotations on
        // StatusRosterReqVO are not checked before the export starts; the status passed matches
        // studentRoster's, NORMAL.
        courseSearchService.exportStatusRoster(reqVO, StatusEnum.NORMAL.getValue());
    }

    /**
     * 患者端-导出学员名单
     * @param reqVO
     */
    @PostMapping(value = "/exportSupStatusRoster")
    @ApiOperation(value = "患者端-导出学员名单", notes = "患者端-导出学员名单")
    public void exportSupStatusRoster(@RequestBody StatusRosterReqVO reqVO){
        // Same service method and request type as exportStatusRoster; the only difference is the
        // SERIAL status value passed in place of NORMAL.
        courseSearchService.exportStatusRoster(reqVO, StatusEnum.SERIAL.getValue());
    }

    /**
     * 观看量统计
     * @param courseId
     * @return
     */
    @GetMapping("/countViewNum")
    @ApiOperation(value = "观看量统计", notes = "观看量统计")
    public BaseResponse<String> countViewNum(@RequestParam("courseId") Long courseId){
        // courseId is a required Long query parameter, and the service's String response is
        // returned unchanged.
        return courseSearchService.countViewNum(courseId);
    }

}
