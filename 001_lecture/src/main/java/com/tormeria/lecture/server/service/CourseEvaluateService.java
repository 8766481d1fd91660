/*
 * Declares the course-evaluation operations: save a new or changed evaluation, list evaluations by
 * page, fetch one patient's evaluation, and switch whether an evaluation is shown. Every method
 * returns a framework BaseResponse, so callers read the success flag and data from that wrapper.
 */
package com.tormeria.lecture.server.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.dto.PatientEvaluationDTO;
import com.tormeria.lecture.common.vo.evaluate.CourseEvaluatePageVO;
import com.tormeria.lecture.common.vo.evaluate.CourseEvaluateReqVO;
import com.tormeria.lecture.common.vo.evaluate.CourseEvaluateRspVO;
import com.tormeria.lecture.common.vo.evaluate.DisplayEvaluationVO;
import com.tormeria.lecture.common.vo.evaluate.EvaluationRspVO;

/**
 * Save and display carry only a String payload. The two queries return their results in
 * CourseEvaluateRspVO and EvaluationRspVO.
 */
public interface CourseEvaluateService {

    /**
     * 新增或更新课程评价
     * @param courseEvaluateReqVO
     * @return
     */
    BaseResponse<String> saveCourseEvaluate(CourseEvaluateReqVO courseEvaluateReqVO);

    /**
     * 查询课程评价
     * @param req
     * @return
     */
    BaseResponse<CourseEvaluateRspVO> listCourseEvaluate(CourseEvaluatePageVO req);

    /**
     * 查询单个评论
     * @param patientEvaluationDTO
     * @return
     */
    BaseResponse<EvaluationRspVO> listEvaluation(PatientEvaluationDTO patientEvaluationDTO);

    /**
     * 是否展示评论
     * @param displayEvaluationReqVO
     * @return
     */
    BaseResponse<String> displayEvaluation(DisplayEvaluationVO displayEvaluationReqVO);
}
