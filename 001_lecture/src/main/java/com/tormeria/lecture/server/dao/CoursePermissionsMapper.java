/*
 * MyBatis mapper that saves, reads and updates a course's permission record; the read takes the
 * course id as an Integer bound by @Param and returns a CoursePermissionsVO, while save and update
 * take the entity itself.
 */
package com.tormeria.lecture.server.dao;

import com.tormeria.lecture.common.vo.CoursePermissionsVO;
import com.tormeria.lecture.server.model.CoursePermissionsEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CoursePermissionsMapper {

    /**
     * 保存课程权限
     * @param record
     * @return
     */
    int saveCoursePermissions(CoursePermissionsEntity record);

    /**
     * 查询权限
     * @param courseId
     * @return
     */
    CoursePermissionsVO findByCourseId(@Param("courseId") Integer courseId);

    /**
     * 修改课程权限
     * @param coursePermissions
     * @return
     */
    int updatePermissionByCourseId(CoursePermissionsEntity coursePermissions);
}
