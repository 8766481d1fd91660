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
     * 根据id删除讲座设置
     *
     * @param id
     * @return
     */
    public BaseResponse<String> deleteCourseManagementById(Long id);

    /**
     * 根据id修改讲座设置
     *
     * @param queryBean
     * @return
     */
    public BaseResponse<String> updateCourseMangement(CourseOrderQuery queryBean);

    /**
     * 根据id查询讲座设置
     *
     * @param id
     * @return
     */
    public BaseResponse<CourseOrderEntity> queryCourseMangementById(Long id);

    /**
     * 根据课程id和userid修改订阅状态
     *
     * @param courseId
     * @param userId
     * @return
     */
    public BaseResponse<String> updateStatusByCourseIdAndSubscriberId(int courseId, int userId);


    /**
     * 查询課程訂閲表是否存在
     * @param queryBean
     * @return
     */
    public BaseResponse<String> queryCourseByUserId(CourseOrderSaveQuery queryBean);
}
