/*
 * MyBatis mapper for course management rows, with keyed insert, read, update and delete, plus
 * reads by the linked course id into either an entity or a CourseManagementVo.
 */
package com.tormeria.lecture.server.dao;

import com.tormeria.lecture.common.query.CourseManagementQuery;
import com.tormeria.lecture.common.vo.CourseManagementVo;
import com.tormeria.lecture.server.model.CourseManagementEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * (CourseManagement)表数据库访问层
 */
@Mapper
public interface CourseManagementMapper {

    int deleteByPrimaryKey(Long id);

    int insert(CourseManagementEntity courseManagement);

    int insertSelective(CourseManagementEntity courseManagement);

    CourseManagementEntity selectByPrimaryKey(Long id);

    CourseManagementEntity selectByCourseInfoId(Long id);

    CourseManagementVo queryCourseMangement(Long id);

    /**
     * The selective update takes a CourseManagementQuery instead of the entity, so the fields it
     * can write are the properties of that query object.
     */
    int updateByPrimaryKeySelective(CourseManagementQuery courseManagement);

    int updateByPrimaryKey(CourseManagementEntity courseManagement);

}
