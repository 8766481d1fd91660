/*
 * Saves, deletes and looks up records of courses taken off the shelf. A save stamps both creation
 * and processing time with the current moment and starts status at 0. Save and delete return an
 * error response unless the mapper affected exactly one row. The lookup goes by course id rather
 * than by the record's own id.
 */
package com.tormeria.lecture.server.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.query.CourseManagementQuery;
import com.tormeria.lecture.server.dao.CourseManagementMapper;
import com.tormeria.lecture.server.model.CourseManagementEntity;
import com.tormeria.lecture.server.service.CourseManagementService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CourseManagementServiceImpl implements CourseManagementService {

    @Autowired
    private CourseManagementMapper courseManagementMapper;

    @Override
    public BaseResponse<String> saveCourseManagementById(CourseManagementQuery queryBean) {
        CourseManagementEntity courseManagementEntity = new CourseManagementEntity();
        courseManagementEntity.setCreateTime(new Date());
        courseManagementEntity.setCourseId(queryBean.getCourseId());
        courseManagementEntity.setProcessTime(new Date());
        courseManagementEntity.setProcessReason(queryBean.getProcessReason());
        courseManagementEntity.setOperator(queryBean.getOperator());
        courseManagementEntity.setStatus((byte) 0);
        int row = courseManagementMapper.insertSelective(courseManagementEntity);
        // Any row count other than 1 comes back as an error response rather than an exception.
        if (row == 1) {
            return BaseResponse.success();
        }
        return BaseResponse.error("保存下架信息失败");
    }

    @Override
    public BaseResponse<String> deleteCourseManagementById(Long id) {
        int row = courseManagementMapper.deleteByPrimaryKey(id);
        if (row == 1) {
            return BaseResponse.success();
        }
        return BaseResponse.error("删除下架信息失败");
    }

    @Override
    public BaseResponse<CourseManagementEntity> queryCourseMangementById(Long id) {
        // 按课程id查询下架信息
        return BaseResponse.success(courseManagementMapper.selectByCourseInfoId(id));
    }
}
