/*
 * Serves the lecture course queries: public course lists filtered by state, release time and
 * organization visibility, a learner's own course list, a course's registration roster with masked
 * phone numbers, an Excel roster export, and a view counter. Course rows come from the MyBatis
 * mappers and are then enriched per row through remote doctor, organization and user-center
 * clients. The public list path runs getStates, the mapper query, processRegularRelease,
 * processPermission, in-memory paging and processDoctorInfo, in that order. Every pass through
 * processRegularRelease also hands its filtered list to the shared executor for an asynchronous
 * release-status update. The roster export reuses getStatusRosterList with paging widened to a
 * single page.
 */
package com.tormeria.lecture.server.service.impl;

import com.alibaba.excel.EasyExcel;
import com.doctor.basedata.api.vo.DoctorPostRepVO;
import com.doctoruser.api.pojo.dto.BaseDTO;
import com.doctoruser.api.pojo.dto.organization.QueryOrganDetailDTO;
import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.doctoruser.api.pojo.vo.basedata.organization.QueryOrganDetailVO;
import com.tormeria.common.pojo.vo.UserInfoRespVO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.constant.VideoConstant;
import com.tormeria.lecture.common.vo.CourseInfoVo;
import com.tormeria.lecture.common.vo.CourseListVo;
import com.tormeria.lecture.common.vo.MyCourseVo;
import com.tormeria.lecture.common.vo.StatusRosterListVO;
import com.tormeria.lecture.common.vo.StatusRosterNorListVO;
import com.tormeria.lecture.common.vo.StatusRosterReqVO;
import com.tormeria.lecture.common.vo.VideoModel;
import com.tormeria.lecture.common.vo.classify.CourseClassifyListReqVo;
import com.tormeria.lecture.common.vo.classify.CourseDoctorReqVO;
import com.tormeria.lecture.common.vo.classify.CourseListReqVo;
import com.tormeria.lecture.common.vo.classify.CourseStatusVO;
import com.tormeria.lecture.server.client.DoctorBaseClient;
import com.tormeria.lecture.server.client.DoctorInfoClient;
import com.tormeria.lecture.server.client.HospitalNameClient;
import com.tormeria.lecture.server.consultation.VideoModelConversion;
import com.tormeria.lecture.server.dao.CourseInfoMapper;
import com.tormeria.lecture.server.dao.CourseManagementMapper;
import com.tormeria.lecture.server.dao.CourseOrderMapper;
import com.tormeria.lecture.server.dao.VideoStudyRecordMapper;
import com.tormeria.lecture.server.enums.StatusEnum;
import com.tormeria.lecture.server.model.CourseManagementEntity;
import com.tormeria.lecture.server.service.AsynchronousOperationsService;
import com.tormeria.lecture.server.service.CourseSearchService;
import com.tormeria.lecture.server.service.UserCenterPushService;
import com.tormeria.lecture.server.util.CommonUtils;
import com.tormeria.lecture.server.util.DateToWeekUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CourseSearchServiceImpl implements CourseSearchService {

    private static final Logger log = LoggerFactory.getLogger(CourseSearchServiceImpl.class);
    /**
     * Doubles as a dateType value: getStates maps it to state 2, and selectCourseStatus uses it to
     * test for live courses.
     */
    private static final String LIVE_STATUS_STRING = "LIVE";
    /**
     * Doubles as a dateType value: getStates maps it to state 1, and selectCourseStatus uses it to
     * test for video courses.
     */
    private static final String VIDEO_STATUS_STRING = "VIDEO";

    @Autowired
    private CourseInfoMapper courseInfoMapper;
    @Autowired
    private DoctorInfoClient doctorInfoClient;
    @Autowired
    private CourseOrderMapper courseOrderMapper;

    /**
     * Pool shared by every call to processRegularRelease: 3 core threads, up to 10, idle extras
     * dropped after 3 seconds. Extra threads start only once the 100000-slot queue is full, and
     * beyond that CallerRunsPolicy runs the task on the requesting thread.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 10,
            3L, TimeUnit.SECONDS, new ArrayBlockingQueue<>(100000), new ThreadPoolExecutor.CallerRunsPolicy());

    @Autowired
    private AsynchronousOperationsService asynchronousOperationsService;

    @Autowired
    private DoctorBaseClient doctorBaseClient;

    @Autowired
    private UserCenterPushService userCenterPushService;

    @Autowired
    private CourseManagementMapper courseManagementMapper;

    @Autowired
    private VideoStudyRecordMapper videoStudyRecordMapper;

    @Autowired
    private HospitalNameClient hospitalNameClient;

    /**
     * exportStatusRoster writes headers and the workbook straight to this response rather than
     * returning data.
     */
    @Autowired
    private HttpServletResponse httpServletResponse;

    /**
     * Returns one page of visible courses for an organization, with the states chosen by dateType
     * and rows limited to the request's release port.
     */
    @Override
    public BaseResponse<PageInfo<CourseListVo>> selectCourseList(CourseListReqVo courseListReqVO) {

        //根据状态查询课程信息
        List<Integer> states = getStates(courseListReqVO.getDateType());

        List<CourseListVo> courseListVos = courseInfoMapper.selectCourseList(states, courseListReqVO.getReleasePort());

        // Filtering, release checks and paging all happen in memory after this full, unpaged
        // query.
        return processCourseList(courseListVos, courseListReqVO.getOrganId(), courseListReqVO.getPageNum(), courseListReqVO.getPageSize());
    }

    @Override
    public BaseResponse<PageInfo<CourseListVo>> selectClassifyCourse(CourseClassifyListReqVo courseClassifyListReqVo) {
        // Selects by first and second classify id only, so no state filter applies here, unlike
        // selectCourseList; the rows then get the same release, permission and paging treatment.
        List<CourseListVo> courseListVos = courseInfoMapper.selectClassifyCourse(courseClassifyListReqVo.getFirstClassifyId(), courseClassifyListReqVo.getSecondClassifyId(), null);

        return processCourseList(courseListVos, courseClassifyListReqVo.getOrganId(), courseClassifyListReqVo.getPageNum(), courseClassifyListReqVo.getPageSize());
    }

    /**
     * Lists a course's registrants for one PageHelper page, with each phone number masked unless
     * status equals the SERIAL value, which the export uses to get raw numbers.
     */
    @Override
    public BaseResponse<PageInfo<StatusRosterListVO>> getStatusRosterList(StatusRosterReqVO reqVO, String status) {
        //开启分页
        PageHelper.startPage(reqVO.getPageNum(), reqVO.getPageSize());

        //获取所有报名人信息
        List<StatusRosterListVO> rosterList = courseOrderMapper.getRosterListByCourseId(reqVO.getCourseId());
        // No registrants gives an empty page rather than an error.
        if (CollectionUtils.isEmpty(rosterList)) {
            return BaseResponse.success(new PageInfo<>(new ArrayList<>()));
        }
        for (StatusRosterListVO roster : rosterList) {

            // A mobile stored on the order is used directly; only when it is absent is the user
            // center asked.
            if (Objects.nonNull(roster.getRegisterMobile())) {
                //导出功能区别
                if (StatusEnum.SERIAL.getValue().equals(status)) {
                    // SERIAL keeps the stored number unchanged, and continue skips the masking
                    // below.
                    roster.setRegisterMobile(roster.getRegisterMobile());
                    continue;
                }
                //脱敏手机号
                String phone = CommonUtils.mobileEncrypt(roster.getRegisterMobile());
                roster.setRegisterMobile(phone);
            } else {
                // One remote call per registrant lacking a stored mobile, looked up by subscriber
                // id under the request's appCode.
                UserInfoRespVO userInfoRespVO = userCenterPushService.getUserInfo(String.valueOf(roster.getSubscriberId()), reqVO.getAppCode());
                // When the user center returns nothing, the registrant's mobile stays null.
                if (Objects.nonNull(userInfoRespVO)) {
                    //导出功能区别
                    if (StatusEnum.SERIAL.getValue().equals(status)) {
                        roster.setRegisterMobile(userInfoRespVO.getRegisterMobile());
                        continue;
                    }
                    String phone = CommonUtils.mobileEncrypt(userInfoRespVO.getRegisterMobile());
                    roster.setRegisterMobile(phone);
                }
            }
        }
        // Built from the list the mapper returned, so the total comes from the PageHelper page
        // rather than from this page's size.
        PageInfo<StatusRosterListVO> pageInfo = new PageInfo<>(rosterList);
        return BaseResponse.success(pageInfo);
    }

    /**
     * Fetches post data for the given doctor ids in one remote call and keys it by doctor id. An
     * empty or null id list skips the call.
     */
    private Map<Long, DoctorPostRepVO> getDoctorInfoMap(List<String> doctorIdList) {
        Map<Long, DoctorPostRepVO> map = new HashMap<>(16);
        if (CollectionUtils.isEmpty(doctorIdList)) {
            return map;
        }
        //调用远程服务，获取医生信息
        BaseResponse<List<DoctorPostRepVO>> response =
                doctorBaseClient.getDoctorPostByDoctorIds(doctorIdList);
        // A failed or empty response leaves the map empty. When two entries share an id, the merge
        // function keeps the first.
        if (response.isSuccess() && CollectionUtils.isNotEmpty(response.getData())) {
            List<DoctorPostRepVO> doctorPostList = response.getData();
            //医生id，医生信息
            map = doctorPostList.stream().collect(Collectors.toMap(DoctorPostRepVO::getId, x -> x,
                    (o1, o2) -> o1));
        }
        return map;
    }

    /**
     * Pages a subscriber's own courses and fills each one with status, learning progress,
     * registration count, weekday and doctor and hospital details.
     */
    @Override
    public BaseResponse<PageInfo<MyCourseVo>> myCourseList(CourseDoctorReqVO courseDoctorReqVO) {
        // PageHelper applies to the next query only, so paging is over the subscriber's course
        // ids, not over getMyCourseList.
        PageHelper.startPage(courseDoctorReqVO.getPageNum(), courseDoctorReqVO.getPageSize());
        List<Long> courseIdList = courseOrderMapper.selectCourseListById(courseDoctorReqVO.getSubscriberId(), 1);
        if (CollectionUtils.isEmpty(courseIdList)) {
            return BaseResponse.success(new PageInfo(new ArrayList<>()));
        }
        // getMyCourseList takes an array, so the paged id list is copied into one of matching
        // length.
        Long[] courseIdArray = new Long[courseIdList.size()];
        courseIdList.toArray(courseIdArray);
        List<MyCourseVo> myCourseList = courseInfoMapper.getMyCourseList(courseIdArray);
        for (MyCourseVo myCourse : myCourseList) {
            //设置课程状态
            if (myCourse.getStatus() != 0) {
                // A nonzero status shows the course's state. The else branch shows status 0 itself
                // and attaches the management record's process reason when one exists.
                myCourse.setViewStatus(myCourse.getState());
            }else {
                //设置失败原因
                myCourse.setViewStatus(myCourse.getStatus());
                CourseManagementEntity courseManagementEntity = courseManagementMapper.selectByCourseInfoId(myCourse.getId());
                if (courseManagementEntity!=null){
                    myCourse.setProcessReason(courseManagementEntity.getProcessReason());
                }
            }

            // Only courses with video type 2 and stored links get their links converted into a
            // list of video models.
            if (myCourse.getVideoLinks() != null && myCourse.getVideoType().equals((byte) 2)) {
                List<VideoModel> videoModels = VideoModelConversion.videoConversion(myCourse.getVideoLinks());
                myCourse.setVideoModelList(videoModels);
            }

            // Recorded courses also report how many videos this subscriber has learned for this
            // course and doctor.
            if (myCourse.getVideoType() == VideoConstant.RECORDING_VIDEO) {
                int learnedNumber = videoStudyRecordMapper.getLearnedNumber(myCourse.getId(), myCourse.getDoctorId(), courseDoctorReqVO.getSubscriberId());
                myCourse.setLearnedNumber(learnedNumber);
            }

            //获取课程报名数量
            int countNumber = courseOrderMapper.selectCountNumber(myCourse.getId());
            // The registration count is queried per course, so each row costs several further
            // queries and remote calls.
            myCourse.setCountNumber(countNumber);

            //设置星期几
            String week = DateToWeekUtil.toWeek(myCourse.getOpeningTime());
            myCourse.setDateToWeek(week);

            // Doctor name, title, department and portrait come from the remote doctor service. The
            // hospital name needs a second call keyed by that doctor's organ id, so it is skipped
            // whenever the doctor lookup fails.
            BaseDTO baseDTO = new BaseDTO();
            baseDTO.setId(myCourse.getDoctorId().intValue());
            BaseResponse<DoctorEntityInfoVO> doctorDetailInfoRsp = doctorInfoClient.endQueryDoctorDetailInfo(baseDTO);
            if (doctorDetailInfoRsp.isSuccess() && doctorDetailInfoRsp.getData() != null) {
                DoctorEntityInfoVO doctorEntityInfo = doctorDetailInfoRsp.getData();
                myCourse.setDoctorName(doctorEntityInfo.getName());
                myCourse.setDoctorTitle(doctorEntityInfo.getProfession());
                myCourse.setDeptName(doctorEntityInfo.getHospitalDeptName());
                myCourse.setPortrait(doctorEntityInfo.getHeadPortrait());


                QueryOrganDetailDTO organDetailDTO = new QueryOrganDetailDTO();
                organDetailDTO.setOrganId(doctorDetailInfoRsp.getData().getOrganId());
                BaseResponse<QueryOrganDetailVO> queryOrganDetailVO = hospitalNameClient.queryOrganDetail(organDetailDTO);
                if (queryOrganDetailVO.isSuccess() && queryOrganDetailVO.getData() != null) {
                    myCourse.setDoctorHospital(queryOrganDetailVO.getData().getOrganName());
                }
            }
        }
        // The total has to come from the paged id list, because myCourseList is an ordinary query
        // result without PageHelper's count.
        PageInfo totalPageInfo = new PageInfo(courseIdList);
        long total = totalPageInfo.getTotal();
        // The page content is the enriched courses, while the total is the one taken from
        // courseIdList.
        PageInfo<MyCourseVo> pageInfo = new PageInfo(myCourseList);
        pageInfo.setTotal(total);
        return BaseResponse.success(pageInfo);
    }

    /**
     * Each flag runs the full query, release and permission pipeline separately, so one call
     * submits two asynchronous release updates.
     */
    @Override
    public BaseResponse<CourseStatusVO> selectCourseStatus(Long organId, Integer releasePort) {
        Boolean hasLive = hasCourseByType(LIVE_STATUS_STRING, organId, releasePort);
        Boolean hasVideo = hasCourseByType(VIDEO_STATUS_STRING, organId, releasePort);
        CourseStatusVO statusVO = new CourseStatusVO(hasLive, hasVideo);
        return BaseResponse.success(statusVO);
    }

    /**
     * Streams the whole roster of a course as an .xlsx download, choosing the column layout by the
     * course's video type.
     */
    @Override
    public void exportStatusRoster(StatusRosterReqVO reqVO, String status) {
        // Page 1 with Integer.MAX_VALUE rows puts every registrant on a single PageHelper page.
        reqVO.setPageNum(1);
        reqVO.setPageSize(Integer.MAX_VALUE);
        Long courseId = reqVO.getCourseId();
        try {
            httpServletResponse.setContentType("application/vnd.ms-excel");
            httpServletResponse.setCharacterEncoding("UTF-8");
            // A millisecond timestamp makes each file name differ, and URL encoding keeps the
            // non-ASCII name valid inside the Content-disposition header.
            String fileName = URLEncoder.encode("学员名单信息" + System.currentTimeMillis(), "UTF-8");
            httpServletResponse.setHeader("Content-disposition", "attachment;filename=" + fileName + ".xlsx");
            // The status value is passed through, so an export with the SERIAL value writes
            // unmasked phone numbers.
            BaseResponse<PageInfo<StatusRosterListVO>> baseResponse = getStatusRosterList(reqVO, status);
            List<StatusRosterListVO> dataList = new ArrayList<>();
            List<StatusRosterNorListVO> norDataList = new ArrayList<>();
            // If the course is missing, the headers are already set but no workbook is written.
            CourseInfoVo courseInfoVo = courseInfoMapper.selectCourseInfoById(courseId);
            dataList = baseResponse.getData().getList();
            if (Objects.nonNull(courseInfoVo)) {
                // Direct (live) courses write StatusRosterListVO columns. Other types copy
                // matching properties into StatusRosterNorListVO, a separate column set.
                if (courseInfoVo.getVideoType() == VideoConstant.DIRECT_VIDEO) {
                    EasyExcel.write(httpServletResponse.getOutputStream(),
                            StatusRosterListVO.class).sheet("学员名单信息").doWrite(dataList);
                } else {
                    dataList.stream().forEach(statusRosterListVO -> {
                        StatusRosterNorListVO statusRosterNorListVO = new StatusRosterNorListVO();
                        BeanUtils.copyProperties(statusRosterListVO, statusRosterNorListVO);
                        norDataList.add(statusRosterNorListVO);
                    });
                    EasyExcel.write(httpServletResponse.getOutputStream(),
                            StatusRosterNorListVO.class).sheet("学员名单信息").doWrite(norDataList);
                }

            }
        } catch (IOException e) {
            // Only IOException is caught. The client may then get a partial or empty attachment,
            // and the error is only logged.
            log.error("导出学员名单异常{}", e);
        }

    }

    /**
     * 添加直播人数
     * @param courseId
     * @return 添加结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<String> countViewNum(Long courseId) {
        // Raises the live view count of a course that exists and reports an error message for an
        // unknown id. Rollback covers any exception from the update.
        CourseInfoVo courseInfoVo = courseInfoMapper.selectCourseInfoById(courseId);
        if(courseInfoVo==null){
            return BaseResponse.error("当前课程不存在!");
        }
        Integer viewNum = courseInfoVo.getViewNum();
        // The current count read above is passed along with the id; how the new value is derived
        // is left to the mapper's update.
        courseInfoMapper.addViewNum(courseId,viewNum);
        return BaseResponse.success("添加成功");
    }


    /**
     * True when at least one course of the given type, for this release port, is released and
     * visible to organId.
     */
    private Boolean hasCourseByType(String type, Long organId, Integer releasePort) {
        Boolean flag = false;
        List<Integer> states = getStates(type);
        //按发布端查询
        List<CourseListVo> courseList = courseInfoMapper.selectCourseList(states, releasePort);

        List<CourseListVo> screenResults = processRegularRelease(courseList);
        List<CourseListVo> filterCourseList = processPermission(screenResults, organId);
        //判断list是否为空
        if (CollectionUtils.isNotEmpty(filterCourseList)) {
            flag = true;
        }
        return flag;
    }

    /**
     * Shared tail of the two public list queries. It filters, pages in memory and enriches only
     * the page that is returned. pageNum must be at least 1, since a negative skip makes the
     * stream throw.
     */
    private BaseResponse<PageInfo<CourseListVo>> processCourseList(List<CourseListVo> courseList, Long organId, Integer pageNum, Integer pageSize) {
        if (CollectionUtils.isEmpty(courseList)) {
            return BaseResponse.success(new PageInfo<>(new ArrayList<>()));
        }

        //检测并且修改定时上架状态
        List<CourseListVo> screenResults = processRegularRelease(courseList);

        //权限筛选
        List<CourseListVo> filterCourseList = processPermission(screenResults, organId);

        //内存分页
        Integer total = filterCourseList.size();
        // Widening to long before multiplying avoids int overflow. For example pageNum 3 and
        // pageSize 10 skip 20 rows and keep rows 21 to 30.
        long pageIndex = ((long) (pageNum - 1)) * pageSize;

        // A page past the end produces an empty result, while total still holds the full filtered
        // count.
        List<CourseListVo> result = filterCourseList.stream().skip(pageIndex).limit(pageSize).collect(Collectors.toList());
        // When the filters removed every course, an empty page is returned before any remote
        // lookups.
        if (CollectionUtils.isEmpty(filterCourseList)) {
            return BaseResponse.success(new PageInfo<>(new ArrayList<>()));
        }

        //远程调用获取医生信息
        processDoctorInfo(result);
        //封装PageInfo返回给前端
        PageInfo<CourseListVo> pageInfo = new PageInfo<>(result);
        // Set by hand because result is a plain list, so PageInfo would otherwise report only this
        // page's size.
        pageInfo.setTotal(total);
        pageInfo.setPageNum(pageNum);
        pageInfo.setPageSize(pageSize);

        return BaseResponse.success(pageInfo);
    }

    /**
     * One remote doctor lookup per course on the page. The registration count is filled only when
     * that lookup succeeds.
     */
    private void processDoctorInfo(List<CourseListVo> result) {
        for (CourseListVo courseListVo : result) {
            //远程获取医生信息
            BaseDTO baseDTO = new BaseDTO();
            baseDTO.setId(courseListVo.getDoctorId().intValue());
            BaseResponse<DoctorEntityInfoVO> doctorDetailInfoRsp = doctorInfoClient.endQueryDoctorDetailInfo(baseDTO);
            if (doctorDetailInfoRsp.isSuccess() && doctorDetailInfoRsp.getData() != null) {
                //封装数据
                courseListVo.setDoctorName(doctorDetailInfoRsp.getData().getName());
                courseListVo.setDoctorTitle(doctorDetailInfoRsp.getData().getProfession());
                courseListVo.setPortrait(doctorDetailInfoRsp.getData().getHeadPortrait());

                int countNumber = courseOrderMapper.selectCountNumber(courseListVo.getId());
                courseListVo.setCountNumber(countNumber);
            }
        }

    }

    //权限筛选
    private List<CourseListVo> processPermission(List<CourseListVo> screenResults, Long organId) {
        // Keeps courses whose comma-separated hospital list contains organId exactly. Courses with
        // an empty list are hidden. organId must be non-null whenever a course has a non-empty
        // list.
        return screenResults.stream().filter(course -> {
            if (StringUtils.isEmpty(course.getPermissionsHospital())) {   //未填写可见机构则不可见
                return false;

            } else {
                String[] split = course.getPermissionsHospital().split(",");
                // Matching is on whole tokens: with "12,34", organId 34 matches and 3 does not,
                // and a token with a leading space such as " 34" would not match 34.
                return Arrays.asList(split).contains(organId.toString());
            }
        }).collect(Collectors.toList());
    }

    //检测定时上架并修改视图状态
    private List<CourseListVo> processRegularRelease(List<CourseListVo> courseListVos) {
        //通过是否定时上架筛选
        List<CourseListVo> screenResults = courseListVos.stream().filter(course -> {
            // A course passes if regularRelease is 1, or if it is 0 with a scheduled time that has
            // already passed. For example a time one minute in the past passes, while a null or
            // future time is dropped.
            return (course.getRegularRelease().equals(0) && Objects.nonNull(course.getTimeIntervalTime()) && System.currentTimeMillis() > course.getTimeIntervalTime().getTime()) ||
                    course.getRegularRelease().equals(1);
        }).collect(Collectors.toList());

        //修改定时发布状态
        executor.execute(() -> {
            // Runs on the shared executor, so the list is returned without waiting for the status
            // update to finish.
            asynchronousOperationsService.asyncUpdateRegularRelease(screenResults);
        });
        return screenResults;
    }

    //根据课程类型设置要查询的状态
    private List<Integer> getStates(String dateType) {
        // LIVE gives state 2 and VIDEO gives state 1. Any other value, including null or blank,
        // covers states 1 through 4, with 3 listed twice.
        List<Integer> states = new ArrayList<>();

        if (StringUtils.isNotBlank(dateType) && dateType.equals(LIVE_STATUS_STRING)) {
            states.add(2);
        } else if (StringUtils.isNotBlank(dateType) && dateType.equals(VIDEO_STATUS_STRING)) {
            states.add(1);
        } else {
            states.add(3);
            states.add(1);
            states.add(2);
            states.add(4);
            states.add(3);
        }
        return states;
    }
}
