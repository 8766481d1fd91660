/*
 * Exposes course category maintenance over HTTP under /v1/courseClassify: saving, deleting and
 * reading the category tree. Each handler passes its input straight to CourseClassifyService and
 * returns that service's BaseResponse unchanged, holding no state of its own.
 */
package com.tormeria.lecture.server.controller;

import cn.hutool.core.lang.tree.Tree;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.vo.classify.ClassifyDeleteReqVO;
import com.tormeria.lecture.common.vo.classify.CourseClassifyReqVO;
import com.tormeria.lecture.server.service.CourseClassifyService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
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
 * @description: 远程教学课程分类
 **/
@Api(tags = "远程教学课程分类")
@RestController
@RequestMapping("/v1/courseClassify")
public class CourseClassifyController {

    @Autowired
    private CourseClassifyService courseClassifyService;

    @PostMapping(value = "/save")
    @ApiOperation(value = "添加/修改课程分类", notes = "添加/修改课程分类")
    public BaseResponse<String> saveCourseClassify(@RequestBody @Validated CourseClassifyReqVO reqVO){
        return courseClassifyService.saveCourseClassify(reqVO);
    }

    /**
     * The delete request body is validated the same way before the service call.
     */
    @PostMapping(value = "/delete")
    @ApiOperation(value = "删除课程分类", notes = "删除课程分类")
    public BaseResponse<String> deleteCourseClassify(@RequestBody @Validated ClassifyDeleteReqVO deleteReqVO){
        return courseClassifyService.deleteCourseClassify(deleteReqVO);
    }

    @GetMapping(value = "/getCourseClassifyTree")
    @ApiOperation(value = "获取课程分类树", notes = "获取课程分类树", httpMethod = "GET")
    @ApiImplicitParams({
            // Both query parameters are required, so a request missing either one is rejected
            // before the handler runs.
            @ApiImplicitParam(name = "appCode", value = "平台Code", required = true, paramType="query"),
            @ApiImplicitParam(name = "releasePort", value = "发布端口：1医生端、2患者端", required = true, paramType="query")
    })
    public BaseResponse<List<Tree<Integer>>> getCourseClassifyTree(@RequestParam("appCode")String appCode, @RequestParam("releasePort") Integer releasePort){
        // The service builds the hutool Tree nodes, keyed by Integer, from the given platform code
        // and release port.
        return courseClassifyService.getCourseClassifyTree(appCode, releasePort);
    }
}
