package com.tormeria.lecture.server.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.query.CourseOrderQuery;
import com.tormeria.lecture.common.query.order.CourseOrderSaveQuery;
import com.tormeria.lecture.server.model.CourseOrderEntity;

/**
 * @Description: 讲座设置
 */
public interface CourseOrderService {

    /**
     * 保存讲座设置
     *
     * @param queryBean
     * @return
     */
    public BaseResponse<String> saveCourseOrderById(CourseOrderSaveQuery queryBean);

    /**
     * 根据id删除课程订单
     *
     * @param id
     * @return
     */
    public BaseResponse<String> deleteCourseOrderById(Long id);

    /**
     * 根据id修改课程订单
     *
     * @param queryBean
     * @return
     */
    public BaseResponse<String> updateCourseOrder(CourseOrderQuery queryBean);

    /**
     * 根据id查询课程订单
     *
     * @param id
     * @return
     */
    public BaseResponse<CourseOrderEntity> queryCourseOrderById(Long id);

    /**
     * 根据课程id和userid修改订阅状态
     *
     * @param courseId
     * @param subscriberId
     * @return
     */
    public BaseResponse<String> updateStatusByCourseIdAndSubscriberId(int courseId, int subscriberId);


    /**
     * 查询課程訂閲表是否存在
     * @param queryBean
     * @return
     */
    public BaseResponse<String> queryCourseByUserId(CourseOrderSaveQuery queryBean);
}
