package com.tormeria.lecture.server.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.vo.CourseListVo;
import com.tormeria.lecture.common.vo.MyCourseVo;
import com.tormeria.lecture.common.vo.StatusRosterListVO;
import com.tormeria.lecture.common.vo.StatusRosterReqVO;
import com.tormeria.lecture.common.vo.classify.CourseClassifyListReqVo;
import com.tormeria.lecture.common.vo.classify.CourseDoctorReqVO;
import com.tormeria.lecture.common.vo.classify.CourseListReqVo;
import com.tormeria.lecture.common.vo.classify.CourseStatusVO;
import com.github.pagehelper.PageInfo;

/**
 * @Description: 搜素课程
 */
public interface CourseSearchService {

    /**
     * 搜索课程
     *
     * @param courseListReqVo
     * @return
     */
    BaseResponse<PageInfo<CourseListVo>> selectCourseList(CourseListReqVo courseListReqVo);

    /**
     * 分类课程列表
     *
     * @param reqVo
     * @return
     */
    BaseResponse<PageInfo<CourseListVo>> selectClassifyCourse(CourseClassifyListReqVo reqVo);

    /**
     * 播放名单
     *
     * @param reqVO
     * @param status
     * @return
     */
    BaseResponse<PageInfo<StatusRosterListVO>> getStatusRosterList(StatusRosterReqVO reqVO, String status);

    /**
     * 我的课程列表
     *
     * @param reqVO CourseDoctorReqVO
     * @return BaseResponse
     */
    BaseResponse<PageInfo<MyCourseVo>> myCourseList(CourseDoctorReqVO reqVO);

    /**
     * 查询签名列表
     *
     * @param organId     机构id
     * @param releasePort 发布端口
     * @return BaseResponse
     */
    BaseResponse<CourseStatusVO> selectCourseStatus(Long organId, Integer releasePort);

    /**
     * 导出签名记录
     */
    void exportStatusRoster(StatusRosterReqVO reqVO, String status);

    /**
     * 访问次数
     *
     * @param courseId 课程id
     * @return BaseResponse
     */
    BaseResponse<String> countViewNum(Long courseId);
}
