/*
 * MyBatis mapper for live-course records per subscriber, with a lookup by course and subscriber,
 * inserts from loose values or an entity, an entity update, and a list of Long values per course.
 */
package com.tormeria.lecture.server.dao;

import com.tormeria.lecture.server.model.CourseLiveRecordEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CourseLiveRecordMapper {
    CourseLiveRecordEntity selectOneById(Long courseId, Long subscriberId);

    void insertRecord(Long courseId, Long subscriberId,String appCode);

    List<Long> selectByCourseId(Long courseId);

    void updateEntity(CourseLiveRecordEntity courseLiveRecordEntity);

    void insertRecordEntity(CourseLiveRecordEntity courseLiveRecordEntity);
}
