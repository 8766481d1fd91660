package com.tormeria.lecture.server.service;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.dto.GetCourseFromDTO;
import com.tormeria.lecture.common.vo.CourseDetailsVo;
import com.tormeria.lecture.common.vo.CourseInfoVo;
import com.tormeria.lecture.common.vo.CourseListVo;
import com.tormeria.lecture.common.vo.DoctorBaseInfoVo;
import com.tormeria.lecture.common.vo.DoctorCourseDetailsVo;
import com.tormeria.lecture.common.vo.DoctorInfoVo;
import com.tormeria.lecture.common.vo.DoctorInformationVo;
import com.tormeria.lecture.common.vo.DoctorLearnTimeVo;
import com.tormeria.lecture.common.vo.GetCourseFromVO;
import com.tormeria.lecture.common.vo.ManageCourseInfoReqVO;
import com.tormeria.lecture.common.vo.MyCourseVo;
import com.tormeria.lecture.common.vo.ShareCodeQueryReqVO;
import com.tormeria.lecture.common.vo.ShareCodeQueryRespVO;
import com.tormeria.lecture.common.vo.StatusRosterReqVO;
import com.tormeria.lecture.common.vo.StatusRosterRespVO;
import com.tormeria.lecture.common.vo.VideoCourseRecordReqVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * @Description: 课程服务层
 */
public interface DoctorCourseInfoService {

    /**
     * 医生基本信息根据医生Id
     *
     * @param doctorId 医生id
     * @return DoctorInfoVo 医生信息
     */
    BaseResponse<DoctorBaseInfoVo> getDoctorBaseInfo(Long doctorId);

    /**
     * 医生信息列表
     *
     * @param hospitalId 医院id
     * @return BaseResponse<DoctorInfoVo> 医生信息列表
     */
    BaseResponse<List<DoctorInfoVo>> selectDoctorInfo(Long hospitalId);

    /**
     * 科室课程查询
     *
     * @param organId   机构id
     * @param videoType 视频类型
     * @param dateType  日期类型
     * @return BaseResponse<List < CourseListVo>>
     */
    BaseResponse<List<CourseListVo>> selectCourseList(Long organId, String videoType, String dateType);

    /**
     * 根据课程id获取课程详情
     *
     * @param courseId 课程id
     * @return BaseResponse<DoctorCourseDetailsVO> 课程详情
     */
    BaseResponse<DoctorCourseDetailsVo> selectDoctorCourseDetailsById(Long courseId,Long userId);

    /**
     * 医生详情
     *
     * @param doctorId 医生id
     * @return DoctorInfoVO 医生信息
     */
    BaseResponse<DoctorInfoVo> getDoctorInfoById(Long doctorId);

    /**
     * 获取医生详情
     * @param doctorId 医生id
     * @return BaseResponse<DoctorInformationVO> 医生详情
     */
    public BaseResponse<DoctorInformationVo> selectDoctorInformationById(Long doctorId);

    /**
     * 获取医生学习时长及圈子章节信息
     * @param doctorId 医生id
     * @return DoctorLearnTimeVo 医生学习时长
     */
    BaseResponse<DoctorLearnTimeVo> getDoctorLearnDuration(Long doctorId);

    /**
     * 我的课程列表
     * @param userId 医生id
     * @return BaseResponse<List<MyCourseVo>>  我的课程
     */
    BaseResponse<List<MyCourseVo>> selectMyCourseList(Long userId);

    /**
     * 课程详情
     * @param courseId
     * @param userId 医生id
     * @return BaseResponse<CourseDetailsVo>
     */
    BaseResponse<CourseDetailsVo> selectCourseDetails(Long courseId, Long userId);

    /**
     * 查询医生画像
     * @param courseId 课程id
     * @return List<String>
     */
    BaseResponse<List<String>> selectDoctorPortraitList(Long courseId);

    /**
     * 根据分享码查询已获得积分
     * @param req ShareCodeQueryReqVO
     * @return BaseResponse<ShareCodeQueryRespVO>
     */
    BaseResponse<ShareCodeQueryRespVO> queryShareCode(ShareCodeQueryReqVO req);

    /**
     * 导出播放名单
     * @param reqVO
     * @return
     */
    BaseResponse<PageResult<StatusRosterRespVO>> getStatusRosterList(StatusRosterReqVO reqVO);


    /**
     * 管理课程分页列表
     * @param reqVO
     * @return
     */
    BaseResponse<PageInfo<CourseInfoVo>> getManageCourseInfoList(ManageCourseInfoReqVO reqVO);

     /**
      * Header rows for the play-list export. Pairs with getDataList; each data row is expected to
      * line up with these headers column for column. The HT, L and ML head methods follow the
      * same pattern for their own exports; getHTLHead is written with getMLDataList or getLDataList.
      */
     List<List<String>> getHead();

     /**
      * Export data rows for one course. Rows are untyped Objects, so the column order is the only
      * link to the headers from getHead.
      */
     List<List<Object>> getDataList(Long courseId);

    /**
     * 设置显示下标
     * @param id
     * @param showIndex
     * @return
     */
    BaseResponse setShowIndex(Long id, Integer showIndex);

    /**
     * Returns courses that have a show index set through setShowIndex, narrowed by app code and
     * organisation id. Changing either changes which courses come back.
     */
    BaseResponse<List<CourseInfoVo>> getShowIndexCourse(String appCode, String organId);
    /**
     * 获取课程来源（功能课新增）
     * @param reqVO GetCourseFromVO
     * @return BaseResponse<GetCourseFromDTO>
     */
    BaseResponse<GetCourseFromDTO> getCourseFrom(GetCourseFromVO reqVO);

    /**
     * 导出签到记录
     * @param reqVO
     * @return
     */
    BaseResponse<PageResult<StatusRosterRespVO>> statusHTRoster(StatusRosterReqVO reqVO);

    /**
     * 导出视频记录
     * @return
     */
    List<List<String>> getHTHead();

    /**
     * 获取播放记录
     * @param courseId
     * @return
     */
    List<List<Object>> getHTDataList(Long courseId);

    /**
     * 医生端获取课程的对外名称及对外介绍
     * @param courseId 课程id
     * @param doctorId 医生id
     * @return BaseResponse<DoctorCourseDetailsVo>
     */
    BaseResponse<DoctorCourseDetailsVo> selectHTDoctorCourseDetailsById(Long courseId, Long doctorId);

    /**
     * 页面播放记录
     * @return
     */
    List<List<String>> getLHead();

    /**
     * 获取页面播放记录
     * @param courseId
     * @return
     */
    List<List<Object>> getLDataList(Long courseId);

    /**
     * 视频记录
     * @param videoCourseRecordReqVO
     * @return
     */
    BaseResponse videoCourseRecord(VideoCourseRecordReqVO videoCourseRecordReqVO) throws Exception;

    /**
     * Headers for the ML export, matched by getMLDataList. Keep the two in the same column order.
     */
    List<List<String>> getMLHead();

    /**
     * 页面播放记录
     * @return
     */
    List<List<Object>> getMLDataList(Long courseId);

    /**
     * 页面播放记录
     * @return
     */
    List<List<String>> getHTLHead();
}
