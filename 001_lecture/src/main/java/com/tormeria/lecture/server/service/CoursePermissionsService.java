/*
 * Declares how a course's permission settings are changed and read back, grouped per platform as
 * PlatformListVO.
 */
package com.tormeria.lecture.server.service;

import com.tormeria.lecture.common.vo.CoursePermissionsVO;
import com.tormeria.lecture.common.vo.PlatformListVO;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

/**
 * findCoursePermissions takes an Integer course id, while most services here take a Long.
 */
public interface CoursePermissionsService  {

    //修改课程权限
    BaseResponse<String> updatePermissions(CoursePermissionsVO coursePermissionsVO);

    //查询指定权限数据
    BaseResponse<List<PlatformListVO>> findCoursePermissions(Integer courseId);

}
