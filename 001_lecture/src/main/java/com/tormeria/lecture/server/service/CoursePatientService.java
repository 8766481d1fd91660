/*
 * Declares the patient-side course operations: a paged list of one patient's courses, a paged list
 * of courses that have not started or are live, and removal of a booked course.
 */
package com.tormeria.lecture.server.service;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.query.courseInfo.DeletePatientOrderCourseReq;
import com.tormeria.lecture.common.query.courseInfo.QueryLiveOrRecordedCourseReq;
import com.tormeria.lecture.common.query.courseInfo.QueryLiveOrRecordedCourseRes;
import com.tormeria.lecture.common.query.courseInfo.QueryPatientCourseListReq;
import com.tormeria.lecture.common.query.courseInfo.QueryPatientCourseListRes;

/**
 * Both list methods wrap their rows in a PageResult inside BaseResponse, so page data and rows
 * arrive together. deletePatientOrderCourse returns only a String payload.
 */
public interface CoursePatientService {
    /**
     * 根据患者id查询课程
     * @param req
     * @return
     */
    BaseResponse<PageResult<QueryPatientCourseListRes>> queryCoursePatientList(QueryPatientCourseListReq req);

    /**
     * 查询未开始或直播中的课程列表接口
     * @param req
     * @return
     */
    BaseResponse<PageResult<QueryLiveOrRecordedCourseRes>> queryLiveOrRecordedCourse(QueryLiveOrRecordedCourseReq req);

    /**
     * 患者删除预约的课程（逻辑删除）
     * @param req
     * @return
     */
    BaseResponse<String> deletePatientOrderCourse(DeletePatientOrderCourseReq req);

}
