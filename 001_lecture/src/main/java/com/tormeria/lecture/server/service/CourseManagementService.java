package com.tormeria.lecture.server.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.query.CourseManagementQuery;
import com.tormeria.lecture.server.model.CourseManagementEntity;

/**
 * @Description: 发布课程
 */
public interface CourseManagementService {

    /**
     * 保存发布课程
     *
     * @param queryBean
     * @return
     */
    public BaseResponse<String> saveCourseManagementById(CourseManagementQuery queryBean);

    /**
     * 根据id删除发布课程
     *
     * @param id
     * @return
     */
    public BaseResponse<String> deleteCourseManagementById(Long id);


    /**
     * 根据id查询发布课程
     *
     * @param id
     * @return
     */
    public BaseResponse<CourseManagementEntity> queryCourseMangementById(Long id);


}
