/*
 * MyBatis mapper for course sign-in records, covering a single-record lookup by course, user and
 * sign type from a query object, single and list inserts, per-course listing, a lecturer count,
 * and credit counts and first or last records per course.
 */
package com.tormeria.lecture.server.dao;

import com.tormeria.lecture.common.query.CourseSignsQueryVO;
import com.tormeria.lecture.server.model.CourseSignsEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CourseSignsMapper {

    /**
     * 根据课程id,用户id,签到类型查询唯一的一条签到记录
     */
    CourseSignsEntity getCourseSignsInfo(CourseSignsQueryVO courseSignsQueryVO);

    /**
     * 更新记录
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(CourseSignsEntity record);

    /**
     * 添加记录
     * @param record
     * @return
     */
    int insertSelective(CourseSignsEntity record);

    /**
     * The whole list is bound under the name list, and the int return is the row count that
     * MyBatis reports for the insert.
     */
    int insertList(@Param("list") List<CourseSignsEntity> list);

    /**
     * 根据课程id,查询与课程相关的实体
     */
    List<CourseSignsEntity> getCourseSignsByCourseId(@Param("courseId") Long courseId);

    CourseSignsEntity selectLastSings(Long courseId);

    Long selectLecturerCount(Long courseId);

    Long selectCreditCount(Long courseId, Long subscriberId);

    CourseSignsEntity selectFirstSings(Long courseId, Long subscriberId);
    Long selectCreditCountLast(Long courseId, Long subscriberId, Long signId);
}
