/*
 * Declares course sign-in handling: recording sign-in times, external and student-side sign-in,
 * checking a sign-in, opening sign-in and reading its status, and creating sign-in times for a
 * course in one batch. The plain methods sit beside a parallel set of HT methods.
 * batchHTSaveSignsTime also takes a CourseInfoEntity, so its caller passes the course entity along
 * with the id.
 */
package com.tormeria.lecture.server.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.vo.CheckCourseSignsReqVO;
import com.tormeria.lecture.common.vo.GetSingsStatusVO;
import com.tormeria.lecture.common.vo.OpenSingsVO;
import com.tormeria.lecture.common.vo.SignatureHTWebVO;
import com.tormeria.lecture.common.vo.UpdateCourseSignsReqVO;
import com.tormeria.lecture.server.model.CourseInfoEntity;

/**
 * updateCourseSigns and both batch methods return void, so they report no result to the caller.
 * The other methods return a raw BaseResponse with no declared payload type.
 */
public interface CourseSignsService {

    /**
     * 更新课程签到时间
     */
    void updateCourseSigns(UpdateCourseSignsReqVO reqVO);

    /**
     * 课程外部签到
     */
    BaseResponse signatureCourse(UpdateCourseSignsReqVO reqVO);

    /**
     * 批量申请
     * @param courseId
     */
    void batchSaveSignsTime(Long courseId);

    /**
     * 检查课程签到
     * @param courseSignsReqVO
     */
    BaseResponse checkCourseSigns(CheckCourseSignsReqVO courseSignsReqVO);

    /**
     * 学生端开启签到
     * @param openSingsVO
     * @return
     */
    BaseResponse openSings(OpenSingsVO openSingsVO);

    /**
     * 获取学生端签到状态
     * @param getSingsStatusVO
     * @return
     */
    BaseResponse getSingsStatus(GetSingsStatusVO getSingsStatusVO);

    /**
     * 批量申请
     * @param courseId
     * @param courseInfo
     */
    void batchHTSaveSignsTime(Long courseId,CourseInfoEntity courseInfo);

    /**
     * 课程签到
     * @param updateCourseSignsReqVO
     * @return
     */
    BaseResponse signatureHT(UpdateCourseSignsReqVO updateCourseSignsReqVO);

    /**
     * 课程签到(功能课新增)
     * @param signatureHTWebVO
     * @return
     */
    BaseResponse signatureHTWeb(SignatureHTWebVO signatureHTWebVO);
}
