package com.tormeria.lecture.server.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.dto.SaveVideoLinksDTO;
import com.tormeria.lecture.common.query.CourseManagementQuery;
import com.tormeria.lecture.common.query.courseInfo.AddCourseInfoQuery;
import com.tormeria.lecture.common.query.courseInfo.CompareTimeQuery;
import com.tormeria.lecture.common.query.courseInfo.CourseOverQuery;
import com.tormeria.lecture.common.query.courseInfo.ManageCourseQuery;
import com.tormeria.lecture.common.query.courseInfo.UpdateCourseInfoQuery;
import com.tormeria.lecture.common.query.courseInfo.UpdateRealOpeningTimeQuery;
import com.tormeria.lecture.common.vo.CourseInfoVo;
import com.tormeria.lecture.common.vo.DetectionTimeVo;
import com.tormeria.lecture.common.vo.DoctorCourseVo;
import com.tormeria.lecture.common.vo.GetGroupIdVo;
import com.tormeria.lecture.common.vo.OpenCourseInfoVo;
import com.tormeria.lecture.common.vo.OtherCourseVo;
import com.tormeria.lecture.server.model.CourseInfoEntity;
import com.github.pagehelper.PageInfo;
import com.lordeza.im.pojo.vo.IMQueryUserLoginRspVO;

import java.util.List;

/**
 * Course lifecycle operations. Most methods return a framework BaseResponse. saveVideoLinks,
 * checkHealth, selectByPrimaryKey and selectCourseInfoByuuId return plain values, so callers of
 * those get no success flag or message to inspect.
 */
public interface CourseInfoService {
    /**
     * 新增课程信息
     *
     * @param queryBean AddCourseInfoQuery
     * @return BaseResponse<GetGroupIdVo>
     */
    BaseResponse<GetGroupIdVo> saveCourseInfo(AddCourseInfoQuery queryBean);


    /**
     * 删除课程信息根据主键id
     *
     * @param id 课程主键id
     * @return BaseResponse<String>
     */
    BaseResponse<String> deleteCourseInfoById(Long id);

    /**
     * 查找课程信息根据主键id
     *
     * @param id 课程主键id
     * @return BaseResponse<CourseInfoVo>
     */
    BaseResponse<CourseInfoVo> queryCourseInfoById(Long id);

    /**
     * 修改课程信息
     *
     * @param queryBean UpdateCourseInfoQuery
     * @return BaseResponse<String>
     */
    BaseResponse<String> updateCourseInfo(UpdateCourseInfoQuery queryBean);

    /**
     * 后台管理查询视频课程分页列表
     *
     * @param query
     * @return BaseResponse<PageInfo < CourseInfoVo>>
     */
    BaseResponse<PageInfo<CourseInfoVo>> selectManageCourseList(ManageCourseQuery query);

    /**
     * 发布
     *
     * @param query CourseManagementQuery
     * @return BaseResponse<String>
     */
    BaseResponse<String> updateStatusAndSaveCourseManagement(CourseManagementQuery query);

    /**
     * 定时操作
     *
     * @param query
     * @return
     */
    BaseResponse<DetectionTimeVo> detectionTime(CompareTimeQuery query);

    /**
     * 作者课程列表
     *
     * @param doctorId 医生id
     * @return List<DoctorCourseVo>
     */
    BaseResponse<List<DoctorCourseVo>> selectDoctorCourseList(Long doctorId);

    /**
     * 发现其他课程
     *
     * @param courseId 课程id
     * @param doctorId 医生id
     * @return BaseResponse<OtherCourseVo>
     */
    BaseResponse<OtherCourseVo> selectOtherCourse(Long courseId, Long doctorId);

    /**
     * 医生所有课程
     *
     * @param doctorId 医生id
     * @return List<OtherCourseVo>
     */
    BaseResponse<List<OtherCourseVo>> selectDoctorCourseAll(Long doctorId);

    /**
     * 根据课程id及doctorId获取公开课课程详情
     *
     * @param courseId 课程id
     * @param doctorId 医生id
     * @return  OpenCourseInfoVo
     */
    BaseResponse<OpenCourseInfoVo> getOpenCourseInfoById(Long courseId, Long doctorId);

    /**
     * 修改课程的状态
     * @param courseId
     * @return
     */
    BaseResponse<String> updateCourseStateById(Long courseId,Byte state);

    /**
     * 根据id修改课程核对信息实际开课时间
     * @param query UpdateRealOpeningTimeQuery
     * @return
     */
    BaseResponse<String> updateRealOpeningTimeById(UpdateRealOpeningTimeQuery query);

    /**
     * 根据id修改课程结课介绍
     * @param query CourseOverQuery
     * @return
     */
    BaseResponse<String> updateCourseOverIntroduce(CourseOverQuery query);

    /**
     * Returns a bare int rather than a BaseResponse. Callers must read any success or count
     * meaning from the number itself.
     */
    int saveVideoLinks(SaveVideoLinksDTO dto);

    /**
     * Takes no input and returns nothing, so a failure can only reach the caller as an exception.
     */
    void checkHealth();

    /**
     * 获取IM账号
     * @param userId
     * @param sdkAccount
     * @return
     */
    BaseResponse<IMQueryUserLoginRspVO> getImAccount(String userId, String sdkAccount);

    /**
     * 课程状态更新
     * @return
     */
    BaseResponse<String> updateHTCourseStateById(Long courseId,Byte state);

    /**
     * 更新学生课程记录
     * @param courseId
     * @param subscriberId
     * @param doctorAppCode
     * @return
     */
    BaseResponse<String> updateHTStudentCourseById(Long courseId, Long subscriberId, String doctorAppCode);

    /**
     * Returns the persistence entity directly, not a view object or BaseResponse. Callers work
     * with the model type and must handle a missing row themselves.
     */
    CourseInfoEntity selectByPrimaryKey(Long id);

    CourseInfoEntity selectCourseInfoByuuId(String uuId);
}
