/*
 * MyBatis mapper for study progress on recorded videos, which inserts a record, fetches one record
 * by the request VO, and returns a count for a course, doctor and subscriber.
 */
package com.tormeria.lecture.server.dao;

import com.tormeria.lecture.common.vo.VideoStudyRecordReqVO;
import com.tormeria.lecture.server.model.VideoStudyRecordEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface VideoStudyRecordMapper {

    int insertSelective(VideoStudyRecordEntity record);

    VideoStudyRecordEntity getStudyRecord(VideoStudyRecordReqVO recordReqVO);

    /**
     * All three ids are bound by name, and the primitive int return means a null result makes
     * MyBatis throw a BindingException instead of returning zero.
     */
    int getLearnedNumber(@Param("courseId") Long courseId, @Param("doctorId") Long doctorId,@Param("subscriberId") Long subscriberId);
}
