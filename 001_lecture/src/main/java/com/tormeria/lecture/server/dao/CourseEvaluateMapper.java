/*
 * MyBatis mapper for course evaluations, with keyed row access, per-course listing, a subscriber's
 * evaluation count, a course score, and listing and counting queries driven by a
 * PatientEvaluationDTO, plus a display change applied to a list of ids.
 */
package com.tormeria.lecture.server.dao;

import com.tormeria.lecture.common.dto.PatientEvaluationDTO;
import com.tormeria.lecture.common.vo.evaluate.CourseEvaluateVO;
import com.tormeria.lecture.common.vo.evaluate.UcUserEvaluationVO;
import com.tormeria.lecture.server.model.CourseEvaluateEntity;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CourseEvaluateMapper {
    int deleteByPrimaryKey(Long id);

    int insert(CourseEvaluateEntity record);

    int insertSelective(CourseEvaluateEntity record);

    CourseEvaluateEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(CourseEvaluateEntity record);

    int updateByPrimaryKey(CourseEvaluateEntity record);

    List<CourseEvaluateVO> listCourseEvaluate(@Param("courseId") Long courseId);

    /**
     * A primitive int return cannot take a null result, so a statement that yields no value makes
     * MyBatis throw a BindingException rather than return zero.
     */
    int getMyCourseEvaluateNum(@Param("courseId") Long courseId, @Param("subscriberId") Long subscriberId);

    /**
     * The score comes back as a boxed Byte, so no row gives null, and callers must check for null
     * before unboxing it.
     */
    Byte countCourseScore(@Param("courseId") Long courseId);

    Long getDoctorUserId(@Param("subscriberId") Long subscriberId);

    /**
     * The result is PageHelper's Page, and paging applies only when PageHelper.startPage is called
     * on the same thread just before this method.
     */
    Page<UcUserEvaluationVO> listEvaluation(@Param("dto")PatientEvaluationDTO dto);

    /**
     * The DTO is bound under the name dto, so the statement reads its fields as dto.field; the
     * same holds for countTotalEvaluation.
     */
    List<UcUserEvaluationVO> countEvaluation(@Param("dto")PatientEvaluationDTO dto);

    int displayEvaluation(@Param("display")Integer display, @Param("list")
            List<Long> ids);

    List<UcUserEvaluationVO> countTotalEvaluation(@Param("dto")PatientEvaluationDTO dto);
}
