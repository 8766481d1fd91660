/*
 * MyBatis mapper for accumulated learning time, with keyed row access on LearnTimeEntity, plus
 * per-subscriber reads filtered by a primitive int status that return either the entity or
 * LearnDurationDo values.
 */
package com.tormeria.lecture.server.dao;

import com.tormeria.lecture.server.model.LearnDurationDo;
import com.tormeria.lecture.server.model.LearnTimeEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface LearnTimeMapper {
    int deleteByPrimaryKey(Long id);

    int insert(LearnTimeEntity record);

    int insertSelective(LearnTimeEntity record);

    LearnTimeEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(LearnTimeEntity record);

    int updateByPrimaryKey(LearnTimeEntity record);

    /**
     * Returns one LearnDurationDo, while getAltogetherTime returns a list for the same
     * subscriberId and status arguments, so more than one row fits only the list form.
     */
    LearnDurationDo getLearnTime(@Param("subscriberId") Long subscriberId, @Param("status") int status);

    LearnTimeEntity selectLearnTimeInfo(@Param("subscriberId")Long subscriberId,@Param("status") int status);

    List<LearnDurationDo> getAltogetherTime(@Param("subscriberId")Long subscriberId,@Param("status") int status);

}
