/*
 * Builds doctor, course, roster and export views for a lecture platform by combining local mapper
 * queries with remote doctor and organisation lookups. Most read methods load a course or doctor
 * row, then call doctorInfoClient for name, title, portrait and organ id, then hospitalNameClient
 * for the organ name. Roster and export methods list a course's subscriber ids, count each
 * subscriber's courses with getCourseTotal, fetch all profiles in one batch, and then attach
 * sign-in rows through mergeList or live/record entries, depending on the course's video type.
 * Each header method returns columns that line up by index with the cells built in a matching
 * data-list method. Recorded-course viewing needs entryCourse to store an entry time in Redis
 * before exitCourse reads it and adds the elapsed minutes to the record row.
 */
package com.tormeria.lecture.server.service.impl;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.doctor.basedata.api.vo.DoctorPostRepVO;
import com.doctoruser.api.pojo.dto.BaseDTO;
import com.doctoruser.api.pojo.dto.organization.QueryOrganDetailDTO;
import com.doctoruser.api.pojo.vo.CheckIdCardReqVO;
import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.doctoruser.api.pojo.vo.basedata.organization.QueryOrganDetailVO;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;
import com.tormeria.lecture.common.constant.GlobalConstant;
import com.tormeria.lecture.common.constant.VideoConstant;
import com.tormeria.lecture.common.dto.GetCourseFromDTO;
import com.tormeria.lecture.common.query.order.CourseOrderSubVO;
import com.tormeria.lecture.common.vo.CourseDetailsVo;
import com.tormeria.lecture.common.vo.CourseInfoVo;
import com.tormeria.lecture.common.vo.CourseListVo;
import com.tormeria.lecture.common.vo.CourseTotalVo;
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
import com.tormeria.lecture.common.vo.VideoModel;
import com.tormeria.lecture.common.vo.evaluate.CourseEvaluatePageVO;
import com.tormeria.lecture.common.vo.evaluate.CourseEvaluateRspVO;
import com.tormeria.lecture.server.client.CheckInfoClient;
import com.tormeria.lecture.server.client.DoctorBaseClient;
import com.tormeria.lecture.server.client.DoctorInfoClient;
import com.tormeria.lecture.server.client.HospitalNameClient;
import com.tormeria.lecture.server.consultation.VideoModelConversion;
import com.tormeria.lecture.server.dao.CourseEvaluateMapper;
import com.tormeria.lecture.server.dao.CourseInfoMapper;
import com.tormeria.lecture.server.dao.CourseLiveRecordMapper;
import com.tormeria.lecture.server.dao.CourseManagementMapper;
import com.tormeria.lecture.server.dao.CourseOrderMapper;
import com.tormeria.lecture.server.dao.CourseSignsMapper;
import com.tormeria.lecture.server.dao.LearnTimeMapper;
import com.tormeria.lecture.server.dao.VideoStudyRecordMapper;
import com.tormeria.lecture.server.enums.FinishCourseEnum;
import com.tormeria.lecture.server.enums.GenderTypeEnum;
import com.tormeria.lecture.server.enums.RecordCourseStatusEnum;
import com.tormeria.lecture.server.enums.SexEnum;
import com.tormeria.lecture.server.model.CourseInfoEntity;
import com.tormeria.lecture.server.model.CourseLiveRecordEntity;
import com.tormeria.lecture.server.model.CourseManagementEntity;
import com.tormeria.lecture.server.model.CourseOrderEntity;
import com.tormeria.lecture.server.model.CoursePerformanceDo;
import com.tormeria.lecture.server.model.CourseSignsEntity;
import com.tormeria.lecture.server.model.LearnDurationDo;
import com.tormeria.lecture.server.service.AsynchronousOperationsService;
import com.tormeria.lecture.server.service.CourseEvaluateService;
import com.tormeria.lecture.server.service.CourseLiveRecordService;
import com.tormeria.lecture.server.service.DoctorCourseInfoService;
import com.tormeria.lecture.server.util.BeanCopyUtils;
import com.tormeria.lecture.server.util.CommonUtils;
import com.tormeria.lecture.server.util.ConversionTimeUtil;
import com.tormeria.lecture.server.util.CurrentTimeCompareUtil;
import com.tormeria.lecture.server.util.DateToWeekUtil;
import com.tormeria.lecture.server.util.EndTimeUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.base.Functions;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

import redis.clients.jedis.JedisCluster;

/**
 * Stateless Spring service apart from its injected collaborators, so every request works only with
 * the mappers, remote clients, the Redis cluster and the thread pool below. Methods that return
 * success(null) use it to signal a missing course or doctor, and FEIGN_FAIL is used where the
 * remote doctor call itself fails.
 */
@Service
public class DoctorCourseInfoServiceImpl implements DoctorCourseInfoService {


    private static final Logger log = LoggerFactory.getLogger(DoctorCourseInfoServiceImpl.class);
    /**
     * Export header for getHead. Its thirteen columns line up by index with the thirteen cells
     * getDataList adds to each row: ten profile cells, then the start, middle and end sign-in
     * values merged from course sign rows.
     */
    private static final String[] mHeader = {"学员", "性别","职称","职务","所属机构","所在科室","个人参课总数","学分卡号", "手机号","身份证号", "课前签到", "课中签到", "直播退出时间"};

    /**
     * Export header for getHTHead, with sixteen columns. getHTDataList fills the first ten from
     * the profile and the last six from the live record entity, so a row for a subscriber with no
     * record has only ten cells.
     */
    private static final String[] mHTHeader = {"学员", "性别","职称","职务","所属机构","所在科室","个人参课总数","学分卡号", "手机号","身份证号","进入直播时间", "退出直播时间", "退出次数", "累计参课时长","签到发起次数","学员签到次数"};

    /**
     * Export header shared by getLHead and getMLHead. Its fifteen columns are ten profile cells,
     * four record cells and one finish-status label, and they line up with the rows from
     * getLDataList and getMLDataList when a record exists and the course is not an HYT course.
     */
    private static final String[]  mLHeader = {"学员", "性别","职称", "职务","所属机构","所在科室","个人参课总数", "学分卡号", "手机号","身份证号","进入课程时间", "退出课程时间", "观看次数", "累计参课时长","是否完成课程"};

    /**
     * The ten profile-only columns returned by getHTLHead. They are the same first ten columns
     * that open every other header array.
     */
    private static final String[]  mHHeader = {"学员", "性别","职称", "职务","所属机构","所在科室","个人参课总数", "学分卡号", "手机号","身份证号"};

    /**
     * Exact, case-sensitive values of dateType that getStates recognises. Any other value,
     * including lowercase, falls through to the default state list.
     */
    private static final String LIVE_STATUS_STRING = "LIVE";
    private static final String VIDEO_STATUS_STRING = "VIDEO";

    /**
     * Display labels that selectCourseDetails and getManageCourseInfoList write over
     * permissionsHospital in place of the raw comma-separated organ id list.
     */
    private final String DEFAULT_PERMISSIONS_HOSPITAL = "本医院可见";
    private final String DEFAULT_PERMISSIONS_PLATFORM = "平台可见";

    /**
     * Organ id that getCourseFrom compares with a course's organ id to choose flag 1 over flag 2.
     */
    private static final Long HANG_TIAN_CODE = 2291L;

    @Autowired
    private CourseOrderMapper courseOrderMapper;

    @Autowired
    private CourseInfoMapper courseInfoMapper;

    @Autowired
    private CourseManagementMapper courseManagementMapper;

    @Resource
    private DoctorInfoClient doctorInfoClient;

    @Autowired
    private DoctorBaseClient doctorBaseClient;

    @Autowired
    private LearnTimeMapper learnTimeMapper;

    @Autowired
    private CourseSignsMapper courseSignsMapper;

    @Autowired
    private HospitalNameClient hospitalNameClient;

    @Autowired
    private VideoStudyRecordMapper videoStudyRecordMapper;

    @Autowired
    private AsynchronousOperationsService asynchronousOperationsService;

    /**
     * Pool that runs asyncUpdateRegularRelease off the request thread, so list endpoints return
     * without waiting for the release-status update to finish.
     */
    @Autowired
    private ThreadPoolTaskExecutor updateCourseStatusThreadPool;

    @Autowired
    private CourseEvaluateService courseEvaluateService;

    /**
     * Roster and export methods read live/record entries through this service, while entryCourse
     * and exitCourse write them through courseLiveRecordMapper directly.
     */
    @Autowired
    private CourseLiveRecordService courseLiveRecordService;

    @Autowired
    private CourseEvaluateMapper courseEvaluateMapper;

    @Autowired
    private CheckInfoClient checkInfoClient;

    @Autowired
    private CourseLiveRecordMapper courseLiveRecordMapper;

    /**
     * Holds each viewer's entry timestamp between entryCourse and exitCourse, under the key
     * courseId-doctorId-ENTRY display value.
     */
    @Autowired
    private JedisCluster jedisCluster;


    /**
     * Returns the doctor's profile together with subscriber count and total income. A doctor
     * missing from the remote service gives success(null), and a failed remote call gives a
     * FEIGN_FAIL error, so callers can tell the two cases apart.
     */
    @Override
    public BaseResponse<DoctorBaseInfoVo> getDoctorBaseInfo(Long doctorId) {
        DoctorBaseInfoVo doctorBaseInfoVo = new DoctorBaseInfoVo();
        //根據醫生id獲取醫生基本信息
        BaseDTO baseDTO = new BaseDTO();
        // BaseDTO takes an int id, so the Long is narrowed. A value above Integer.MAX_VALUE would
        // wrap to a different id.
        baseDTO.setId(doctorId.intValue());
        BaseResponse<DoctorEntityInfoVO> doctorDetailInfoRsp = doctorInfoClient.endQueryDoctorDetailInfo(baseDTO);
        if (doctorDetailInfoRsp.isSuccess()) {
            if (doctorDetailInfoRsp.getData() != null) {
                DoctorEntityInfoVO doctorEntityInfo = doctorDetailInfoRsp.getData();
                doctorBaseInfoVo.setDoctorId(doctorEntityInfo.getId());
                doctorBaseInfoVo.setDeptName(doctorEntityInfo.getHospitalDeptName());
                doctorBaseInfoVo.setDoctorName(doctorEntityInfo.getName());
                doctorBaseInfoVo.setPortrait(doctorEntityInfo.getHeadPortrait());
                doctorBaseInfoVo.setProfession(doctorEntityInfo.getProfession());

                // The income aggregate is queried only after the doctor is found, so a missing
                // doctor never reaches this mapper call. The subscriber count comes back as a Long
                // and is narrowed to int for the view.
                CoursePerformanceDo coursePerformanceDo = courseOrderMapper.getStudentsAndIncome(doctorId,1);
                doctorBaseInfoVo.setSubscriberNum(coursePerformanceDo.getSubscriberNum().intValue());
                doctorBaseInfoVo.setTotalIncome(coursePerformanceDo.getTotalIncome());


            } else {
                log.info("======医生{}信息不存在======", doctorId);
                return BaseResponse.success(null);
            }
        } else {
            log.error("=====互调云上医生,查询医生信息失败=====");
            return BaseResponse.error(IError.FEIGN_FAIL);
        }


        return BaseResponse.success(doctorBaseInfoVo);
    }

    /**
     * Makes one remote profile call and one organ call per doctor id returned for the organ. A
     * doctor whose lookup fails or returns no data is logged and left out, so the result can be
     * shorter than the id list. The hospital name stays unset when only the organ lookup fails.
     */
    @Override
    public BaseResponse<List<DoctorInfoVo>> selectDoctorInfo(Long organId) {
        List<Integer> list = courseInfoMapper.selectDoctorIdList(organId);
        List<DoctorInfoVo> doctorInfoVoList = new ArrayList<>();
        for (int doctorId : list) {

            DoctorInfoVo doctorInfoVo = new DoctorInfoVo();
            BaseDTO baseDTO = new BaseDTO();
            baseDTO.setId(doctorId);
            BaseResponse<DoctorEntityInfoVO> doctorDetailInfoRsp = doctorInfoClient.endQueryDoctorDetailInfo(baseDTO);
            // Both a failed remote call and an empty body take the same skip path, which is why
            // the log message below names both causes.
            if (doctorDetailInfoRsp.isSuccess() && doctorDetailInfoRsp.getData() != null) {

                doctorInfoVo.setDoctorId((long) doctorId);
                doctorInfoVo.setDeptName(doctorDetailInfoRsp.getData().getHospitalDeptName());
                doctorInfoVo.setDoctorName(doctorDetailInfoRsp.getData().getName());
                doctorInfoVo.setPortrait(doctorDetailInfoRsp.getData().getHeadPortrait());
                doctorInfoVo.setProfession(doctorDetailInfoRsp.getData().getProfession());
                doctorInfoVo.setDoctorIntroduce(doctorDetailInfoRsp.getData().getProfile());
                QueryOrganDetailDTO organDetailDTO = new QueryOrganDetailDTO();
                organDetailDTO.setOrganId(doctorDetailInfoRsp.getData().getOrganId());
                BaseResponse<QueryOrganDetailVO> queryOrganDetailVO = hospitalNameClient.queryOrganDetail(organDetailDTO);
                if (queryOrganDetailVO.isSuccess() && queryOrganDetailVO.getData() != null) {
                    doctorInfoVo.setHospitalName(queryOrganDetailVO.getData().getOrganName());
                }
                doctorInfoVoList.add(doctorInfoVo);

            } else {
                log.info("=====互调云上医生,查询医生信息失败=====" +
                        "或======医生doctorId:{}信息不存在======", doctorId);
            }

        }
        return BaseResponse.success(doctorInfoVoList);

    }

    /**
     * Lists courses for an organ in four stages: map dateType to state codes, query the mapper,
     * keep only released courses, then keep only courses whose permission list names this organ.
     * Each surviving course is then enriched with the doctor's name, title, portrait and enrolment
     * count.
     */
    @Override
    public BaseResponse<List<CourseListVo>> selectCourseList(Long organId, String videoType, String dateType) {
        List<Integer> states = getStates(dateType);
        List<CourseListVo> courseListVos = courseInfoMapper.selectCourseInfoList(1, states, organId, videoType);
        log.info("数据库查询结果"+courseListVos);
        long currentTime = System.currentTimeMillis();
        List<CourseListVo> screenResults = courseListVos.stream().filter(course -> {
            // && binds tighter than ?:, so the whole conjunction is the condition. A course with
            // regularRelease 0 is kept once now is past its timeIntervalTime; for example, with
            // time 10:00 it is dropped at 09:00 and kept at 11:00. In every other case the course
            // is kept only if regularRelease is 1.
            return course.getRegularRelease().equals(0) && Objects.nonNull(course.getTimeIntervalTime()) && currentTime > course.getTimeIntervalTime().getTime() ? true : course.getRegularRelease().equals(1);
        }).collect(Collectors.toList());
        log.info("筛选返回值:"+screenResults);


        // The async update gets the released list before the permission filter, so it also sees
        // courses this organ cannot see. The lambda captures screenResults, which is not modified
        // afterwards.
        updateCourseStatusThreadPool.execute(() -> asynchronousOperationsService.asyncUpdateRegularRelease(screenResults));
        List<CourseListVo> list = screenResults.stream().filter(course -> {
            // A course with no permission list is hidden from every organ.
            if (Objects.isNull(course.getPermissionsHospital())) {
                return false;
            }
            // permissionsHospital is treated as comma-separated organ ids matched as whole
            // strings. For organId 34, "12,345" gives ["12","345"] and does not match, and an
            // entry with surrounding spaces would not match either.
            String[] split = course.getPermissionsHospital().split(",");
            return Arrays.asList(split).contains(organId.toString());
        }).collect(Collectors.toList());
        log.info("可见范围筛选的结果:"+list+",list的size:"+list.size());


        for (CourseListVo courseListVo : list) {
            BaseDTO baseDTO = new BaseDTO();
            baseDTO.setId(courseListVo.getDoctorId().intValue());
            BaseResponse<DoctorEntityInfoVO> doctorDetailInfoRsp = doctorInfoClient.endQueryDoctorDetailInfo(baseDTO);
            if (doctorDetailInfoRsp.isSuccess()) {
                if (doctorDetailInfoRsp.getData() != null) {
                    courseListVo.setDoctorName(doctorDetailInfoRsp.getData().getName());
                    courseListVo.setDoctorTitle(doctorDetailInfoRsp.getData().getProfession());
                    courseListVo.setPortrait(doctorDetailInfoRsp.getData().getHeadPortrait());
                    // The enrolment count is queried only when the doctor profile was found, so a
                    // course with a missing doctor keeps the view's default count.
                    int countNumber = courseOrderMapper.selectCountNumber(courseListVo.getId());
                    courseListVo.setCountNumber(countNumber);
                } else {
                    log.info("======医生{}信息不存在======", courseListVo.getDoctorId());
                }
            } else {
                log.error("=====互调云上医生,查询医生信息失败=====doctorId:{}",courseListVo.getDoctorId().intValue());
            }
        }

        return BaseResponse.success(list);

     }

    /**
     * Maps dateType to the state codes passed to selectCourseInfoList: LIVE gives [2,3], VIDEO
     * gives [1], and anything else, including null or blank, gives [1,2,4,3]. The isNotBlank
     * checks make null input reach the default branch instead of throwing.
     */
    private List<Integer> getStates(String dateType) {
        List<Integer> states = new ArrayList<>();
        if (StringUtils.isNotBlank(dateType) && dateType.equals(LIVE_STATUS_STRING)) {
            // 直播课
            states.add(2);
            states.add(3);
        } else if (StringUtils.isNotBlank(dateType) && dateType.equals(VIDEO_STATUS_STRING)) {
            states.add(1);
        } else {
            states.add(1);
            states.add(2);
            states.add(4);
            states.add(3);
        }
        return states;
    }


    /**
     * Assembles the course detail page for a subscriber. The course row comes first; then a share
     * code and parsed video models are added; then doctor, hospital, enrolment count, enrolment
     * flag, order info, the first evaluations and the subscriber's own evaluation flag. A missing
     * course or a failed doctor lookup returns success(null).
     */
    @Override
    public BaseResponse<DoctorCourseDetailsVo> selectDoctorCourseDetailsById(Long id,Long subscriberId) {
        DoctorCourseDetailsVo doctorCourseDetails = courseInfoMapper.selectCourseDetailsById(id);
        if (doctorCourseDetails == null) {
            return BaseResponse.success(null);
        }
        // The share code is a fixed redirect address with the course's doctor id and course id
        // appended as query parameters, the same layout queryShareCode builds.
        String shareCode = "https://cdn.lecture.example/webStatic/wechat-applets/agreements/webRedirectIndex.html?appCode=ZRYH&protocolCode=doctorAppInstall&doctorId="
                + doctorCourseDetails.getDoctorId() + "&courseId=" + doctorCourseDetails.getId()
                + "&businessCode=remote_lecture";
        doctorCourseDetails.setShareCode(shareCode);
        if (doctorCourseDetails.getVideoLinks() != null && doctorCourseDetails.getVideoType() == VideoConstant.RECORDING_VIDEO) {
            // Only recorded courses that have links get a parsed video model list; other courses
            // keep just the raw link text.
            List<VideoModel> videoModels = VideoModelConversion.videoConversion(doctorCourseDetails.getVideoLinks());
            doctorCourseDetails.setVideoModelList(videoModels);
        }

        //加入课程实际时长
        if(StringUtils.isNotEmpty(doctorCourseDetails.getActualDuration())){
            doctorCourseDetails.setActualDuration(doctorCourseDetails.getActualDuration());
        }

        BaseDTO baseDTO = new BaseDTO();
        baseDTO.setId(doctorCourseDetails.getDoctorId().intValue());
        BaseResponse<DoctorEntityInfoVO> doctorDetailInfoRsp = doctorInfoClient.endQueryDoctorDetailInfo(baseDTO);
        if (doctorDetailInfoRsp.isSuccess() && doctorDetailInfoRsp.getData() != null) {

            doctorCourseDetails.setDoctorName(doctorDetailInfoRsp.getData().getName());
            doctorCourseDetails.setPortrait(doctorDetailInfoRsp.getData().getHeadPortrait());
            doctorCourseDetails.setDoctorTitle(doctorDetailInfoRsp.getData().getProfession());
            doctorCourseDetails.setDeptName(doctorDetailInfoRsp.getData().getHospitalDeptName());
            doctorCourseDetails.setDoctorIntroduce(doctorDetailInfoRsp.getData().getProfile()); //医生介绍
            QueryOrganDetailDTO organDetailDTO = new QueryOrganDetailDTO();
            organDetailDTO.setOrganId(doctorDetailInfoRsp.getData().getOrganId());
            BaseResponse<QueryOrganDetailVO> queryOrganDetailVO = hospitalNameClient.queryOrganDetail(organDetailDTO);
            if (queryOrganDetailVO.isSuccess() && queryOrganDetailVO.getData() != null) {
                doctorCourseDetails.setDoctorHospital(queryOrganDetailVO.getData().getOrganName());
            }
            // The enrolment count and everything below it are computed only inside the
            // doctor-found branch, so none of them is filled when the doctor lookup fails.
            int countNumber = courseOrderMapper.selectCountNumber(doctorCourseDetails.getId());
            doctorCourseDetails.setCountNumber(countNumber);

            List<CourseOrderEntity> courseOrderEntity = courseOrderMapper.selectEnrollStatus(id,subscriberId);
            // enrollStatus is set only when at least one order row exists for this course and
            // subscriber; otherwise it keeps the view's default.
            if (CollectionUtils.isNotEmpty(courseOrderEntity)) {
                doctorCourseDetails.setEnrollStatus(true);
            }
            // Order info is looked up by subscriber alone, not by subscriber and course.
            CourseOrderSubVO orderSub = courseOrderMapper.getCourseOrderSubInfo(subscriberId);
            if (Objects.nonNull(orderSub)) {
                doctorCourseDetails.setOrderSubInfo(orderSub);
            }


            // Requests one evaluation page for this course with the fixed arguments 1 and 3, so
            // the page shows a short preview instead of the full list.
            CourseEvaluatePageVO pageVO = new CourseEvaluatePageVO(id,1,3);
            BaseResponse<CourseEvaluateRspVO> baseResponse = courseEvaluateService.listCourseEvaluate(pageVO);
            CourseEvaluateRspVO evaluateRspVO = baseResponse.getData();
            doctorCourseDetails.setEvaluateRspVO(evaluateRspVO);
            // The raw subscriberId is counted against evaluations here, whereas
            // selectHTDoctorCourseDetailsById first maps it through getDoctorUserId.
            doctorCourseDetails.setEvaluated(hasMyEvaluate(id,subscriberId));



        } else {
            log.info("======医生{}信息不存在======", doctorCourseDetails.getDoctorId());
            return BaseResponse.success(null);
        }


        // Reached only on the success path, after enrichment, so startClassTime is the opening
        // time at second precision.
        String format = DateUtil.format(doctorCourseDetails.getOpeningTime(), EndTimeUtil.FORMAT_SECOND);
        doctorCourseDetails.setStartClassTime(format);
        return BaseResponse.success(doctorCourseDetails);
    }

    /**
     * Same lookup as getDoctorBaseInfo but adds the introduction and hospital name and leaves out
     * income. The doctorId on the result is the argument, not the id returned by the remote
     * service.
     */
    @Override
    public BaseResponse<DoctorInfoVo> getDoctorInfoById(Long doctorId) {
        DoctorInfoVo doctorInfo = new DoctorInfoVo();
        //根據醫生id獲取醫生基本信息
        BaseDTO baseDTO = new BaseDTO();
        baseDTO.setId(doctorId.intValue());
        BaseResponse<DoctorEntityInfoVO> doctorDetailInfoRsp = doctorInfoClient.endQueryDoctorDetailInfo(baseDTO);
        if (doctorDetailInfoRsp.isSuccess()) {
            if (doctorDetailInfoRsp.getData() != null) {
                DoctorEntityInfoVO doctorEntityInfo = doctorDetailInfoRsp.getData();
                doctorInfo.setDoctorId(doctorId);
                doctorInfo.setDoctorName(doctorEntityInfo.getName());
                doctorInfo.setDeptName(doctorEntityInfo.getHospitalDeptName());
                doctorInfo.setPortrait(doctorEntityInfo.getHeadPortrait());
                doctorInfo.setProfession(doctorEntityInfo.getProfession());
                doctorInfo.setDoctorIntroduce(doctorEntityInfo.getProfile()); //医生介绍
                QueryOrganDetailDTO organDetailDTO = new QueryOrganDetailDTO();
                organDetailDTO.setOrganId(doctorDetailInfoRsp.getData().getOrganId());
                BaseResponse<QueryOrganDetailVO> queryOrganDetailVO = hospitalNameClient.queryOrganDetail(organDetailDTO);
                if (queryOrganDetailVO.isSuccess() && queryOrganDetailVO.getData() != null) {
                    doctorInfo.setHospitalName(queryOrganDetailVO.getData().getOrganName());
                }
                // Only the subscriber count is taken from the aggregate; its income field is not
                // copied into this view.
                CoursePerformanceDo coursePerformanceDo = courseOrderMapper.getStudentsAndIncome(doctorId,1);
                doctorInfo.setSubscriberNum(coursePerformanceDo.getSubscriberNum().intValue());


            } else {
                log.info("======医生{}信息不存在======", doctorId);
                return BaseResponse.success(null);
            }
        } else {
            log.error("=====互调云上医生,查询医生信息失败=====");
            return BaseResponse.error(IError.FEIGN_FAIL);
        }


        return BaseResponse.success(doctorInfo);
    }

    /**
     * Profile plus hospital name only, with no local database query. The error handling matches
     * getDoctorBaseInfo.
     */
    @Override
    public BaseResponse<DoctorInformationVo> selectDoctorInformationById(Long doctorId) {
        DoctorInformationVo doctorInformationVo = new DoctorInformationVo();
        //根據醫生id獲取醫生基本信息
        BaseDTO baseDTO =new BaseDTO();
        baseDTO.setId(doctorId.intValue());
        BaseResponse<DoctorEntityInfoVO> doctorDetailInfoRsp = doctorInfoClient.endQueryDoctorDetailInfo(baseDTO);
        if (doctorDetailInfoRsp.isSuccess()) {
            if (doctorDetailInfoRsp.getData() != null) {
                DoctorEntityInfoVO doctorEntityInfo = doctorDetailInfoRsp.getData();
                doctorInformationVo.setDoctorId(doctorEntityInfo.getId());
                doctorInformationVo.setDoctorName(doctorEntityInfo.getName());
                doctorInformationVo.setPortrait(doctorEntityInfo.getHeadPortrait());
                doctorInformationVo.setProfession(doctorEntityInfo.getProfession());
                doctorInformationVo.setDoctorIntroduce(doctorEntityInfo.getProfile()); //医生介绍
                QueryOrganDetailDTO organDetailDTO = new QueryOrganDetailDTO();
                organDetailDTO.setOrganId(doctorEntityInfo.getOrganId());
                BaseResponse<QueryOrganDetailVO> queryOrganDetailVO = hospitalNameClient.queryOrganDetail(organDetailDTO);
                if (queryOrganDetailVO.isSuccess() && queryOrganDetailVO.getData() != null) {
                    doctorInformationVo.setHospitalName(queryOrganDetailVO.getData().getOrganName());
                }

            } else {
                log.info("======医生{}信息不存在======", doctorId);
                return BaseResponse.success(null);
            }
        } else {
            log.error("=====互调云上医生,查询医生信息失败=====");
            return BaseResponse.error(IError.FEIGN_FAIL);
        }


        return BaseResponse.success(doctorInformationVo);
    }

    /**
     * Uses subscriberId as the doctor id for the remote lookup, then reads learning time from
     * learnTimeMapper. duration is the single getLearnTime value, or
     * GlobalConstant.DEFAULT_DURATION when no row exists; altogetherDuration is the formatted sum
     * of all valid rows.
     */
    @Override
    public BaseResponse<DoctorLearnTimeVo> getDoctorLearnDuration(Long subscriberId) {
        DoctorLearnTimeVo doctorLearnTimeVo = new DoctorLearnTimeVo();
        //根據醫生id獲取醫生基本信息
        BaseDTO baseDTO = new BaseDTO();
        baseDTO.setId(subscriberId.intValue());
        BaseResponse<DoctorEntityInfoVO> doctorDetailInfoRsp = doctorInfoClient.endQueryDoctorDetailInfo(baseDTO);
        if (doctorDetailInfoRsp.isSuccess()) {
            if (doctorDetailInfoRsp.getData() != null) {
                DoctorEntityInfoVO doctorEntityInfo = doctorDetailInfoRsp.getData();
                doctorLearnTimeVo.setDoctorId(doctorEntityInfo.getId());
                doctorLearnTimeVo.setDeptName(doctorEntityInfo.getHospitalDeptName());
                doctorLearnTimeVo.setDoctorName(doctorEntityInfo.getName());
                doctorLearnTimeVo.setPortrait(doctorEntityInfo.getHeadPortrait());
                doctorLearnTimeVo.setProfession(doctorEntityInfo.getProfession());
                LearnDurationDo learnDuration = learnTimeMapper.getLearnTime(subscriberId,GlobalConstant.STATUS_VALID);
                if (learnDuration == null) {
                    doctorLearnTimeVo.setDuration(GlobalConstant.DEFAULT_DURATION);
                } else {
                    doctorLearnTimeVo.setDuration(learnDuration.getDuration());
                }

                //累计参课时长
                List<LearnDurationDo> durationDoList = learnTimeMapper.getAltogetherTime(subscriberId,GlobalConstant.STATUS_VALID);
                // Each duration string is parsed with Integer.valueOf and summed; for example "30"
                // and "45" give 75, which formatTime turns into display text. A non-numeric value
                // throws NumberFormatException, and an empty list sums to 0.
                int sum = durationDoList.stream().map(LearnDurationDo::getDuration).mapToInt(Integer::valueOf).sum();
                String formatTime = ConversionTimeUtil.formatTime(sum);

                doctorLearnTimeVo.setAltogetherDuration(formatTime);

            } else {
                log.info("======医生{}信息不存在======", subscriberId);
                return BaseResponse.success(null);
            }
        } else {
            log.error("=====互调云上医生,查询医生信息失败=====");
            return BaseResponse.error(IError.FEIGN_FAIL);
        }


        return BaseResponse.success(doctorLearnTimeVo);
    }


    /**
     * Lists the subscriber's ordered courses, setting view status, takedown reason, parsed videos,
     * recorded-course progress, weekday and doctor details for each one. Remote lookups run once
     * per course, and a failed lookup leaves that course's doctor fields unset without dropping
     * the course.
     */
    @Override
    public BaseResponse<List<MyCourseVo>> selectMyCourseList(Long subscriberId) {
        List<Long> courseIds = courseOrderMapper.selectCourseListById(subscriberId, 1);
        // Returns early so the mapper is not called with an empty id array.
        if (courseIds.size() == 0) {
            return BaseResponse.success(new ArrayList<>());
        }

        // getMyCourseList takes an array, so the list is copied into one sized to match.
        Long[] ids = new Long[courseIds.size()];
        courseIds.toArray(ids);
        List<MyCourseVo> myCourseList = courseInfoMapper.getMyCourseList(ids);

        for (MyCourseVo myCourse : myCourseList) {
            // A course with status 0 shows that 0 as its view status and gets a takedown reason
            // from the management row, or a fixed fallback text when no row exists. Any other
            // status shows the course's state instead.
            if (myCourse.getStatus() != 0) {
                myCourse.setViewStatus(myCourse.getState());
            } else {
                myCourse.setViewStatus(myCourse.getStatus());
                CourseManagementEntity courseManagementEntity = courseManagementMapper.selectByCourseInfoId(myCourse.getId());
                if (courseManagementEntity == null) {
                    myCourse.setProcessReason("数据异常,没有下架信息");
                } else {
                    myCourse.setProcessReason(courseManagementEntity.getProcessReason());
                }
            }
            if (myCourse.getVideoLinks() != null && myCourse.getVideoType() == VideoConstant.RECORDING_VIDEO) {
                log.info("我的课程列表,录播或课程回放={}", myCourse.getVideoLinks());
                List<VideoModel> videoModels = VideoModelConversion.videoConversion(myCourse.getVideoLinks());
                myCourse.setVideoModelList(videoModels);
            }

            if (myCourse.getVideoType() == VideoConstant.RECORDING_VIDEO) {
                log.info("录播课程学习进度");
                // Progress for recorded courses is the learned count for this course, doctor and
                // subscriber; the log puts it beside periodNumber as the total.
                int learnedNumber = videoStudyRecordMapper.getLearnedNumber(myCourse.getId(), myCourse.getDoctorId(), subscriberId);
                myCourse.setLearnedNumber(learnedNumber);
                log.info("录播课程学习进度,课程={},学习进度={},总进度={}",myCourse.getId(), subscriberId,myCourse.getPeriodNumber());
            }

            // Weekday label derived from the opening time by DateToWeekUtil.
            String week = DateToWeekUtil.toWeek(myCourse.getOpeningTime());
            myCourse.setDateToWeek(week);
            BaseDTO baseDTO = new BaseDTO();
            baseDTO.setId(myCourse.getDoctorId().intValue());
            BaseResponse<DoctorEntityInfoVO> doctorDetailInfoRsp = doctorInfoClient.endQueryDoctorDetailInfo(baseDTO);
            if (doctorDetailInfoRsp.isSuccess()) {
                if (doctorDetailInfoRsp.getData() != null) {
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
                } else {
                    log.info("======医生{}信息不存在======", subscriberId);
                }
            } else {
                log.error("=====互调云上医生,查询医生信息失败=====", subscriberId);
            }
        }
        return BaseResponse.success(myCourseList);
    }

    /**
     * Builds the course detail view with the permission label, view status, playback end time,
     * enrolment data and doctor details. It returns the filled view only from inside the
     * doctor-found branch; every other path ends in the error log and success(null).
     */
    @Override
    public BaseResponse<CourseDetailsVo> selectCourseDetails(Long id, Long subscriberId) {
        CourseDetailsVo courseDetailsVo = courseInfoMapper.selectCourseById(id);
        if (courseDetailsVo==null){
            return BaseResponse.success(null);
        }
        if (courseDetailsVo.getVideoLinks() != null && courseDetailsVo.getVideoType() == VideoConstant.RECORDING_VIDEO) {
            List<VideoModel> videoModels = VideoModelConversion.videoConversion(courseDetailsVo.getVideoLinks());
            courseDetailsVo.setVideoModelList(videoModels);
        }

        // allMatch is true only when every permission entry equals the course's own organ id. For
        // organ 7, "7" is true and gets the hospital label, or the platform label when releasePort
        // is PATIENT_PORT. "7,9" is false and gets the platform label.
        String[] split = courseDetailsVo.getPermissionsHospital().split(",");
        boolean result = Arrays.stream(split).allMatch(courseDetailsVo.getOrganId().toString()::equals);
        if (result) {
            if(courseDetailsVo.getReleasePort().equals(VideoConstant.PATIENT_PORT)) {
                courseDetailsVo.setPermissionsHospital(DEFAULT_PERMISSIONS_PLATFORM);
            }else {
                courseDetailsVo.setPermissionsHospital(DEFAULT_PERMISSIONS_HOSPITAL);
            }
        } else {
            courseDetailsVo.setPermissionsHospital(DEFAULT_PERMISSIONS_PLATFORM);
        }

        if (courseDetailsVo.getStatus() != 0) {
            courseDetailsVo.setViewStatus(courseDetailsVo.getState());
        } else {
            courseDetailsVo.setViewStatus(courseDetailsVo.getStatus());
            CourseManagementEntity courseManagementEntity = courseManagementMapper.selectByCourseInfoId(courseDetailsVo.getId());
            if (courseManagementEntity == null) {
                courseDetailsVo.setProcessReason("数据异常,没有下架信息");
            } else {
                courseDetailsVo.setProcessReason(courseManagementEntity.getProcessReason());
            }
        }

        // realEndTime is shown only for courses in the playback state and is cleared for every
        // other state.
        if (courseDetailsVo.getState() != VideoConstant.STATE_PLAYBACK){
            courseDetailsVo.setRealEndTime(null);
        }

        int courseNumber = courseOrderMapper.selectCountNumber(id);
        courseDetailsVo.setCountNumber(courseNumber);
        // A null order list is treated the same as an empty one, so enrollStatus stays false.
        List<CourseOrderEntity> courseOrderEntity = courseOrderMapper.selectEnrollStatus(id,subscriberId);
        if (courseOrderEntity != null && courseOrderEntity.size() > 0) {
            courseDetailsVo.setEnrollStatus(true);
        }
        BaseDTO baseDTO = new BaseDTO();
        baseDTO.setId(courseDetailsVo.getDoctorId().intValue());
        BaseResponse<DoctorEntityInfoVO> doctorDetailInfo = doctorInfoClient.endQueryDoctorDetailInfo(baseDTO);
        if (doctorDetailInfo.isSuccess()) {
            if (doctorDetailInfo.getData() != null) {
                courseDetailsVo.setDoctorName(doctorDetailInfo.getData().getName());
                courseDetailsVo.setDoctorTitle(doctorDetailInfo.getData().getProfession());
                courseDetailsVo.setDoctorIntroduce(doctorDetailInfo.getData().getProfile());
                courseDetailsVo.setPortrait(doctorDetailInfo.getData().getHeadPortrait());
                QueryOrganDetailDTO organDetailDTO = new QueryOrganDetailDTO();
                organDetailDTO.setOrganId(doctorDetailInfo.getData().getOrganId());
                BaseResponse<QueryOrganDetailVO> queryOrganDetailVO = hospitalNameClient.queryOrganDetail(organDetailDTO);
                if (queryOrganDetailVO.isSuccess() && queryOrganDetailVO.getData() != null) {
                    courseDetailsVo.setDoctorHospital(queryOrganDetailVO.getData().getOrganName());
                }
                // Returning here is what separates success from failure; a missing doctor logs and
                // falls through to the shared error log and success(null) below.
                return BaseResponse.success(courseDetailsVo);
            } else {
                log.info("======医生{}信息不存在======", courseDetailsVo.getDoctorId());
            }

        }
        log.error("=====互调云上医生,查询医生信息失败=====");
        return BaseResponse.success(null);
    }

    /**
     * Collects the head portraits of the subscribers that selectSubSubscriberListById returns for
     * the course, passing it the fixed limit argument 8. Portraits follow the mapper's order, and
     * subscribers whose lookup fails are skipped, so fewer than eight may come back.
     */
    @Override
    public BaseResponse<List<String>> selectDoctorPortraitList(Long courseId) {
        List<Long> longList = courseOrderMapper.selectSubSubscriberListById(courseId, 8);
        List<String> coursePortrait = new ArrayList<>();
        for (Long doctorId : longList) {
            BaseDTO baseDTO = new BaseDTO();
            baseDTO.setId(doctorId.intValue());
            BaseResponse<DoctorEntityInfoVO> doctorDetailInfo = doctorInfoClient.endQueryDoctorDetailInfo(baseDTO);
            if (doctorDetailInfo.isSuccess()) {
                if (doctorDetailInfo.getData() != null) {
                    DoctorEntityInfoVO doctorEntityInfo = doctorDetailInfo.getData();
                    coursePortrait.add(doctorEntityInfo.getHeadPortrait());
                } else {
                    log.info("======医生{}信息不存在======", doctorId);
                }
            } else {
                log.error("=====互调云上医生,查询医生信息失败=====");
            }
        }

        return BaseResponse.success(coursePortrait);
    }

    @Override
    public BaseResponse<ShareCodeQueryRespVO> queryShareCode(ShareCodeQueryReqVO reqVO) {
        // courseId arrives as text; a non-numeric value makes Long.valueOf throw
        // NumberFormatException before any query runs.
        Long courseId = Long.valueOf(reqVO.getCourseId());
        CourseDetailsVo courseDetailsVo = courseInfoMapper.selectCourseById(courseId);
        if (courseDetailsVo == null) {
            return BaseResponse.success(null);
        }
        String shareCode = "https://cdn.lecture.example/webStatic/wechat-applets/agreements/webRedirectIndex.html?appCode=ZRYH&protocolCode=doctorAppInstall&doctorId="
                + courseDetailsVo.getDoctorId() + "&courseId=" + courseId + "&businessCode=remote_lecture";

        ShareCodeQueryRespVO respVO = new ShareCodeQueryRespVO();
        respVO.setShareCode(shareCode);
        return BaseResponse.success(respVO);
    }



    /**
     * Returns one page of the course roster: paged subscriber ids, course totals, a batch profile
     * call, then sign-in data for direct-video courses or live record data for other courses. The
     * page total comes from the paged id query, not from the number of profiles returned.
     */
    @Override
    public BaseResponse<PageResult<StatusRosterRespVO>> getStatusRosterList(StatusRosterReqVO statusRosterReqVO) {
        Integer pageNum = statusRosterReqVO.getPageNum();
        Integer pageSize = statusRosterReqVO.getPageSize();
        Long courseId = statusRosterReqVO.getCourseId();
        List<StatusRosterRespVO> respVOList = new ArrayList<>();


        // PageHelper pages only the next mapper query on this thread, so selectSubSubscriberArray
        // must stay the first query after startPage; any query inserted between them would be
        // paged instead.
        PageHelper.startPage(pageNum,pageSize);
        //获取报名医生id列表
        List<Long> longList = courseOrderMapper.selectSubSubscriberArray(courseId);
        // PageInfo is built from the paged list straight away to capture its total before the list
        // is used elsewhere.
        PageInfo<Long> pageInfo = new PageInfo<>(longList);
        //判断, 如果没有人报名 直接返回就行
        if (longList.isEmpty()){
            return BaseResponse.success(new PageResult<>());
        }

        // 获取医生个人总参课数
        Map<String,Integer> total = getCourseTotal(longList);

        List<String> stringList = longList.stream().map(Functions.toStringFunction()).collect(Collectors.toList());
        BaseResponse<List<DoctorPostRepVO>> response = doctorBaseClient.getDoctorPostByDoctorIdsIM(stringList);
        // When the remote call fails, respVOList stays empty and the method still returns a page
        // with the real total and no content.
        if (response.isSuccess()){
            if (response.getData() == null) {
                log.info("======报名医生信息查询失败,报名医生id{}======", stringList);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }
            List<DoctorPostRepVO> datas = response.getData();
            log.info("医生服务查出的学员信息,信息列表={}",datas);
            respVOList = datas.stream().map(data -> {
                StatusRosterRespVO vo = new StatusRosterRespVO();
                vo.setDoctorId(data.getId());
                vo.setName(data.getName());
                vo.setGender(data.getGender());
                vo.setProfession(data.getProfession());
                vo.setPost(data.getPost());
                // Organ and department ids are unboxed with longValue, so each profile must carry
                // both.
                vo.setOrganId(data.getOrganId().longValue());
                vo.setHospitalDeptId(data.getHospitalDeptId().longValue());
                vo.setHospitalDeptName(data.getHospitalDeptName());
                // Every returned doctor id needs an entry in total, since the count is converted
                // with toString.
                vo.setStudyCourseNumber(total.get(data.getId().toString()).toString());
                // Mobile and id number pass through CommonUtils.mobileEncrypt and idEncrypt before
                // they reach the roster view.
                String mobileEncrypt = CommonUtils.mobileEncrypt(data.getRegisterMobile());
                vo.setRegisterMobile(mobileEncrypt);
                vo.setHeadPortrait(data.getHeadPortrait());
                vo.setOrganName(data.getOrganName());
                vo.setCreditCard(data.getCreditCard());
                String encrypt = CommonUtils.idEncrypt(data.getCredNo());
                vo.setCredNo(encrypt);
                return vo;

            }).collect(Collectors.toList());
        }

        CourseInfoEntity courseInfoEntity = courseInfoMapper.selectByPrimaryKey(courseId);
        // Direct-video courses are merged with sign-in rows; every other type gets one
        // selectRecord call per roster row for entry, exit, count, duration, sign-in and finish
        // data.
        if (courseInfoEntity.getVideoType() == VideoConstant.DIRECT_VIDEO){
            List<CourseSignsEntity> signsEntityList = courseSignsMapper.getCourseSignsByCourseId(courseId);

            // 这里合并属性, merge
            respVOList = mergeList(respVOList,signsEntityList);
        }else{
            for (StatusRosterRespVO statusRosterRespVO : respVOList) {
                Long doctorId = statusRosterRespVO.getDoctorId();
                CourseLiveRecordEntity entity = courseLiveRecordService.selectRecord(courseId, doctorId);
                if (Objects.nonNull(entity)){
                    statusRosterRespVO.setIntoTime(entity.getIntoTime());
                    statusRosterRespVO.setOutTime(entity.getOutTime());
                    statusRosterRespVO.setOutCount(entity.getOutCount());
                    statusRosterRespVO.setDuration(entity.getDuration());
                    statusRosterRespVO.setLecturerCount(entity.getLecturerCount());
                    statusRosterRespVO.setCreditCount(entity.getCreditCount());
                    statusRosterRespVO.setFinishCourse(entity.getFinishCourse());
                }

            }
        }

        PageResult<StatusRosterRespVO> result = new PageResult<>();
        result.setContent(respVOList);
        result.setPageNum(pageNum);
        result.setPageSize(pageSize);
        // The page total is narrowed to int for PageResult.
        result.setTotal((int) pageInfo.getTotal());


        return BaseResponse.success(result);
    }

    /**
     * Maps each subscriber id, as a string, to its course total so the roster builders can look it
     * up by doctor id text. Ids the mapper returns no row for get no entry, and a duplicated
     * subscriber id keeps the last total read.
     */
    public Map<String,Integer> getCourseTotal(List<Long> ids){
        HashMap<String,Integer> map = new HashMap<>();
        List<CourseTotalVo> courseTotalByIds = courseOrderMapper.getCourseTotalByIds(ids);
        for (CourseTotalVo courseTotal : courseTotalByIds) {
            map.put(courseTotal.getSubscriberId().toString(),courseTotal.getCourseTotal());
        }
        log.info("个人报名课程总数获取={}",map);

        return map;
    }

    /**
     * Copies non-null start, middle and end sign values onto the matching roster entries, changing
     * those input objects. Every roster entry is kept in its original order whether or not it has
     * a sign row, so the output has the same length as respVOList.
     */
    public List<StatusRosterRespVO> mergeList(List<StatusRosterRespVO> respVOList, List<CourseSignsEntity> signsEntityList) {
        Map<String, CourseSignsEntity> map = new HashMap<>();
        List<StatusRosterRespVO> voList = new ArrayList<>();
        for (CourseSignsEntity signsEntity : signsEntityList) {
            // Sign rows without a doctor id cannot be matched and are skipped; if one doctor has
            // several rows, the later row replaces the earlier in the map.
            if (Objects.nonNull(signsEntity.getDoctorId())) {
                map.put(signsEntity.getDoctorId().toString(), signsEntity);
            }

        }
        log.info("签到信息转map{}", map);
        for (StatusRosterRespVO respVO : respVOList) {
            String doctorId = respVO.getDoctorId().toString();
            CourseSignsEntity courseSignsEntity = map.get(doctorId);
            if (courseSignsEntity == null) {
                voList.add(respVO);
            } else {
                log.info("获取的学员信息={}", JSONObject.toJSONString(courseSignsEntity));
                if (courseSignsEntity.getStartSigns() != null) {
                    respVO.setStartSigns(courseSignsEntity.getStartSigns());
                }
                if (courseSignsEntity.getMiddleSigns() != null) {
                    respVO.setMiddleSigns(courseSignsEntity.getMiddleSigns());

                }
                if (courseSignsEntity.getEndSigns() != null) {
                    respVO.setEndSigns(courseSignsEntity.getEndSigns());

                }
                voList.add(respVO);
            }
        }
        log.info("学员名单信息={}", JSONArray.toJSONString(voList));
        return voList;
    }

    /**
     * Pages management course rows, replaces each permission list with a display label, hands
     * released courses to the async updater, and fills the remaining attributes through
     * CourseInfoServiceImpl. The returned PageInfo wraps the full page, including courses the
     * release filter dropped.
     */
    @Override
    public BaseResponse<PageInfo<CourseInfoVo>> getManageCourseInfoList(ManageCourseInfoReqVO manageCourseInfoReqVO) {
        // A null or negative pageNum becomes 0 and a null or negative pageSize becomes 10; for
        // example pageNum -2 turns into 0 before startPage.
        if (Objects.isNull(manageCourseInfoReqVO.getPageNum()) || manageCourseInfoReqVO.getPageNum() < 0) {
            manageCourseInfoReqVO.setPageNum(0);
        }
        if (Objects.isNull(manageCourseInfoReqVO.getPageSize()) || manageCourseInfoReqVO.getPageSize() < 0) {
            manageCourseInfoReqVO.setPageSize(10);
        }

        long currentTime = System.currentTimeMillis();


        // startPage must directly precede getManageCourseInfoList so that this query, and no
        // other, is paged.
        PageHelper.startPage(manageCourseInfoReqVO.getPageNum(), manageCourseInfoReqVO.getPageSize());
        List<CourseInfoVo> courseInfoVoList = courseInfoMapper.getManageCourseInfoList(manageCourseInfoReqVO);
        /**
         * 共享范围显示
         */
        courseInfoVoList.forEach(course -> {

            // A null permission list becomes "", which splits to [""]. That entry never equals the
            // organ id text, so the course gets the platform label.
            String permissionsHospital = course.getPermissionsHospital();
            if (Objects.isNull(permissionsHospital)) {
                permissionsHospital = "";
            }
            String[] split = permissionsHospital.split(",");
            boolean result = Arrays.stream(split).allMatch(course.getOrganId().toString()::equals);
            if (result) {
                // Unlike selectCourseDetails, releasePort is a string here and is parsed with
                // Integer.parseInt; a non-numeric port throws NumberFormatException.
                if (Integer.parseInt(course.getReleasePort()) == VideoConstant.PATIENT_PORT) {
                    course.setPermissionsHospital(DEFAULT_PERMISSIONS_PLATFORM);
                } else {
                    course.setPermissionsHospital(DEFAULT_PERMISSIONS_HOSPITAL);
                }
            } else {
                course.setPermissionsHospital(DEFAULT_PERMISSIONS_PLATFORM);
            }

        });

        // Same release rule as selectCourseList: kept after a past timeIntervalTime when
        // regularRelease is 0, otherwise kept only when it is 1.
        List<CourseInfoVo> screenResults = courseInfoVoList.stream().filter(course -> {

            return course.getRegularRelease().equals(0) && Objects.nonNull(course.getTimeIntervalTime()) && currentTime > course.getTimeIntervalTime().getTime() ? true : course.getRegularRelease().equals(1);
        }).collect(Collectors.toList());
        log.info("筛选返回值:" + screenResults);
        // The async service takes CourseListVo, so the released rows are copied into that type
        // first.
        List<CourseListVo> courseListVoList = BeanCopyUtils.listCourseInfoVoCopyToCourseListVo(screenResults);


        updateCourseStatusThreadPool.execute(() -> {
            // The emptiness check runs inside the task, so an empty page still submits a task to
            // the pool, which then does nothing.
            if (CollectionUtils.isNotEmpty(courseListVoList)) {
                asynchronousOperationsService.asyncUpdateRegularRelease(courseListVoList);
            }

        });

        // PageInfo is built from the original page list so its totals match the paged query.
        PageInfo<CourseInfoVo> pageInfo = new PageInfo<>(courseInfoVoList);

        if (CollectionUtils.isNotEmpty(courseInfoVoList)) {

            // The static helper fills further attributes, with courseOrderMapper passed in, and
            // only runs when the page has rows.
            CourseInfoServiceImpl.attributeAssignment(courseInfoVoList, courseOrderMapper);
        }


        return BaseResponse.success(pageInfo);

    }

    /**
     * Wraps each header string in its own single-element list, giving one inner list per column in
     * mHeader order.
     */
    @Override
    public List<List<String>> getHead() {
        List<List<String>> list = new ArrayList<>();
        for (int i = 0; i < mHeader.length; i++) {
            List<String> head = new ArrayList<>();
            head.add(mHeader[i]);
            list.add(head);
        }
        return list;
    }

    /**
     * Builds unpaged export rows for every subscriber, matching mHeader. The mobile number is
     * exported as returned by the remote service, while the id number goes through idEncrypt. An
     * empty subscriber list or an empty remote body yields no rows.
     */
    @Override
    public List<List<Object>> getDataList(Long courseId) {
        List<List<Object>> list = new ArrayList<>();
        List<StatusRosterRespVO> respVOList = new ArrayList<>();
        //获取报名医生id列表
        List<Long> longList = courseOrderMapper.selectSubSubscriberArray(courseId);

        if (longList.isEmpty()){

            return list;
        }

        // 获取医生个人总参课数
        Map<String,Integer> total = getCourseTotal(longList);

        // Lists.transform returns a lazy view, so the mapping below, including any
        // checkInfoClient.verify call, runs each time an element is read. mergeList and the row
        // loop each read the view once per element.
        List<String> stringList = Lists.transform(longList, Functions.toStringFunction());
        BaseResponse<List<DoctorPostRepVO>> response = doctorBaseClient.getDoctorPostByDoctorIdsIM(stringList);
        if (response.isSuccess()){
            if (response.getData() == null) {
                log.info("======报名医生信息查询失败,报名医生id{}======", stringList);
                return list;
            }
            List<DoctorPostRepVO> datas = response.getData();
            respVOList = Lists.transform(datas,data ->{
                StatusRosterRespVO vo = new StatusRosterRespVO();
                vo.setDoctorId(data.getId());
                vo.setName(data.getName());
                vo.setProfession(data.getProfession());
                vo.setPost(data.getPost());
                vo.setOrganId(data.getOrganId().longValue());
                vo.setHospitalDeptId(data.getHospitalDeptId().longValue());
                vo.setHospitalDeptName(data.getHospitalDeptName());
                vo.setStudyCourseNumber(total.get(data.getId().toString()).toString());
                vo.setRegisterMobile(data.getRegisterMobile());
                vo.setHeadPortrait(data.getHeadPortrait());
                vo.setOrganName(data.getOrganName());
                vo.setCreditCard(data.getCreditCard());
                String encrypt = CommonUtils.idEncrypt(data.getCredNo());
                vo.setCredNo(encrypt);
                //动态获取没有数据库中没有存的gender
                if (Objects.nonNull(data.getGender())) {
                    vo.setGender(data.getGender());
                } else {
                    log.info("调用身份证和姓名校验接口获取用户真实性别信息name={}, credNo={}", data.getName(), data.getCredNo());
                    BaseResponse<CheckIdCardReqVO> idCardResponse = checkInfoClient.verify(data.getCredNo(), data.getName());
                    log.info("调用身份证和姓名校验接口获取用户真实性别信息返参idCardResponse={}", idCardResponse);
                    if (idCardResponse.isSuccess()) {
                        CheckIdCardReqVO idCardDatas = idCardResponse.getData();
                        // A sex value equal to SexEnum.WOMEN's value or description gives FEMALE;
                        // any other value, including null, gives MALE.
                        vo.setGender(SexEnum.WOMEN.getValue().equals(idCardDatas.getSex()) ||
                                SexEnum.WOMEN.getDesc().equals(idCardDatas.getSex())
                                ? GenderTypeEnum.FEMALE.getValue() : GenderTypeEnum.MALE.getValue()
                        );
                    }
                }
                return vo;
            });
        }

        CourseInfoEntity courseInfoEntity = courseInfoMapper.selectByPrimaryKey(courseId);
        // Only direct-video courses receive sign-in data, so the last three cells are null for
        // other course types.
        if (courseInfoEntity.getVideoType() == VideoConstant.DIRECT_VIDEO){
            List<CourseSignsEntity> signsEntityList = courseSignsMapper.getCourseSignsByCourseId(courseId);

            // 这里合并属性, merge
            respVOList = mergeList(respVOList,signsEntityList);
        }
        for (StatusRosterRespVO respVO : respVOList) {
            List<Object> data = new ArrayList<>();
            data.add(respVO.getName());
            String gender = null;
            if (respVO.getGender() !=null){
                // Gender code 1 is exported as 男 and any other non-null code as 女.
                gender = respVO.getGender() == 1?"男":"女";
            }
            data.add(gender);
            data.add(respVO.getProfession());
            data.add(respVO.getPost());
            data.add(respVO.getOrganName());
            data.add(respVO.getHospitalDeptName());
            data.add(respVO.getStudyCourseNumber());
            data.add(respVO.getCreditCard());
            data.add(respVO.getRegisterMobile());
            data.add(respVO.getCredNo());
            data.add(respVO.getStartSigns());
            data.add(respVO.getMiddleSigns());
            data.add(respVO.getEndSigns());

            list.add(data);
        }
        return list;
    }

    @Override
    public BaseResponse setShowIndex(Long courseId, Integer showIndex) {
        courseInfoMapper.setShowIndex(courseId, showIndex);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<List<CourseInfoVo>> getShowIndexCourse(String appCode, String organId) {
        return BaseResponse.success(courseInfoMapper.getShowIndexCourse(appCode, organId));
    }

    /**
     * Returns flag 1 when the course exists and its organ id equals HANG_TIAN_CODE; any other
     * organ, or a missing course, gives flag 2.
     */
    @Override
    public BaseResponse<GetCourseFromDTO> getCourseFrom(GetCourseFromVO getCourseFromVO) {
        GetCourseFromDTO getCourseFromDTO = new GetCourseFromDTO();
        CourseInfoEntity courseInfoEntity = courseInfoMapper.selectByPrimaryKey(getCourseFromVO.getCourseId());

        if( Objects.nonNull(courseInfoEntity) && HANG_TIAN_CODE.longValue() == courseInfoEntity.getOrganId()) {
            getCourseFromDTO.setFlag(1);
            return BaseResponse.success(getCourseFromDTO);

        }

        getCourseFromDTO.setFlag(2);
        return BaseResponse.success(getCourseFromDTO);
    }

    /**
     * Roster page like getStatusRosterList, but it resolves missing gender through checkInfoClient
     * and attaches live record data to every row regardless of video type, without merging sign-in
     * rows. The stream mapping is eager, so each verify call runs once while the list is
     * collected.
     */
    @Override
    public BaseResponse<PageResult<StatusRosterRespVO>> statusHTRoster(StatusRosterReqVO statusRosterReqVO) {
        Integer pageNum = statusRosterReqVO.getPageNum();
        Integer pageSize = statusRosterReqVO.getPageSize();
        Long courseId = statusRosterReqVO.getCourseId();
        List<StatusRosterRespVO> respVOList = new ArrayList<>();

        PageHelper.startPage(pageNum,pageSize);
        //获取报名医生id列表
        List<Long> longList = courseOrderMapper.selectSubSubscriberArray(courseId);
        // The page total is taken from the paged id list, as in getStatusRosterList.
        PageInfo<Long> pageInfo = new PageInfo<>(longList);
        //判断, 如果没有人报名 直接返回就行
        if (longList.isEmpty()){
            return BaseResponse.success(new PageResult<>());
        }

        // 获取医生个人总参课数
        Map<String,Integer> total = getCourseTotal(longList);

        List<String> stringList = longList.stream().map(Functions.toStringFunction()).collect(Collectors.toList());
        BaseResponse<List<DoctorPostRepVO>> response = doctorBaseClient.getDoctorPostByDoctorIdsIM(stringList);
        if (response.isSuccess()){
            if (response.getData() == null) {
                log.info("======报名医生信息查询失败,报名医生id{}======", stringList);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }
            List<DoctorPostRepVO> datas = response.getData();
            log.info("医生服务查出的学员信息,信息列表={}",datas);
            respVOList = datas.stream().map(data -> {
                StatusRosterRespVO vo = new StatusRosterRespVO();
                vo.setDoctorId(data.getId());
                vo.setName(data.getName());
                vo.setProfession(data.getProfession());
                vo.setPost(data.getPost());
                vo.setOrganId(data.getOrganId().longValue());
                vo.setHospitalDeptId(data.getHospitalDeptId().longValue());
                vo.setHospitalDeptName(data.getHospitalDeptName());
                vo.setStudyCourseNumber(total.get(data.getId().toString()).toString());
                String mobileEncrypt = CommonUtils.mobileEncrypt(data.getRegisterMobile());
                vo.setRegisterMobile(mobileEncrypt);
                vo.setHeadPortrait(data.getHeadPortrait());
                vo.setOrganName(data.getOrganName());
                vo.setCreditCard(data.getCreditCard());
                String encrypt = CommonUtils.idEncrypt(data.getCredNo());
                vo.setCredNo(encrypt);
                //动态获取没有数据库中没有存的gender
                if (Objects.nonNull(data.getGender())) {
                    vo.setGender(data.getGender());
                } else {
                    log.info("调用身份证和姓名校验接口获取用户真实性别信息name={}, credNo={}", data.getName(), data.getCredNo());
                    BaseResponse<CheckIdCardReqVO> idCardResponse = checkInfoClient.verify(data.getCredNo(), data.getName());
                    log.info("调用身份证和姓名校验接口获取用户真实性别信息返参idCardResponse={}", idCardResponse);
                    if (idCardResponse.isSuccess()) {
                        CheckIdCardReqVO idCardDatas = idCardResponse.getData();
                        vo.setGender(SexEnum.WOMEN.getValue().equals(idCardDatas.getSex()) ||
                                SexEnum.WOMEN.getDesc().equals(idCardDatas.getSex())
                                ? GenderTypeEnum.FEMALE.getValue() : GenderTypeEnum.MALE.getValue()
                        );
                    }
                }
                return vo;

            }).collect(Collectors.toList());
        }

        // One selectRecord call per roster row; rows without a record keep their time and count
        // fields unset.
        for (StatusRosterRespVO statusRosterRespVO : respVOList) {
            Long doctorId = statusRosterRespVO.getDoctorId();
            CourseLiveRecordEntity entity = courseLiveRecordService.selectRecord(courseId, doctorId);
            if (Objects.nonNull(entity)){
                statusRosterRespVO.setIntoTime(entity.getIntoTime());
                statusRosterRespVO.setOutTime(entity.getOutTime());
                statusRosterRespVO.setOutCount(entity.getOutCount());
                statusRosterRespVO.setDuration(entity.getDuration());
                statusRosterRespVO.setLecturerCount(entity.getLecturerCount());
                statusRosterRespVO.setCreditCount(entity.getCreditCount());
                statusRosterRespVO.setFinishCourse(entity.getFinishCourse());
            }

        }

        PageResult<StatusRosterRespVO> result = new PageResult<>();
        result.setContent(respVOList);
        result.setPageNum(pageNum);
        result.setPageSize(pageSize);
        result.setTotal((int) pageInfo.getTotal());


        return BaseResponse.success(result);
    }

    /**
     * Header list for getHTDataList, one single-element list per mHTHeader column.
     */
    @Override
    public List<List<String>> getHTHead() {
        List<List<String>> list = new ArrayList<>();
        for (int i = 0; i < mHTHeader.length; i++) {
            List<String> head = new ArrayList<>();
            head.add(mHTHeader[i]);
            list.add(head);
        }
        return list;
    }

    /**
     * Unpaged export matching mHTHeader: ten profile cells with a masked mobile and id number,
     * followed by six live record cells when a record exists. No sign-in merge happens here.
     */
    @Override
    public List<List<Object>> getHTDataList(Long courseId) {
        List<List<Object>> list = new ArrayList<>();
        List<StatusRosterRespVO> respVOList = new ArrayList<>();
        //获取报名医生id列表
        List<Long> longList = courseOrderMapper.selectSubSubscriberArray(courseId);

        if (longList.isEmpty()){

            return list;
        }

        // 获取医生个人总参课数
        Map<String,Integer> total = getCourseTotal(longList);

        List<String> stringList = Lists.transform(longList, Functions.toStringFunction());
        BaseResponse<List<DoctorPostRepVO>> response = doctorBaseClient.getDoctorPostByDoctorIdsIM(stringList);
        if (response.isSuccess()){
            if (response.getData() == null) {
                log.info("======报名医生信息查询失败,报名医生id{}======", stringList);
                return list;
            }
            List<DoctorPostRepVO> datas = response.getData();
            respVOList = Lists.transform(datas,data ->{
                StatusRosterRespVO vo = new StatusRosterRespVO();
                vo.setDoctorId(data.getId());
                vo.setName(data.getName());
                vo.setProfession(data.getProfession());
                vo.setPost(data.getPost());
                vo.setOrganId(data.getOrganId().longValue());
                vo.setHospitalDeptId(data.getHospitalDeptId().longValue());
                vo.setHospitalDeptName(data.getHospitalDeptName());
                vo.setStudyCourseNumber(total.get(data.getId().toString()).toString());
                String mobileEncrypt = CommonUtils.mobileEncrypt(data.getRegisterMobile());
                vo.setRegisterMobile(mobileEncrypt);
                vo.setHeadPortrait(data.getHeadPortrait());
                vo.setOrganName(data.getOrganName());
                vo.setCreditCard(data.getCreditCard());
                String encrypt = CommonUtils.idEncrypt(data.getCredNo());
                vo.setCredNo(encrypt);
                //动态获取没有数据库中没有存的gender
                if (Objects.nonNull(data.getGender())) {
                    vo.setGender(data.getGender());
                } else {
                    log.info("调用身份证和姓名校验接口获取用户真实性别信息name={}, credNo={}", data.getName(), data.getCredNo());
                    BaseResponse<CheckIdCardReqVO> idCardResponse = checkInfoClient.verify(data.getCredNo(), data.getName());
                    log.info("调用身份证和姓名校验接口获取用户真实性别信息返参idCardResponse={}", idCardResponse);
                    if (idCardResponse.isSuccess()) {
                        CheckIdCardReqVO idCardDatas = idCardResponse.getData();
                        vo.setGender(SexEnum.WOMEN.getValue().equals(idCardDatas.getSex()) ||
                                SexEnum.WOMEN.getDesc().equals(idCardDatas.getSex())
                                ? GenderTypeEnum.FEMALE.getValue() : GenderTypeEnum.MALE.getValue()
                        );
                    }
                }
                return vo;
            });
        }

        for (StatusRosterRespVO respVO : respVOList) {
            List<Object> data = new ArrayList<>();
            data.add(respVO.getName());
            String gender = null;
            if (respVO.getGender() !=null){
                gender = respVO.getGender() == 1?"男":"女";
            }
            data.add(gender);
            data.add(respVO.getProfession());
            data.add(respVO.getPost());
            data.add(respVO.getOrganName());
            data.add(respVO.getHospitalDeptName());
            data.add(respVO.getStudyCourseNumber());
            data.add(respVO.getCreditCard());
            data.add(respVO.getRegisterMobile());
            data.add(respVO.getCredNo());
            Long doctorId = respVO.getDoctorId();
            CourseLiveRecordEntity entity = courseLiveRecordService.selectRecord(courseId, doctorId);
            // When there is no record, the row ends after the id number and is shorter than the
            // header.
            if (Objects.nonNull(entity)){
                data.add(entity.getIntoTime());
                data.add(entity.getOutTime());
                data.add(entity.getOutCount());
                data.add(entity.getDuration());
                data.add(entity.getLecturerCount());
                data.add(entity.getCreditCount());



            }

            list.add(data);
        }
        return list;
    }

    /**
     * Same assembly as selectDoctorCourseDetailsById except for the final evaluation check, which
     * first maps the subscriber id to a doctor user id.
     */
    @Override
    public BaseResponse<DoctorCourseDetailsVo> selectHTDoctorCourseDetailsById(Long id,Long subscriberId) {
        DoctorCourseDetailsVo doctorCourseDetails = courseInfoMapper.selectCourseDetailsById(id);
        if (doctorCourseDetails == null) {
            return BaseResponse.success(null);
        }
        String shareCode = "https://cdn.lecture.example/webStatic/wechat-applets/agreements/webRedirectIndex.html?appCode=ZRYH&protocolCode=doctorAppInstall&doctorId="
                + doctorCourseDetails.getDoctorId() + "&courseId=" + doctorCourseDetails.getId()
                + "&businessCode=remote_lecture";
        doctorCourseDetails.setShareCode(shareCode);
        if (doctorCourseDetails.getVideoLinks() != null && doctorCourseDetails.getVideoType() == VideoConstant.RECORDING_VIDEO) {
            List<VideoModel> videoModels = VideoModelConversion.videoConversion(doctorCourseDetails.getVideoLinks());
            doctorCourseDetails.setVideoModelList(videoModels);
        }

        //加入课程实际时长
        if(StringUtils.isNotEmpty(doctorCourseDetails.getActualDuration())){
            doctorCourseDetails.setActualDuration(doctorCourseDetails.getActualDuration());
        }

        BaseDTO baseDTO = new BaseDTO();
        baseDTO.setId(doctorCourseDetails.getDoctorId().intValue());
        BaseResponse<DoctorEntityInfoVO> doctorDetailInfoRsp = doctorInfoClient.endQueryDoctorDetailInfo(baseDTO);
        if (doctorDetailInfoRsp.isSuccess() && doctorDetailInfoRsp.getData() != null) {

            doctorCourseDetails.setDoctorName(doctorDetailInfoRsp.getData().getName());
            doctorCourseDetails.setPortrait(doctorDetailInfoRsp.getData().getHeadPortrait());
            doctorCourseDetails.setDoctorTitle(doctorDetailInfoRsp.getData().getProfession());
            doctorCourseDetails.setDeptName(doctorDetailInfoRsp.getData().getHospitalDeptName());
            doctorCourseDetails.setDoctorIntroduce(doctorDetailInfoRsp.getData().getProfile()); //医生介绍
            QueryOrganDetailDTO organDetailDTO = new QueryOrganDetailDTO();
            organDetailDTO.setOrganId(doctorDetailInfoRsp.getData().getOrganId());
            BaseResponse<QueryOrganDetailVO> queryOrganDetailVO = hospitalNameClient.queryOrganDetail(organDetailDTO);
            if (queryOrganDetailVO.isSuccess() && queryOrganDetailVO.getData() != null) {
                doctorCourseDetails.setDoctorHospital(queryOrganDetailVO.getData().getOrganName());
            }
            int countNumber = courseOrderMapper.selectCountNumber(doctorCourseDetails.getId());
            doctorCourseDetails.setCountNumber(countNumber);

            List<CourseOrderEntity> courseOrderEntity = courseOrderMapper.selectEnrollStatus(id,subscriberId);
            if (CollectionUtils.isNotEmpty(courseOrderEntity)) {
                doctorCourseDetails.setEnrollStatus(true);
            }
            CourseOrderSubVO orderSub = courseOrderMapper.getCourseOrderSubInfo(subscriberId);
            if (Objects.nonNull(orderSub)) {
                doctorCourseDetails.setOrderSubInfo(orderSub);
            }


            CourseEvaluatePageVO pageVO = new CourseEvaluatePageVO(id,1,3);
            BaseResponse<CourseEvaluateRspVO> baseResponse = courseEvaluateService.listCourseEvaluate(pageVO);
            CourseEvaluateRspVO evaluateRspVO = baseResponse.getData();
            doctorCourseDetails.setEvaluateRspVO(evaluateRspVO);
            // The subscriber id is translated through courseEvaluateMapper before counting
            // evaluations, so the count is matched against a different id than the order lookups
            // above use.
            Long doctorUserId = getDoctorUserId(subscriberId);
            doctorCourseDetails.setEvaluated(hasMyEvaluate(id,doctorUserId));

        } else {
            log.info("======医生{}信息不存在======", doctorCourseDetails.getDoctorId());
            return BaseResponse.success(null);
        }


        String format = DateUtil.format(doctorCourseDetails.getOpeningTime(), EndTimeUtil.FORMAT_SECOND);
        doctorCourseDetails.setStartClassTime(format);
        return BaseResponse.success(doctorCourseDetails);

    }

    /**
     * Header list for getLDataList, one single-element list per mLHeader column.
     */
    @Override
    public List<List<String>> getLHead() {
        List<List<String>> list = new ArrayList<>();
        for (int i = 0; i < mLHeader.length; i++) {
            List<String> head = new ArrayList<>();
            head.add(mLHeader[i]);
            list.add(head);
        }
        return list;
    }

    /**
     * Unpaged export matching mLHeader: ten profile cells, then, for courses whose appCode is not
     * HYT and that have a record, entry, exit, count, duration and a finish label. The mobile
     * number is exported as returned, and gender falls back to id-card verification as in
     * getDataList.
     */
    @Override
    public List<List<Object>> getLDataList(Long courseId) {
        List<List<Object>> list = new ArrayList<>();
        List<StatusRosterRespVO> respVOList = new ArrayList<>();
        //获取报名医生id列表
        List<Long> longList = courseOrderMapper.selectSubSubscriberArray(courseId);

        if (longList.isEmpty()){

            return list;
        }

        // 获取医生个人总参课数
        Map<String,Integer> total = getCourseTotal(longList);

        List<String> stringList = Lists.transform(longList, Functions.toStringFunction());
        BaseResponse<List<DoctorPostRepVO>> response = doctorBaseClient.getDoctorPostByDoctorIdsIM(stringList);
        if (response.isSuccess()){
            if (response.getData() == null) {
                log.info("======报名医生信息查询失败,报名医生id{}======", stringList);
                return list;
            }
            List<DoctorPostRepVO> datas = response.getData();
            respVOList = Lists.transform(datas,data ->{
                StatusRosterRespVO vo = new StatusRosterRespVO();
                vo.setDoctorId(data.getId());
                vo.setName(data.getName());
                vo.setProfession(data.getProfession());
                vo.setPost(data.getPost());
                vo.setOrganId(data.getOrganId().longValue());
                vo.setHospitalDeptId(data.getHospitalDeptId().longValue());
                vo.setHospitalDeptName(data.getHospitalDeptName());
                vo.setStudyCourseNumber(total.get(data.getId().toString()).toString());
                vo.setRegisterMobile(data.getRegisterMobile());
                vo.setHeadPortrait(data.getHeadPortrait());
                vo.setOrganName(data.getOrganName());
                vo.setCreditCard(data.getCreditCard());
                String encrypt = CommonUtils.idEncrypt(data.getCredNo());
                vo.setCredNo(encrypt);
                //动态获取没有数据库中没有存的gender
                if (Objects.nonNull(data.getGender())) {
                    vo.setGender(data.getGender());
                } else {
                    log.info("调用身份证和姓名校验接口获取用户真实性别信息name={}, credNo={}", data.getName(), data.getCredNo());
                    BaseResponse<CheckIdCardReqVO> idCardResponse = checkInfoClient.verify(data.getCredNo(), data.getName());
                    log.info("调用身份证和姓名校验接口获取用户真实性别信息返参idCardResponse={}", idCardResponse);
                    if (idCardResponse.isSuccess()) {
                        CheckIdCardReqVO idCardDatas = idCardResponse.getData();
                        vo.setGender(SexEnum.WOMEN.getValue().equals(idCardDatas.getSex()) ||
                                SexEnum.WOMEN.getDesc().equals(idCardDatas.getSex())
                                ? GenderTypeEnum.FEMALE.getValue() : GenderTypeEnum.MALE.getValue()
                        );
                    }
                }
                return vo;
            });
        }

        CourseInfoEntity courseInfoEntity = courseInfoMapper.selectByPrimaryKey(courseId);
        // Sign-in rows are merged for direct-video courses, but the cells built below do not
        // include sign values.
        if (courseInfoEntity.getVideoType() == VideoConstant.DIRECT_VIDEO){
            List<CourseSignsEntity> signsEntityList = courseSignsMapper.getCourseSignsByCourseId(courseId);

            // 这里合并属性, merge
            respVOList = mergeList(respVOList,signsEntityList);
        }


        for (StatusRosterRespVO respVO : respVOList) {
            List<Object> data = new ArrayList<>();
            data.add(respVO.getName());
            String gender = null;
            if (respVO.getGender() !=null){
                gender = respVO.getGender() == 1?"男":"女";
            }
            data.add(gender);
            data.add(respVO.getProfession());
            data.add(respVO.getPost());
            data.add(respVO.getOrganName());
            data.add(respVO.getHospitalDeptName());
            data.add(respVO.getStudyCourseNumber());
            data.add(respVO.getCreditCard());
            data.add(respVO.getRegisterMobile());
            data.add(respVO.getCredNo());
            // HYT 课程不导出观看记录
            if (!GlobalConstant.HYT.equals(courseInfoEntity.getAppCode())){
                Long doctorId = respVO.getDoctorId();
                CourseLiveRecordEntity entity = courseLiveRecordService.selectRecord(courseId, doctorId);
                if (Objects.nonNull(entity)){
                    data.add(entity.getIntoTime());
                    data.add(entity.getOutTime());
                    data.add(entity.getOutCount());
                    data.add(entity.getDuration());
                    // A null finish value still adds a null cell, so a row with a record keeps the
                    // full fifteen columns.
                    if (Objects.nonNull(entity.getFinishCourse())){
                        // Only the NO_FINISH value gets its label; any other non-null value is
                        // labelled FINISH.
                        if (FinishCourseEnum.NO_FINISH.getValue() == entity.getFinishCourse()) {
                            data.add(FinishCourseEnum.NO_FINISH.getDesc());
                        } else {
                            data.add(FinishCourseEnum.FINISH.getDesc());
                        }
                    }else{
                        data.add(null);
                    }
                }
            }
            list.add(data);
        }
        return list;
    }

    /**
     * Dispatches recorded-course tracking by status: ENTRY runs entryCourse and EXIT runs
     * exitCourse. Any other status does nothing and still returns success.
     */
    @Override
    public BaseResponse videoCourseRecord(VideoCourseRecordReqVO videoCourseRecordReqVO) throws Exception {
        Integer playStatus = videoCourseRecordReqVO.getStatus();
        if (RecordCourseStatusEnum.ENTRY.getValue() == playStatus) {
            entryCourse(videoCourseRecordReqVO);
        } else if (RecordCourseStatusEnum.EXIT.getValue() == playStatus) {
            exitCourse(videoCourseRecordReqVO);
        }
        return BaseResponse.success();

    }

    /**
     * Returns the same columns as getLHead, built from mLHeader, to head the getMLDataList export.
     */
    @Override
    public List<List<String>> getMLHead() {
        List<List<String>> list = new ArrayList<>();
        for (int i = 0; i < mLHeader.length; i++) {
            List<String> head = new ArrayList<>();
            head.add(mLHeader[i]);
            list.add(head);
        }
        return list;
    }

    /**
     * Builds the same rows as getLDataList: profile cells, plus record cells and a finish label
     * for non-HYT courses that have a record.
     */
    @Override
    public List<List<Object>> getMLDataList(Long courseId) {
        List<List<Object>> list = new ArrayList<>();
        List<StatusRosterRespVO> respVOList = new ArrayList<>();
        //获取报名医生id列表
        List<Long> longList = courseOrderMapper.selectSubSubscriberArray(courseId);

        if (longList.isEmpty()){

            return list;
        }

        // 获取医生个人总参课数
        Map<String,Integer> total = getCourseTotal(longList);

        List<String> stringList = Lists.transform(longList, Functions.toStringFunction());
        BaseResponse<List<DoctorPostRepVO>> response = doctorBaseClient.getDoctorPostByDoctorIdsIM(stringList);
        if (response.isSuccess()){
            if (response.getData() == null) {
                log.info("======报名医生信息查询失败,报名医生id{}======", stringList);
                return list;
            }
            List<DoctorPostRepVO> datas = response.getData();
            respVOList = Lists.transform(datas,data ->{
                StatusRosterRespVO vo = new StatusRosterRespVO();
                vo.setDoctorId(data.getId());
                vo.setName(data.getName());
                vo.setProfession(data.getProfession());
                vo.setPost(data.getPost());
                vo.setOrganId(data.getOrganId().longValue());
                vo.setHospitalDeptId(data.getHospitalDeptId().longValue());
                vo.setHospitalDeptName(data.getHospitalDeptName());
                vo.setStudyCourseNumber(total.get(data.getId().toString()).toString());
                vo.setRegisterMobile(data.getRegisterMobile());
                vo.setHeadPortrait(data.getHeadPortrait());
                vo.setOrganName(data.getOrganName());
                vo.setCreditCard(data.getCreditCard());
                String encrypt = CommonUtils.idEncrypt(data.getCredNo());
                vo.setCredNo(encrypt);
                //动态获取没有数据库中没有存的gender
                if (Objects.nonNull(data.getGender())) {
                    vo.setGender(data.getGender());
                } else {
                    log.info("调用身份证和姓名校验接口获取用户真实性别信息name={}, credNo={}", data.getName(), data.getCredNo());
                    BaseResponse<CheckIdCardReqVO> idCardResponse = checkInfoClient.verify(data.getCredNo(), data.getName());
                    log.info("调用身份证和姓名校验接口获取用户真实性别信息返参idCardResponse={}", idCardResponse);
                    if (idCardResponse.isSuccess()) {
                        CheckIdCardReqVO idCardDatas = idCardResponse.getData();
                        vo.setGender(SexEnum.WOMEN.getValue().equals(idCardDatas.getSex()) ||
                                SexEnum.WOMEN.getDesc().equals(idCardDatas.getSex())
                                ? GenderTypeEnum.FEMALE.getValue() : GenderTypeEnum.MALE.getValue()
                        );
                    }
                }
                return vo;
            });
        }

        CourseInfoEntity courseInfoEntity = courseInfoMapper.selectByPrimaryKey(courseId);
        if (courseInfoEntity.getVideoType() == VideoConstant.DIRECT_VIDEO){
            List<CourseSignsEntity> signsEntityList = courseSignsMapper.getCourseSignsByCourseId(courseId);

            // 这里合并属性, merge
            respVOList = mergeList(respVOList,signsEntityList);
        }


        for (StatusRosterRespVO respVO : respVOList) {
            List<Object> data = new ArrayList<>();
            data.add(respVO.getName());
            String gender = null;
            if (respVO.getGender() !=null){
                gender = respVO.getGender() == 1?"男":"女";
            }
            data.add(gender);
            data.add(respVO.getProfession());
            data.add(respVO.getPost());
            data.add(respVO.getOrganName());
            data.add(respVO.getHospitalDeptName());
            data.add(respVO.getStudyCourseNumber());
            data.add(respVO.getCreditCard());
            data.add(respVO.getRegisterMobile());
            data.add(respVO.getCredNo());
            // HYT 课程不导出观看记录
            if (!GlobalConstant.HYT.equals(courseInfoEntity.getAppCode())){
                Long doctorId = respVO.getDoctorId();
                CourseLiveRecordEntity entity = courseLiveRecordService.selectRecord(courseId, doctorId);
                if (Objects.nonNull(entity)){
                    data.add(entity.getIntoTime());
                    data.add(entity.getOutTime());
                    data.add(entity.getOutCount());
                    data.add(entity.getDuration());
                    if (Objects.nonNull(entity.getFinishCourse())){
                        if (FinishCourseEnum.NO_FINISH.getValue() == entity.getFinishCourse()) {
                            data.add(FinishCourseEnum.NO_FINISH.getDesc());
                        } else {
                            data.add(FinishCourseEnum.FINISH.getDesc());
                        }
                    }else{
                        data.add(null);
                    }
                }
            }
            list.add(data);
        }

        return list;
    }

    /**
     * Profile-only header built from mHHeader, ten single-element lists.
     */
    @Override
    public List<List<String>> getHTLHead() {
        List<List<String>> list = new ArrayList<>();
        for (int i = 0; i < mHHeader.length; i++) {
            List<String> head = new ArrayList<>();
            head.add(mHHeader[i]);
            list.add(head);
        }
        return list;
    }



    /**
     * 进入课程处理逻辑
     * 1.使用课程id和医生id唯一确定直播课程记录表，进入一次+1
     * 2.记录每次进入时间到redis
     * @param videoCourseRecordReqVO
     */
    private void entryCourse(VideoCourseRecordReqVO videoCourseRecordReqVO) {
        // Both ids come straight from the request; together they identify one record row and one
        // Redis key.
        Long courseId = videoCourseRecordReqVO.getCourseId();
        Long doctorId = videoCourseRecordReqVO.getDoctorId();

        // Stored with EndTimeUtil.FORMAT, the same pattern exitCourse uses to parse it back, so
        // the two must stay in step.
        String curDateStr = DateUtil.format(new Date(), EndTimeUtil.FORMAT);

        CourseLiveRecordEntity courseLiveRecordEntity = courseLiveRecordMapper.selectOneById(courseId, doctorId);
        log.info("======查询录播记录信息{}======", courseLiveRecordEntity);
        // The first entry inserts a row with intoTime, the default out count and a zero duration
        // with its unit suffix. Later entries keep the original intoTime and only raise outCount,
        // stored as text, by one: "2" becomes "3".
        if (Objects.isNull(courseLiveRecordEntity)) {
            CourseLiveRecordEntity entity = new CourseLiveRecordEntity();
            entity.setCourseId(videoCourseRecordReqVO.getCourseId());
            entity.setDoctorId(videoCourseRecordReqVO.getDoctorId());
            entity.setIntoTime(curDateStr);
            entity.setOutCount(GlobalConstant.DEFAULT_OUT_COUNT);
            entity.setDuration(GlobalConstant.DEFAULT_DURATION + GlobalConstant.DEFAULT_UNIT);
            courseLiveRecordMapper.insertRecordEntity(entity);
        } else {
            CourseLiveRecordEntity entity = new CourseLiveRecordEntity();
            entity.setCourseId(videoCourseRecordReqVO.getCourseId());
            entity.setDoctorId(videoCourseRecordReqVO.getDoctorId());
            entity.setOutCount(String.valueOf(Integer.valueOf(courseLiveRecordEntity.getOutCount()) + 1));
            courseLiveRecordMapper.updateEntity(entity);
        }

        // Key example: course 15 and doctor 42 give "15-42-" followed by ENTRY's display value.
        // set overwrites any earlier time, so entering twice without exiting restarts the timing
        // from the second entry.
        String entryKey = courseId + "-" + doctorId + "-" + RecordCourseStatusEnum.ENTRY.getDispValue();
        jedisCluster.set(entryKey,curDateStr);

    }

    /**
     * 退出课程处理逻辑
     * 1.记录每次退出时间
     * 2.将参加课程时间添加到上次时间，更新到表中
     * @param videoCourseRecordReqVO
     */
    private void exitCourse(VideoCourseRecordReqVO videoCourseRecordReqVO) throws Exception {
        // Rebuilds the same key entryCourse wrote; without a stored entry time no duration is
        // recorded.
        Long courseId = videoCourseRecordReqVO.getCourseId();
        Long doctorId = videoCourseRecordReqVO.getDoctorId();
        String entryKey = courseId + "-" + doctorId + "-" + RecordCourseStatusEnum.ENTRY.getDispValue();
        if(jedisCluster.exists(entryKey)) {
            String entryDateStr = jedisCluster.get(entryKey);
            log.info("======获取记录的录播开始时间entryDateStr={}======", entryDateStr);
            if (Objects.nonNull(entryDateStr)) {

                // The current time is formatted and re-parsed so both dates carry exactly the
                // precision of the stored string.
                String curDateStr = DateUtil.format(new Date(), EndTimeUtil.FORMAT);
                SimpleDateFormat format = new SimpleDateFormat(EndTimeUtil.FORMAT);
                Date curDate = format.parse(curDateStr);
                Date entryDate = format.parse(entryDateStr);

                // Duration is added only when CurrentTimeCompareUtil.currentTimeCompare(entryDate,
                // curDate) returns false.
                if (!CurrentTimeCompareUtil.currentTimeCompare(entryDate, curDate)) {
                    // Whole minutes, truncated: 299,000 ms gives 4.
                    Long diffMin = (curDate.getTime() - entryDate.getTime()) / 1000 / 60;

                    CourseLiveRecordEntity entity = new CourseLiveRecordEntity();
                    entity.setCourseId(videoCourseRecordReqVO.getCourseId());
                    entity.setDoctorId(videoCourseRecordReqVO.getDoctorId());
                    entity.setOutTime(curDateStr);

                    CourseLiveRecordEntity courseLiveRecordEntity = courseLiveRecordMapper.selectOneById(courseId, doctorId);
                    log.info("======获取录播记录表courseLiveRecordEntity={}======", courseLiveRecordEntity);
                    Long duration = 0L;
                    if (Objects.nonNull(courseLiveRecordEntity)) {
                        if (Objects.nonNull(courseLiveRecordEntity.getDuration())) {
                            String durationStr = courseLiveRecordEntity.getDuration();
                            // The stored duration must contain DEFAULT_UNIT; the text before it is
                            // parsed and added. A stored value of 12 plus the unit, with a
                            // 4-minute session, gives 16.
                            duration = diffMin + Long.valueOf(durationStr.substring(0, durationStr.indexOf(GlobalConstant.DEFAULT_UNIT)));
                        } else {
                            duration = diffMin;
                        }
                    } else {
                        duration = diffMin;
                    }
                    entity.setDuration(String.valueOf(duration)+GlobalConstant.DEFAULT_UNIT);
                    CourseInfoEntity courseInfoEntity = courseInfoMapper.selectByPrimaryKey(courseId);
                    log.info("======获取录播课程详情信息courseInfoEntity={}======", courseInfoEntity);
                    if (Objects.nonNull(courseInfoEntity)) {
                        if (StringUtils.isNotEmpty(courseInfoEntity.getDuration())) {
                            // The course's duration text is parsed as a number of minutes to
                            // compare with the running total: with 30, a total of 31 is marked
                            // FINISH and 29 NO_FINISH. An empty course duration leaves the finish
                            // flag unset.
                            if (duration >= Long.valueOf(courseInfoEntity.getDuration())) {
                                entity.setFinishCourse(FinishCourseEnum.FINISH.getValue());
                            } else {
                                entity.setFinishCourse(FinishCourseEnum.NO_FINISH.getValue());
                            }

                        }
                    }

                    // The update writes outTime, the new duration and, where set, the finish flag
                    // for this course and doctor.
                    courseLiveRecordMapper.updateEntity(entity);
                }
            }
        }
        // The key is deleted on every exit call, whether or not a duration was written, so a
        // second exit without a new entry adds nothing.
        jedisCluster.del(entryKey);
    }

    /**
     * Maps a subscriber id to the id that evaluation rows are keyed by.
     */
    private Long getDoctorUserId(Long subscriberId) {
        return courseEvaluateMapper.getDoctorUserId(subscriberId);
    }

    /**
     * True when the mapper counts at least one evaluation for this course and id, false for zero.
     */
    private boolean hasMyEvaluate(Long id, Long subscriberId){
        int evaluateNum = courseEvaluateMapper.getMyCourseEvaluateNum(id,subscriberId);
        boolean evaluate = false;
        if (evaluateNum > 0){
            evaluate = true;
        }
        return evaluate;
    }
}
