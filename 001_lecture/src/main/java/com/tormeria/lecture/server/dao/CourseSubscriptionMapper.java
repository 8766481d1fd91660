/*
 * MyBatis mapper for course subscription rows, in which each method takes a
 * CourseSubscriptionEntity as its only parameter, for a list read, a single read and a selective
 * insert.
 */
package com.tormeria.lecture.server.dao;

import com.tormeria.lecture.server.model.CourseSubscriptionEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CourseSubscriptionMapper {

    List<CourseSubscriptionEntity> selectCourseSubInfo(CourseSubscriptionEntity courseSubscriptionEntity);


    /**
     * Because the return is a single object, several matching rows make MyBatis throw
     * TooManyResultsException.
     */
    CourseSubscriptionEntity selectOne(CourseSubscriptionEntity courseSubscriptionEntity);

    void insertSelective(CourseSubscriptionEntity courseSubscriptionEntity);


}
