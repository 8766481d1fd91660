/*
 * Routes course sign-up order requests to CourseOrderService: create, delete, update, fetch by id,
 * change sign-up status, and check whether a user has signed up. Every handler is a one-line
 * pass-through that returns the service's BaseResponse unchanged. The controller holds no state
 * beyond the injected service and needs no call order. Create and the sign-up check share the
 * CourseOrderSaveQuery body type.
 */
package com.tormeria.lecture.server.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.query.CourseOrderQuery;
import com.tormeria.lecture.common.query.order.CourseOrderSaveQuery;
import com.tormeria.lecture.server.model.CourseOrderEntity;
import com.tormeria.lecture.server.service.CourseOrderService;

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
 * (CourseOrder)控制类
 *
 */
@RestController
@RequestMapping(value = "/courseOrder", produces = "application/json;charset:UTF-8")
@Api(tags = "课程订阅管理")
public class CourseOrderController {
    /**
     * 服务对象
     */
    @Autowired
    private CourseOrderService courseOrderService;

    /**
     * Creates the order record for a successful sign-up; the body is bound from JSON without
     * validation, and the result message comes from the service.
     */
    @PostMapping("/save")
    @ApiOperation(value = "添加报名订单", notes = "添加报名订单,报名成功,生成一条订单")
    public BaseResponse<String> saveCourseOrderById(@RequestBody CourseOrderSaveQuery courseOrderSaveQuery) {
        return courseOrderService.saveCourseOrderById(courseOrderSaveQuery);
    }

    /**
     * 删除课程订单
     *
     * @param id
     * @return
     */
    @GetMapping("/dele")
    @ApiOperation(value = "删除课程订单", notes = "根据Id删除课程订单")
    public BaseResponse<String> deleteCourseOrderById(@RequestParam Long id) {
        // Deletion is exposed as a GET on /dele, with the order id as a required query parameter.
        return courseOrderService.deleteCourseOrderById(id);
    }

    /**
     * 修改课程订单
     *
     * @param courseOrderQuery
     * @return
     */
    @PostMapping("/update")
    @ApiOperation(value = "修改课程订单", notes = "修改课程订单")
    public BaseResponse<String> updateCourseOrder(@RequestBody CourseOrderQuery courseOrderQuery) {
        return courseOrderService.updateCourseOrder(courseOrderQuery);
    }

    /**
     * 查询课程订单
     *
     * @param id
     * @return
     */
    @GetMapping("/query")
    @ApiOperation(value = "查询课程订单", notes = "根据订单ID查询课程订单")
    public BaseResponse<CourseOrderEntity> queryCourseOrderById(@RequestParam Long id) {
        return courseOrderService.queryCourseOrderById(id);
    }

    /**
     * 修改订阅状态
     *
     * @param courseId
     * @return
     */
    @GetMapping("/updateStatus")
    @ApiOperation(value = "修改课程报名状态", notes = "根据课程ID和订阅人修改课程报名状态")
    public BaseResponse<String> updateStatus(@RequestParam("courseId") int  courseId, @RequestParam("subscriberId") int subscriberId) {
        // Both ids are required int query parameters, so a request missing either one, or with a
        // non-numeric value, fails binding and never reaches the service; the pair, not an order
        // id, selects the record.
        return courseOrderService.updateStatusByCourseIdAndSubscriberId(courseId, subscriberId);
    }

    @PostMapping("/queryCourseByUserId")
    @ApiOperation(value = "查询用户是否报名订阅课程", notes = "根据订单ID，用户ID，节点code查询课程订单")
    public BaseResponse<String> queryCourseByUserId(@RequestBody CourseOrderSaveQuery courseOrderSaveQuery) {
        // Reuses the save request type as a lookup filter, so the same JSON shape serves both
        // creating an order and checking whether one exists.
        return courseOrderService.queryCourseByUserId(courseOrderSaveQuery);
    }
}
