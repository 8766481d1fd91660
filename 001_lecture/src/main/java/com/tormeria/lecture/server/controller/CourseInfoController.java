/*
 * Maps the course lifecycle onto HTTP endpoints under /courseInfo. These cover creating a course
 * after its application is approved, checking time conflicts, listing and reading courses,
 * editing, taking courses down, and recording live-stream state, real start time and closing
 * details. Every handler forwards its parameters to CourseInfoService and returns its
 * BaseResponse, except check_health, which builds its own reply. Only the save endpoint applies
 * @Validated to its body; the other bodies are bound as sent.
 */
package com.tormeria.lecture.server.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.query.CourseManagementQuery;
import com.tormeria.lecture.common.query.courseInfo.AddCourseInfoQuery;
import com.tormeria.lecture.common.query.courseInfo.CompareTimeQuery;
import com.tormeria.lecture.common.query.courseInfo.CourseOverQuery;
import com.tormeria.lecture.common.query.courseInfo.ManageCourseQuery;
import com.tormeria.lecture.common.query.courseInfo.UpdateCourseInfoQuery;
import com.tormeria.lecture.common.query.courseInfo.UpdateRealOpeningTimeQuery;
import com.tormeria.lecture.common.vo.CourseInfoVo;
import com.tormeria.lecture.common.vo.DetectionTimeVo;
import com.tormeria.lecture.common.vo.DoctorCourseVo;
import com.tormeria.lecture.common.vo.GetGroupIdVo;
import com.tormeria.lecture.common.vo.OpenCourseInfoVo;
import com.tormeria.lecture.common.vo.OtherCourseVo;
import com.tormeria.lecture.server.service.CourseInfoService;
import com.github.pagehelper.PageInfo;
import com.lordeza.im.pojo.vo.IMQueryUserLoginRspVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 课程信息表(CourseInfo)控制层
 */

@RestController
@RequestMapping(value = "/courseInfo", produces = "application/json;charset:UTF-8")
@Api(tags = "课程信息")
public class CourseInfoController {

    @Autowired
    private CourseInfoService courseInfoService;

    @PostMapping(value = "/save")
    @ApiOperation(value = "添加课程信息", notes = "添加课程信息,申请开课审核通过后添加课程信息")
    public BaseResponse<GetGroupIdVo> saveCourseInfo(@RequestBody @Validated AddCourseInfoQuery param){
        // Bean validation runs on the body first; the reply carries a GetGroupIdVo built by the
        // service.
        return courseInfoService.saveCourseInfo(param);
    }

    @GetMapping(value = "/deleteById")
    @ApiOperation(value = "删除课程信息", notes = "删除课程信息,根据课程ID删除课程信息")
    public BaseResponse<String> deleteCourseInfoById(@RequestParam Long id){
        // Deletion is reached with a GET and a required id query parameter; a request without id
        // is rejected before this call.
        return courseInfoService.deleteCourseInfoById(id);
    }

    @GetMapping(value = "/queryByd")
    @ApiOperation(value = "查询课程信息", notes = "查询课程信息,根据课程ID查询课程信息")
    public BaseResponse<CourseInfoVo> queryCourseInfoById(@RequestParam Long id){
        // The path is spelled queryByd, and callers must use that exact string.
        return courseInfoService.queryCourseInfoById(id);
    }

    @PostMapping(value = "/updateCourseInfo")
    @ApiOperation(value = "修改课程信息", notes = "修改课程信息")
    public BaseResponse<String> updateCourseInfo(@RequestBody UpdateCourseInfoQuery updateCourseInfo){
        return courseInfoService.updateCourseInfo(updateCourseInfo);
    }

    @PostMapping(value = "/queryManageList")
    @ApiOperation(value = "管理页课程列表")
    public BaseResponse<PageInfo<CourseInfoVo>> selectManageCourseList(@RequestBody ManageCourseQuery manageCourseQuery){
        // Filters and page settings arrive in ManageCourseQuery, and the service returns a
        // PageHelper PageInfo page of CourseInfoVo.
        return courseInfoService.selectManageCourseList(manageCourseQuery);
    }

    @PostMapping(value = "/updateStatus")
    @ApiOperation(value = "下架课程", notes = "下架课程,根据ID下架课程并生成下架信息")
    public BaseResponse<String> updateStatusAndSaveCourseManagement(@RequestBody CourseManagementQuery courseManagementQuery){
        // One service call covers both the status change and the saved takedown record described
        // in the operation notes.
        return courseInfoService.updateStatusAndSaveCourseManagement(courseManagementQuery);
    }

    @PostMapping(value = "/detectionTime")
    @ApiOperation(value = "验证时间是否冲突", notes = "申请开课时,验证时间是否冲突")
    public BaseResponse<DetectionTimeVo> detectionTime(@RequestBody CompareTimeQuery compareTimeQuery){
        // Called while applying for a course to compare the proposed time against existing ones;
        // the verdict comes back in DetectionTimeVo.
        return courseInfoService.detectionTime(compareTimeQuery);
    }

    @GetMapping(value = "/saveDoctorCourseList")
    @ApiOperation(value = "讲师首页课程列表查询", notes = "讲师首页课程列表查询")
    public BaseResponse<List<DoctorCourseVo>> selectDoctorCourseList(@RequestParam Long doctorId){
        // This GET mapping, named saveDoctorCourseList, is routed to selectDoctorCourseList for
        // the given doctorId.
        return courseInfoService.selectDoctorCourseList(doctorId);
    }

    @GetMapping(value = "/getOtherCourse")
    @ApiOperation(value = "订阅端 讲师其它课程", notes = "讲师其它课程,只展示一个")
    public BaseResponse<OtherCourseVo> selectOtherCourse(@RequestParam Long id, @RequestParam Long doctorId){
        // Takes the current course id and the lecturer's id; per its notes, only one other course
        // is shown.
        return courseInfoService.selectOtherCourse(id,doctorId);
    }

    @GetMapping(value = "/selectDoctorCourseAll")
    @ApiOperation(value = "订阅端 医生主页的讲师课程", notes = "订阅端 医生主页的讲师课程")
    public BaseResponse<List<OtherCourseVo>> selectDoctorCourseAll(@RequestParam Long doctorId){
        return courseInfoService.selectDoctorCourseAll(doctorId);
    }

    @GetMapping(value = "/getOpenCourseInfoById")
    @ApiOperation(value = "讲师端 开播信息展示", notes = "讲师端 开播信息展示")
    public BaseResponse<OpenCourseInfoVo> getOpenCourseInfoById(@RequestParam Long id, @RequestParam(required = false) Long doctorId){
        // doctorId is optional, so the service receives null when the caller omits it.
        return courseInfoService.getOpenCourseInfoById(id,doctorId);
    }

    @GetMapping(value = "/updateCourseStateById")
    @ApiOperation(value = "修改直播状态", notes = "修改直播状态")
    public BaseResponse<String> updateCourseStateById(@RequestParam Long id, @RequestParam Byte state){
        // The new live state is a Byte passed through unchanged; its allowed values are decided by
        // the service.
        return courseInfoService.updateCourseStateById(id,state);
    }

    @PostMapping(value = "/updateCourseOverIntroduce")
    @ApiOperation(value = "直播结束存入信息", notes = "直播结束存入信息")
    public BaseResponse<String> updateCourseOverIntroduce(@RequestBody CourseOverQuery courseOverQuery){
        // Stores the closing information sent when a live stream ends.
        return courseInfoService.updateCourseOverIntroduce(courseOverQuery);
    }

    @PostMapping(value = "/saveRealOpeningTime")
    @ApiOperation(value = "添加真正开课时间", notes = "直播开始,存入开课时间点")
    public BaseResponse<String> saveRealOpeningTime(@RequestBody UpdateRealOpeningTimeQuery realOpeningTimeQuery){
        // Exposed as saveRealOpeningTime but routed to updateRealOpeningTimeById, recording the
        // moment a live stream actually starts.
        return courseInfoService.updateRealOpeningTimeById(realOpeningTimeQuery);
    }

    @GetMapping(value = "/check_health")
    public BaseResponse checkHealth(){
        // Whatever the service returns is ignored; the endpoint answers BaseResponse.success()
        // unless checkHealth throws.
        courseInfoService.checkHealth();
        return BaseResponse.success();
    }

    @GetMapping(value = "/getImAccount")
    @ApiOperation(value = "获取模拟im账号", notes = "获取模拟im账号")
    public BaseResponse<IMQueryUserLoginRspVO> getImAccount(
            @RequestParam(value = "userId", required = true) String userId,
            @RequestParam(value = "sdkAccount", required = true) String sdkAccount){
        // Both userId and sdkAccount are required strings, forwarded as given to fetch a simulated
        // IM login account.
        return courseInfoService.getImAccount(userId, sdkAccount);
    }

    @GetMapping(value = "/updateHTCourseStateById")
    @ApiOperation(value = "修改航天直播状态", notes = "修改直播状态")
    public BaseResponse<String> updateHTCourseStateById(@RequestParam Long id, @RequestParam Byte state){
        // A separate HT variant of the state change, taking the same id and Byte state inputs as
        // updateCourseStateById.
        return courseInfoService.updateHTCourseStateById(id,state);
    }

    @GetMapping(value = "/updateHTStudentCourseById")
    @ApiOperation(value = "修改航天学员课程详情信息", notes = "修改学员课程详情信息")
    public BaseResponse<String> updateHTStudentCourseById(@RequestParam Long id, @RequestParam Long subscriberId, @RequestParam String doctorAppCode){
        // All three query parameters are required; the course id, subscriber id and doctorAppCode
        // go to the service together.
        return courseInfoService.updateHTStudentCourseById(id,subscriberId,doctorAppCode);
    }

}
