/*
 * Exposes course sign-in operations as POST endpoints under /courseSigns, each binding a JSON body
 * to a request object and handing it to the injected CourseSignsService. Except for the update
 * endpoint, each returns the BaseResponse the service builds, so success, failure codes and
 * payload are all decided there. The controller keeps no state between calls.
 */
package com.tormeria.lecture.server.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.vo.CheckCourseSignsReqVO;
import com.tormeria.lecture.common.vo.GetSingsStatusVO;
import com.tormeria.lecture.common.vo.OpenSingsVO;
import com.tormeria.lecture.common.vo.SignatureHTWebVO;
import com.tormeria.lecture.common.vo.UpdateCourseSignsReqVO;
import com.tormeria.lecture.server.service.CourseSignsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/courseSigns", produces = "application/json;charset:UTF-8")
@Api(tags = "学员签到表")
public class CourseSignsController {

    @Autowired
    private CourseSignsService courseSignsService;

    /**
     * The service result is not used here. Once updateCourseSigns returns without throwing, the
     * client gets a plain success response; if it throws, the exception propagates instead.
     */
    @PostMapping("/update")
    public BaseResponse updateCourseSigns(@RequestBody UpdateCourseSignsReqVO courseSignsReqVO) {
        courseSignsService.updateCourseSigns(courseSignsReqVO);
        return BaseResponse.success();
    }

    @PostMapping("/signature")
    @ApiOperation(value = "课程签到",notes = "根据课程,签到" )
    public BaseResponse signatureCourse(@RequestBody UpdateCourseSignsReqVO courseSignsReqVO){
        return courseSignsService.signatureCourse(courseSignsReqVO);
    }

    @PostMapping("/check_signs")
    @ApiOperation(value = "课程签到校验",notes = "校验是否已经签到过" )
    public BaseResponse checkCourseSigns(@RequestBody CheckCourseSignsReqVO courseSignsReqVO){
        return courseSignsService.checkCourseSigns(courseSignsReqVO);
    }

    /**
     * Opening and closing share one endpoint, and which of the two happens depends on the
     * OpenSingsVO contents as the service reads them.
     */
    @PostMapping("/openSings")
    @ApiOperation("讲师开启/关闭签到")
    public BaseResponse openSings(@RequestBody OpenSingsVO openSingsVO){
        return courseSignsService.openSings(openSingsVO);
    }

    @PostMapping("/getSingsStatus")
    @ApiOperation("获取当前签到状态")
    public BaseResponse getSingsStatus(@RequestBody GetSingsStatusVO getSingsStatusVO){
        return courseSignsService.getSingsStatus(getSingsStatusVO);
    }

    /**
     * signatureCourse and signatureHT take the same UpdateCourseSignsReqVO body but reach
     * different service methods, so the path chosen decides the sign-in handling, not the body.
     */
    @PostMapping("/signatureHT")
    @ApiOperation(value = "航天课程签到",notes = "根据课程,签到" )
    public BaseResponse signatureHT(@RequestBody UpdateCourseSignsReqVO courseSignsReqVO){
       return  courseSignsService.signatureHT(courseSignsReqVO);
    }

    /**
     * This variant takes its own SignatureHTWebVO body rather than UpdateCourseSignsReqVO.
     */
    @PostMapping("/signatureHTWeb")
    @ApiOperation(value = "航天Web课程签到",notes = "根据课程,签到" )
    public BaseResponse signatureHTWeb(@RequestBody SignatureHTWebVO signatureHTWebVO){
        return  courseSignsService.signatureHTWeb(signatureHTWebVO);
    }
}
