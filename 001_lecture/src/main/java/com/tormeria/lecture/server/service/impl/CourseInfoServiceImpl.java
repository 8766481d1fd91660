/*
 * Runs the lecture course lifecycle: creating a course with its IM room and viewing permissions,
 * listing and enriching courses for doctors and managers, taking courses down with notifications,
 * recording live start and end, and storing recorded video links from a callback. Most methods
 * load a course through CourseInfoMapper, change the entity, write it back, and wrap the outcome
 * in a BaseResponse instead of throwing. Shared helpers are reused across the listing methods:
 * VideoModelConversion splits recorded video links, and CourseOrderMapper counts subscribers. Live
 * courses follow a set order: saveCourseInfo creates the room, updateRealOpeningTimeById stores
 * the real start, and updateCourseOverIntroduce uses that start to compute duration and destroy
 * the group. The status field marks a taken-down course with 0, and the state field holds the
 * video stage shown to viewers.
 */
package com.tormeria.lecture.server.service.impl;

import com.doctor.basedata.api.vo.UcAppCodeHospitalInfoVO;
import com.doctoruser.api.pojo.base.vo.OrganizationVo;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;
import com.tormeria.lecture.common.constant.VideoConstant;
import com.tormeria.lecture.common.dto.CreateRoomReqDTO;
import com.tormeria.lecture.common.dto.SaveVideoLinksDTO;
import com.tormeria.lecture.common.query.CourseManagementQuery;
import com.tormeria.lecture.common.query.courseInfo.AddCourseInfoQuery;
import com.tormeria.lecture.common.query.courseInfo.CompareTimeQuery;
import com.tormeria.lecture.common.query.courseInfo.CourseOverQuery;
import com.tormeria.lecture.common.query.courseInfo.ManageCourseQuery;
import com.tormeria.lecture.common.query.courseInfo.UpdateCourseInfoQuery;
import com.tormeria.lecture.common.query.courseInfo.UpdateRealOpeningTimeQuery;
import com.tormeria.lecture.common.vo.CourseInfoVo;
import com.tormeria.lecture.common.vo.CourseListVo;
import com.tormeria.lecture.common.vo.DetectionTimeVo;
import com.tormeria.lecture.common.vo.DoctorCourseVo;
import com.tormeria.lecture.common.vo.GetGroupIdVo;
import com.tormeria.lecture.common.vo.ImGroupUser;
import com.tormeria.lecture.common.vo.OpenCourseInfoVo;
import com.tormeria.lecture.common.vo.OtherCourseVo;
import com.tormeria.lecture.common.vo.VideoModel;
import com.tormeria.lecture.server.client.HospitalInfoClient;
import com.tormeria.lecture.server.consultation.CreateRoom;
import com.tormeria.lecture.server.consultation.DestroyRoom;
import com.tormeria.lecture.server.consultation.HttpSend;
import com.tormeria.lecture.server.consultation.VideoModelConversion;
import com.tormeria.lecture.server.dao.CourseInfoMapper;
import com.tormeria.lecture.server.dao.CourseManagementMapper;
import com.tormeria.lecture.server.dao.CourseOrderMapper;
import com.tormeria.lecture.server.dao.CoursePermissionsMapper;
import com.tormeria.lecture.server.model.CourseInfoEntity;
import com.tormeria.lecture.server.model.CourseManagementEntity;
import com.tormeria.lecture.server.model.CourseOrderEntity;
import com.tormeria.lecture.server.model.CoursePermissionsEntity;
import com.tormeria.lecture.server.service.AsynchronousOperationsService;
import com.tormeria.lecture.server.service.CourseInfoService;
import com.tormeria.lecture.server.service.CourseSignsService;
import com.tormeria.lecture.server.service.CourseSubscriptionService;
import com.tormeria.lecture.server.util.CurrentTimeCompareUtil;
import com.tormeria.lecture.server.util.EndTimeUtil;
import com.tormeria.lecture.server.util.UUIDUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.lordeza.im.pojo.vo.IMCreateGroupRspVO;
import com.lordeza.im.pojo.vo.IMQueryUserLoginRspVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class CourseInfoServiceImpl implements CourseInfoService {

    private static final Logger log = LoggerFactory.getLogger(CourseInfoServiceImpl.class);


    /**
     * Separator between the two parts of the sdkAccount string in getImAccount. Because "*" is a
     * regex metacharacter, it is passed through Pattern.quote before splitting.
     */
    private static final String SPLIT = "*";

    @Resource
    private CourseInfoMapper courseInfoMapper;

    @Resource
    private CourseManagementMapper courseManagementMapper;

    @Resource
    private CourseOrderMapper courseOrderMapper;

    @Resource
    private CoursePermissionsMapper coursePermissionsMapper;

    @Resource
    private CourseSignsService courseSignsService;

    @Resource
    private HttpSend httpSend;

    @Resource
    private CreateRoom createRoom;

    @Resource
    private AsynchronousOperationsService asynchronousOperationsService;

    /**
     * Executor that selectDoctorCourseAll uses to run the regular-release update off the request
     * thread.
     */
    @Resource
    private ThreadPoolTaskExecutor updateCourseStatusThreadPool;

    /**
     * Remote client that permissionsOrganIdToDealWith uses to expand hospital codes into
     * organisation ids.
     */
    @Resource
    private HospitalInfoClient ucHospitalInfoApi;

    @Resource
    private DestroyRoom destroyRoom;

    @Resource
    private CourseSubscriptionService courseSubscriptionService;

    /**
     * 保存课程信息
     *
     * @param addCourseInfoQuery
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<GetGroupIdVo> saveCourseInfo(AddCourseInfoQuery addCourseInfoQuery) {
        // Fields with matching names are copied from the query first, and the explicit setters
        // below then override selected values such as openingTime, state and endTime.
        CourseInfoEntity courseInfoEntity = new CourseInfoEntity();
        BeanUtils.copyProperties(addCourseInfoQuery, courseInfoEntity);
        // This uuid ties the course row to its IM room through createRoomReqDTO, and it is the key
        // used to read back the generated id. saveVideoLinks later finds the course by the same
        // value.
        String courseUuid = UUIDUtil.getUuid();

        /**
         * 设置了定时发布时间时，regularRelease 置为 0
         */
        if (Objects.nonNull(addCourseInfoQuery.getTimeIntervalTime())) {
            // A course with a scheduled release time is stored with regularRelease 0.
            // selectDoctorCourseAll then hides it until that time has passed; otherwise the value
            // copied from the query is kept.
            courseInfoEntity.setRegularRelease(0);
        }
        IMCreateGroupRspVO rspVO = null;
        // Only live courses get an opening-time check, an IM room and a computed end time. All
        // other video types take their opening time from the scheduled release time.
        if (addCourseInfoQuery.getVideoType() == VideoConstant.DIRECT_VIDEO) {
            /**
             * 校验开课时间是否早于当前时间
             */
            if (!CurrentTimeCompareUtil.currentTimeCompare(addCourseInfoQuery.getOpeningTime()))
                return BaseResponse.error("开课时间不能早于当前时间");
            /**
             * 调取接口创建房间
             */
            CreateRoomReqDTO createRoomReqDTO = new CreateRoomReqDTO();
            // The room request carries the doctor and the course uuid. The only initial group
            // member is the doctor, listed under app code "EHOS_DOCTOR" with user type 0.
            createRoomReqDTO.setDoctorId(addCourseInfoQuery.getDoctorId());
            createRoomReqDTO.setCourseUuid(courseUuid);
            createRoomReqDTO.setDoctorUserId(addCourseInfoQuery.getDoctorUserId());
            List<ImGroupUser> groupUsers = new ArrayList<>();
            ImGroupUser imGroupUser = new ImGroupUser();
            imGroupUser.setAppCode("EHOS_DOCTOR");
            imGroupUser.setUserId(addCourseInfoQuery.getDoctorUserId());
            imGroupUser.setUserName(addCourseInfoQuery.getDoctorName());
            imGroupUser.setUserType(0);
            groupUsers.add(imGroupUser);
            // A null response means room creation failed. The method then returns before anything
            // is inserted, so there is nothing to roll back.
            rspVO = createRoom.createGroup(createRoomReqDTO, groupUsers);
            if (rspVO == null) {
                return BaseResponse.error("创建房间失败");
            }
            Date openingTime = addCourseInfoQuery.getOpeningTime();
            // The end time is the opening time, after EndTimeUtil.changeTime, plus the duration
            // added through plusMinute. For example, 14:00 with a duration of 90 gives 15:30,
            // assuming changeTime leaves the time unchanged.
            Date changeTime = EndTimeUtil.changeTime(openingTime);
            Date endTime = EndTimeUtil.plusMinute(changeTime, addCourseInfoQuery.getDuration());
            courseInfoEntity.setEndTime(endTime);
            // The room number and group id are stored on the course so that
            // updateCourseOverIntroduce can later destroy the same group.
            courseInfoEntity.setRoomNumber(String.valueOf(rspVO.getRoomNum()));
            courseInfoEntity.setGroupId(rspVO.getGroupId());
        } else {
            courseInfoEntity.setOpeningTime(addCourseInfoQuery.getTimeIntervalTime());
        }
        // Live courses start in STATE_ENROLL and every other video type in STATE_RECORD. The cast
        // to byte matches the entity's Byte state field.
        int courseState = (addCourseInfoQuery.getVideoType() == VideoConstant.DIRECT_VIDEO) ? VideoConstant.STATE_ENROLL : VideoConstant.STATE_RECORD;
        courseInfoEntity.setState((byte) courseState);
        courseInfoEntity.setCreateTime(new Date());
        courseInfoEntity.setCourseUuid(courseUuid);
        courseInfoEntity.setCourseWareName(addCourseInfoQuery.getCourseWareName());
        // The insert happens before the release port is validated, so the validation below must
        // undo it.
        int row = courseInfoMapper.insertSelective(courseInfoEntity);
        CoursePermissionsEntity coursePermissionsEntity = null;
        //根据发布端口，设定课程观看范围
        if (null == addCourseInfoQuery.getReleasePort()) {
            // A normal return would commit the insert made above, because rollbackFor only covers
            // thrown exceptions. Marking rollback-only discards the inserted course while still
            // returning an error response.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return BaseResponse.error("发布端口不能为空");
        } else if (addCourseInfoQuery.getReleasePort().equals(VideoConstant.DOCTOR_PORT)) {
            //医生端口,由字段的设置
            coursePermissionsEntity = new CoursePermissionsEntity(courseInfoMapper.findIdByCourseUuid(courseUuid), String.valueOf(courseInfoEntity.getOrganId()));
            coursePermissionsEntity.setPermissionsPlatform(addCourseInfoQuery.getAppCode());
            coursePermissionsEntity.setPermissionsHospital(String.valueOf(addCourseInfoQuery.getOrganId()));
        } else {
            //患者端口处理对应关系
            coursePermissionsEntity = new CoursePermissionsEntity();
            // On the other ports, hospitalCode is a comma-separated list of hospital codes. It is
            // expanded into a comma-separated list of organisation ids, and the raw codes are
            // stored as the platform list.
            StringBuffer organIdsStr = new StringBuffer();

            Optional<String> permissionsPlatformOpt = Optional.ofNullable(addCourseInfoQuery.getHospitalCode());
            //拼接对应关系
            List<String> coursePermissionPlatformIds = Arrays.stream(permissionsPlatformOpt.orElse("").split(",")).collect(Collectors.toList());
            permissionsOrganIdToDealWith(organIdsStr, coursePermissionPlatformIds, ucHospitalInfoApi);
            coursePermissionsEntity.setPermissionsHospital(String.valueOf(organIdsStr));
            coursePermissionsEntity.setPermissionsPlatform(permissionsPlatformOpt.orElse(""));
        }
        // The course id is set here for both branches, because the patient-port entity was built
        // without one.
        coursePermissionsEntity.setCourseId(courseInfoMapper.findIdByCourseUuid(courseUuid));

        int num = coursePermissionsMapper.saveCoursePermissions(coursePermissionsEntity);
        log.info("课程默认可见范围权限操作数据库返回值为:" + num);
        log.info("开设的课程信息,课程信息={}",courseInfoEntity);
        // A successful insert returns the new course id, the doctor id and the IM group id. The
        // group id is an empty string for non-live courses, since rspVO stays null for them.
        if (row == 1) {
            GetGroupIdVo getGroupIdVo = new GetGroupIdVo();
            getGroupIdVo.setCourseId(courseInfoEntity.getId());
            getGroupIdVo.setDoctorId(addCourseInfoQuery.getDoctorId());
            String roomGroupId = rspVO == null ? "" : rspVO.getGroupId();
            getGroupIdVo.setGroupId(roomGroupId);
            log.info("保存课程信息");
            // Only patient-port courses trigger the asynchronous opening reminder to subscribers.
            if (addCourseInfoQuery.getReleasePort().equals(VideoConstant.PATIENT_PORT)) {
                courseSubscriptionService.asyncLectureOpeningCourseRemind(courseInfoEntity);
            }
            return BaseResponse.success(getGroupIdVo);
        }
        log.error("保存课程信息失败");
        return BaseResponse.error(IError.DATA_ERROR);
    }


    /***
     * 根据医院编码获取医院下的组织编码信息
     * @param organIdsStr
     * @param coursePermissionPlatformIds
     * @param ucHospitalInfoApi
     */
    static void permissionsOrganIdToDealWith(StringBuffer organIdsStr, List<String> coursePermissionPlatformIds, HospitalInfoClient ucHospitalInfoApi) {
        //通过UC远程查询医院及医院下的组织编码集合
        List<UcAppCodeHospitalInfoVO> platformResults = ucHospitalInfoApi.queryAppCodeHospitalList("", "", "").getData();
        // Every hospital returned by the unfiltered remote query is grouped by hospital code, so
        // each requested code is looked up once in the map. A requested code that is not in the
        // map adds nothing.
        Map<String, List<UcAppCodeHospitalInfoVO>> stringListMap = platformResults.stream().collect(Collectors.groupingBy(UcAppCodeHospitalInfoVO::getHospitalCode));
        // Organisation ids are appended in the order of the requested codes, and a code listed
        // twice adds its ids twice. For example, codes ["H1","H2"], where H1 has organs 11 and 12
        // and H2 is unknown, give "11,12".
        coursePermissionPlatformIds.forEach(platform -> {
            List<UcAppCodeHospitalInfoVO> platforms = stringListMap.get(platform);
            if (CollectionUtils.isNotEmpty(platforms)) {
                platforms.forEach(item -> {
                    List<String> organIds = item.getListOrganVOList().stream().map(OrganizationVo::getOrganId).collect(Collectors.toList());
                    organIds.forEach(organId -> {
                        // The comma goes in only once the buffer already holds text, so the first
                        // id has no leading separator.
                        if (StringUtils.isNotBlank(organIdsStr)) {
                            organIdsStr.append(",").append(organId);
                        } else {
                            organIdsStr.append(organId);
                        }
                    });
                });
            }
        });
    }
    /***
     * 根据课程信息中的状态等，对课程显示状态等属性进行赋值
     * @param courseInfoVoList
     * @param courseOrderMapper
     */
    static void attributeAssignment(List<CourseInfoVo> courseInfoVoList, CourseOrderMapper courseOrderMapper) {
        // Mutates each view object in place, which the caller relies on because the PageInfo holds
        // these same objects.
        for (CourseInfoVo courseInfoVo : courseInfoVoList) {
            /**
             * 添加观看状态展示
             */
            if (courseInfoVo.getStatus() != 0) {
                courseInfoVo.setViewStatus(courseInfoVo.getState());
            } else {
                courseInfoVo.setViewStatus(courseInfoVo.getStatus());
            }
            /**
             * 对录播课程的videoLinks 分离
             */
            if (courseInfoVo.getVideoLinks() != null && courseInfoVo.getVideoType() == VideoConstant.RECORDING_VIDEO) {
                // Only recorded courses with links get their link string parsed into a list of
                // video models. Live courses keep an empty model list.
                List<VideoModel> videoModels = VideoModelConversion.videoConversion(courseInfoVo.getVideoLinks());
                courseInfoVo.setVideoModelList(videoModels);
            }
            // Runs one count query per course, so the cost grows with page size.
            int courseNumber = courseOrderMapper.selectCountNumber(courseInfoVo.getId());
            courseInfoVo.setCountNumber(courseNumber);
        }
    }

    /**
     * 根据id删除课程
     *
     * @param id
     * @return
     */
    @Override
    public BaseResponse<String> deleteCourseInfoById(Long id) {
        // Exactly one deleted row counts as success, and zero rows is reported as not existing.
        int row = courseInfoMapper.deleteByPrimaryKey(id);
        if (row == 1) {
            return BaseResponse.success();
        }
        log.error("删除课程信息失败" + new Date());
        return BaseResponse.error(IError.DATA_NOT_EXIST);
    }

    /**
     * 根据id查询课程信息
     *
     * @param id
     * @return
     */
    @Override
    public BaseResponse<CourseInfoVo> queryCourseInfoById(Long id) {
        CourseInfoVo course = courseInfoMapper.selectCourseInfoById(id);
        if (course == null) {
            return BaseResponse.error(IError.DATA_NOT_EXIST);
        }
        /**
         * 对录播课程的videoLinks进行字符串分割
         */
        if (course.getVideoLinks() != null && course.getVideoType() == VideoConstant.RECORDING_VIDEO) {
            List<VideoModel> videoModels = VideoModelConversion.videoConversion(course.getVideoLinks());
            course.setVideoModelList(videoModels);
        }
        return BaseResponse.success(course);
    }

    /**
     * 修改课程信息
     *
     * @param updateCourseInfo
     * @return
     */
    @Override
    public BaseResponse<String> updateCourseInfo(UpdateCourseInfoQuery updateCourseInfo) {
        // The existence check runs first so that a missing id reports DATA_NOT_EXIST rather than a
        // generic data error from the update.
        CourseInfoEntity course = courseInfoMapper.selectByPrimaryKey(updateCourseInfo.getId());
        if (course == null) {
            return BaseResponse.error(IError.DATA_NOT_EXIST);
        }
        // The update timestamp is set on the query object itself, which is passed directly to the
        // selective update. Fields left null in the query keep their stored values.
        updateCourseInfo.setUpdateTime(new Date());
        int row = courseInfoMapper.updateByPrimaryKeySelective(updateCourseInfo);
        if (row == 1) {
            return BaseResponse.success();
        }
        log.error("修改失败，未知错误");
        return BaseResponse.error(IError.DATA_ERROR);
    }

    /**
     * 更新课程的状态并保存下架信息数据
     *
     * @param courseManagementQuery
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<String> updateStatusAndSaveCourseManagement(CourseManagementQuery courseManagementQuery) {
        /**
         * 判断课程是否存在
         */
        CourseInfoEntity courseInfoEntity = courseInfoMapper.selectByPrimaryKey(courseManagementQuery.getCourseId());
        if (courseInfoEntity == null) {
            return BaseResponse.error("没找到课程");
        }
        /**
         * 判断课程是否已下架
         */
        if (courseInfoEntity.getStatus() == 0) {
            return BaseResponse.error("课程已下架");
        }
        /**
         *修改课程状态
         */
        courseInfoEntity.setStatus((byte) 0);
        // The takedown record is written only after the status update affected exactly one row. An
        // update that affects no rows falls through to DATA_NOT_EXIST.
        int row = courseInfoMapper.updateStatusById(courseInfoEntity);
        if (row == 1) {
            /**
             * 添加下架信息
             */
            CourseManagementEntity courseManagementEntity = new CourseManagementEntity();
            courseManagementEntity.setCreateTime(new Date());
            courseManagementEntity.setCourseId(courseManagementQuery.getCourseId());
            courseManagementEntity.setProcessTime(new Date());
            courseManagementEntity.setProcessReason(courseManagementQuery.getProcessReason());
            courseManagementEntity.setOperator(courseManagementQuery.getOperator());
            courseManagementEntity.setStatus((byte) 0);
            int insertState = courseManagementMapper.insertSelective(courseManagementEntity);
            if (insertState == 1) {
                // Subscribers are read after the takedown record is saved. They are notified only
                // for courses released on the doctor port.
                List<Long> doctorIdList = courseOrderMapper.selectSubSubscriberArray(courseManagementQuery.getCourseId());
                //课程下架后还要通知创建人
                List<Long> createCourseDoctorIds = new ArrayList<>();
                createCourseDoctorIds.add(courseInfoEntity.getDoctorId());
                // Subscribers receive the takedown message with the reason, plus a push with the
                // flag TRUE. The creator receives the same push with the flag FALSE.
                if (courseInfoEntity.getReleasePort().equals(VideoConstant.DOCTOR_PORT)) {
                    if (CollectionUtils.isNotEmpty(doctorIdList)) {
                        httpSend.courseManagementSend(doctorIdList, courseInfoEntity.getCourseName(), courseManagementQuery.getProcessReason());
                        //课程下架后通知参与者
                        httpSend.courseShelvesRemindSendGoeasy(doctorIdList, courseInfoEntity.getCourseName(), Boolean.TRUE);
                    }
                    if (CollectionUtils.isNotEmpty(createCourseDoctorIds)) {
                        //课程下架后还要通知创建人
                        httpSend.courseShelvesRemindSendGoeasy(createCourseDoctorIds, courseInfoEntity.getCourseName(), Boolean.FALSE);
                    }
                }
                return BaseResponse.success("下架成功");
            }
            // Reached when the status changed but the takedown record was not inserted. The caller
            // then receives DATA_ERROR.
            log.info("课程状态修改成功,没有添加下架信息");
            return BaseResponse.error(IError.DATA_ERROR);
        }
        return BaseResponse.error(IError.DATA_NOT_EXIST);
    }

    /**
     * 判断时间冲突
     *
     * @param compareTimeQuery
     * @return
     */
    @Override
    public BaseResponse<DetectionTimeVo> detectionTime(CompareTimeQuery compareTimeQuery) {
        // The candidate slot is the opening time plus the duration through plusMinute. The mapper
        // counts existing courses that overlap it.
        Date endTime = EndTimeUtil.plusMinute(compareTimeQuery.getOpeningTime(), compareTimeQuery.getDuration());
        compareTimeQuery.setEndTime(endTime);
        Integer countTime = courseInfoMapper.selectCompareTime(compareTimeQuery);
        DetectionTimeVo detectionTimeVo = new DetectionTimeVo();
        // A null or zero count means the slot is free (type 0), and any other count is a conflict
        // (type 1). Both results are returned as success, so callers must check the type.
        if (Objects.isNull(countTime) || countTime == 0) {
            detectionTimeVo.setDtectionTimeInfo("时间段可用");
            detectionTimeVo.setDtectionTimeType(0);
            return BaseResponse.success(detectionTimeVo);
        } else {
            detectionTimeVo.setDtectionTimeInfo("时间冲突,请重新选择开课时间");
            detectionTimeVo.setDtectionTimeType(1);
            return BaseResponse.success(detectionTimeVo);
        }
    }

    @Override
    public BaseResponse<List<DoctorCourseVo>> selectDoctorCourseList(Long doctorId) {
        List<DoctorCourseVo> courseVoList = courseInfoMapper.selectDoctorCourseList(doctorId);
        if (CollectionUtils.isEmpty(courseVoList)) {
            return BaseResponse.success(courseVoList);
        }
        // Enriches each of the doctor's courses with parsed video models, the subscriber count and
        // income, and the display status.
        for (DoctorCourseVo doctorCourseVo : courseVoList) {
            /**
             * 对录播课程的videoLinks进行字符串分割
             */
            if (doctorCourseVo.getVideoLinks() != null && doctorCourseVo.getVideoType() == VideoConstant.RECORDING_VIDEO) {
                List<VideoModel> videoModels = VideoModelConversion.videoConversion(doctorCourseVo.getVideoLinks());
                doctorCourseVo.setVideoModelList(videoModels);
            }
            /**
             *统计订购人数和总额
             */
            DoctorCourseVo courseVo = courseInfoMapper.selectCountNumberAndSum(doctorCourseVo.getId());
            doctorCourseVo.setCountNumber(courseVo.getCountNumber());
            doctorCourseVo.setIncome(courseVo.getIncome());
            if (doctorCourseVo.getStatus() != 0) {
                doctorCourseVo.setViewStatus(doctorCourseVo.getState());
            } else {
                /**
                 * 查看状态展示下架
                 */
                doctorCourseVo.setViewStatus(doctorCourseVo.getStatus());
                /**
                 * 下架原因
                 */
                CourseManagementEntity courseManagementEntity = courseManagementMapper.selectByCourseInfoId(doctorCourseVo.getId());
                // A taken-down course with no takedown record gets a fixed placeholder reason
                // instead of null.
                if (null == courseManagementEntity) {
                    doctorCourseVo.setProcessReason("数据异常,未查到下架信息");
                } else {
                    doctorCourseVo.setProcessReason(courseManagementEntity.getProcessReason());
                }
            }
        }
        return BaseResponse.success(courseVoList);
    }

    @Override
    public BaseResponse<OtherCourseVo> selectOtherCourse(Long id, Long doctorId) {
        // Only courses in states 1, 2 or 4, with the flag argument 1, are candidates.
        int[] state = {1, 2, 4};
        List<OtherCourseVo> otherCourse = courseInfoMapper.selectOtherCourseById(id, doctorId, 1, state);
        if (otherCourse != null && otherCourse.size() != 0) {
            for (OtherCourseVo otherCourseVo : otherCourse) {
                // Returns the first candidate that is not the course being viewed, with its
                // subscriber count. If no other course qualifies, the result is a success wrapping
                // null.
                if (otherCourseVo.getId() == id.longValue()) {
                    continue;
                }
                int countNumber = courseOrderMapper.selectCountNumber(otherCourseVo.getId());
                otherCourseVo.setCountNumber(countNumber);
                return BaseResponse.success(otherCourseVo);
            }
        }
        return BaseResponse.success(null);
    }

    @Override
    public BaseResponse<List<OtherCourseVo>> selectDoctorCourseAll(Long doctorId) {
        int[] state = {1, 2, 4};
        List<OtherCourseVo> otherCourseList = courseInfoMapper.selectDoctorCourseAll(doctorId, 1, state);
        long currentTime = System.currentTimeMillis();
        // Keeps courses with regularRelease 1, plus those with regularRelease 0 whose scheduled
        // time has already passed. For example, a scheduled time of 10:00 is kept at 10:05 and
        // dropped at 09:55.
        List<OtherCourseVo> courseList = otherCourseList
                .stream()
                .filter(course -> (course.getRegularRelease().equals(0) && Objects.nonNull(course.getTimeIntervalTime()) && (currentTime > course.getTimeIntervalTime().getTime()))
                        || course.getRegularRelease().equals(1))
                .collect(Collectors.toList());
        log.info("查询数据筛选最终返回结果为:" + courseList);
        /**
         * 异步更新筛选后课程的定时发布状态
         */
        List<CourseListVo> list = new ArrayList<>();
        courseList.forEach(course -> {
            CourseListVo courseListVo = new CourseListVo();
            BeanUtils.copyProperties(course, courseListVo);
            log.info("BeanCopyResult:" + courseListVo);
            list.add(courseListVo);
        });
        // The response does not wait for the regular-release update to finish.
        updateCourseStatusThreadPool.execute(() -> asynchronousOperationsService.asyncUpdateRegularRelease(list));
        if (CollectionUtils.isNotEmpty(courseList) && courseList.size() != 0) {
            for (OtherCourseVo otherCourseVo : courseList) {
                int countNumber = courseOrderMapper.selectCountNumber(otherCourseVo.getId());
                otherCourseVo.setCountNumber(countNumber);
            }
        }
        return BaseResponse.success(courseList);
    }

    @Override
    public BaseResponse<OpenCourseInfoVo> getOpenCourseInfoById(Long id, Long doctorId) {
        OpenCourseInfoVo openCourseInfoById = courseInfoMapper.getOpenCourseInfoById(id, doctorId);
        // A missing course returns success with null rather than an error. The subscriber count is
        // looked up by the requested id.
        if (openCourseInfoById != null) {
            int countNumber = courseOrderMapper.selectCountNumber(id);
            /**
             * 添加观看状态展示
             */
            if (openCourseInfoById.getStatus() != 0) {
                openCourseInfoById.setViewStatus(openCourseInfoById.getState());
            } else {
                openCourseInfoById.setViewStatus(openCourseInfoById.getStatus());
            }
            openCourseInfoById.setCountNumber(countNumber);
            return BaseResponse.success(openCourseInfoById);
        }
        return BaseResponse.success(null);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<String> updateCourseStateById(Long id, Byte state) {
        CourseInfoEntity courseInfoEntity = courseInfoMapper.selectByPrimaryKey(id);
        if (courseInfoEntity == null) {
            return BaseResponse.error("没找到课程");
        }
        /**
         * 修改课程的视频状态
         */
        courseInfoEntity.setState(state);
        // The state is saved before the sign-time step. Inside the transaction, an exception from
        // that step also rolls back this update.
        courseInfoMapper.updateStateById(courseInfoEntity);
        /**
         * 单独添加课程观看人员的入场签到和退场签到的时间
         */
        if (state == VideoConstant.STATE_PLAYBACK) {
            courseSignsService.batchSaveSignsTime(id);
        }
        return BaseResponse.success();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<String> updateCourseOverIntroduce(CourseOverQuery courseOverQuery) {
        CourseInfoEntity courseInfoEntity = courseInfoMapper.selectByPrimaryKey(courseOverQuery.getId());
        if (courseInfoEntity == null) {
            return BaseResponse.error("没找到课程");
        }
        /**
         * 设置参观人数
         */
        courseInfoEntity.setVisitorsNumber(courseOverQuery.getVisitorsNumber());
        /**
         * 设置实际持续时间
         */
        String actualDuration = EndTimeUtil.subtractTime(courseInfoEntity.getRealOpeningTime(), courseOverQuery.getRealEndTime());
        courseInfoEntity.setActualDuration(actualDuration);
        /**
         * 课程结束时间
         */
        courseInfoEntity.setEndTime(courseOverQuery.getRealEndTime());
        /**
         * 修改课程信息，增加直播实际持续时长
         */
        int row = courseInfoMapper.updateCourseOverIntroduce(courseInfoEntity);
        if (row == 1) {
            // The value returned to the caller is built by conversionTime from the same two times,
            // not the stored actualDuration string.
            String conversionTime = EndTimeUtil.conversionTime(courseInfoEntity.getRealOpeningTime(), courseOverQuery.getRealEndTime());
            /**
             * 销毁腾讯IM群组
             */
            if (StringUtils.isNotEmpty(courseInfoEntity.getGroupId())) {
                destroyRoom.tencentDestroyGroupMsg(courseInfoEntity.getGroupId(), courseInfoEntity.getRoomNumber());
            }
            return BaseResponse.success(conversionTime);
        }
        log.error("修改课程失败,课程Id:" + courseOverQuery.getId());
        return BaseResponse.error("修改课程失败");
    }

    /**
     * 根据条件查询除excel中所要使用的课程信息
     *
     * @param manageCourseQuery
     * @return
     */
    @Override
    public BaseResponse<PageInfo<CourseInfoVo>> selectManageCourseList(ManageCourseQuery manageCourseQuery) {
        // PageHelper applies to the next mapper query on this thread, so startPage must come
        // immediately before selectManageCourseList.
        PageHelper.startPage(manageCourseQuery.getPageNum(), manageCourseQuery.getPageSize());
        List<CourseInfoVo> courseInfoVoList = courseInfoMapper.selectManageCourseList(manageCourseQuery);
        // PageInfo is built from the paged result before enrichment. Because it holds the same
        // element objects, the changes made by attributeAssignment still appear in the response.
        PageInfo<CourseInfoVo> pageInfo = new PageInfo<>(courseInfoVoList);
        if (CollectionUtils.isNotEmpty(courseInfoVoList) && courseInfoVoList.size() != 0) {
            attributeAssignment(courseInfoVoList, courseOrderMapper);
        }
        return BaseResponse.success(pageInfo);
    }

    /**
     * 根据课程id修改真实开课时间
     *
     * @param realOpeningTimeQuery
     * @return
     */
    @Override
    public BaseResponse<String> updateRealOpeningTimeById(UpdateRealOpeningTimeQuery realOpeningTimeQuery) {
        CourseInfoEntity courseInfoEntity = courseInfoMapper.selectByPrimaryKey(realOpeningTimeQuery.getId());
        if (courseInfoEntity == null) {
            return BaseResponse.error("没找到课程");
        }
        // Only the real opening time changes here. updateCourseOverIntroduce later uses it to
        // compute the actual duration.
        courseInfoEntity.setRealOpeningTime(realOpeningTimeQuery.getRealOpeningTime());
        int row = courseInfoMapper.updateRealOpeningTimeById(courseInfoEntity);
        if (row == 1) {
            return BaseResponse.success();
        }
        return BaseResponse.error("添加真正开课时间失败");
    }

    @Override
    public int saveVideoLinks(SaveVideoLinksDTO saveVideoLinksDTO) {
        //保存更新状态
        int saveState = 0;
        //根据回调数据中的treatmentId查询课程信息
        CourseInfoEntity courseInfoEntity = courseInfoMapper.selectCourseInfoByuuId(saveVideoLinksDTO.getTreatmentId());
        if (courseInfoEntity == null) {
            log.error("回调视频链接存入出现错误,找不到课程");
            return saveState;
        }
        String videoUrl = saveVideoLinksDTO.getVideoUrl(); // 视频链接
        courseInfoEntity.setVideoLinks(videoUrl);
        // The course is written back through the general course-over update, with the new video
        // link set on the loaded entity. The method returns 0 when the course is not found,
        // otherwise the number of affected rows.
        saveState = courseInfoMapper.updateCourseOverIntroduce(courseInfoEntity);
        if (saveState != 1) {
            log.error("回调视频链接存入失败");
            return saveState;
        }
        log.info("回调视频链接存入成功");
        return saveState;
    }

    @Override
    public void checkHealth() {
        // A trivial query whose only purpose is to make a database failure surface to the caller
        // as an exception.
        courseInfoMapper.selectOne();
    }

    @Override
    public BaseResponse<IMQueryUserLoginRspVO> getImAccount(String userId, String sdkAccount) {
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(sdkAccount)) {
            return BaseResponse.error("非法参数");
        }
        // The account string must be "<something>*<appCode>", where the app code is one of the
        // four listed. That code is removed, and the first code left is used for the lookup.
        List<String> appCodeList = new ArrayList<>(Arrays.asList("EHOS_DOCTOR", "EHOS_PATIENT", "EHOS_ORG", "EHOS_MANAGE"));
        String[] sdkAccountInfo = sdkAccount.split(Pattern.quote(SPLIT));
        // For example, "u1*EHOS_DOCTOR" looks up EHOS_PATIENT, and any other valid suffix looks up
        // EHOS_DOCTOR. "u1*" splits into a single part and is rejected.
        if (sdkAccountInfo.length == 2 && appCodeList.contains(sdkAccountInfo[1])) {
            appCodeList.remove(sdkAccountInfo[1]);
            String appCode = appCodeList.get(0);
            return createRoom.getImAccount(userId, appCode);
        }
        return BaseResponse.error("参数格式非法");
    }

    /**
     * HT课程状态修改
     *
     * @param id
     * @param state
     * @return
     */
    @Override
    public BaseResponse<String> updateHTCourseStateById(Long id, Byte state) {
        CourseInfoEntity courseInfoEntity = courseInfoMapper.selectByPrimaryKey(id);
        if (courseInfoEntity == null) {
            return BaseResponse.error("没找到课程");
        }
        /**
         * 修改课程的视频状态
         */
        courseInfoEntity.setState(state);
        // Works like updateCourseStateById, but hands the loaded entity to the HT sign-time batch
        // when the state becomes STATE_PLAYBACK.
        courseInfoMapper.updateStateById(courseInfoEntity);
        /**
         * 单独添加课程观看人员的入场签到和退场签到的时间
         */
        if (state == VideoConstant.STATE_PLAYBACK) {
            courseSignsService.batchHTSaveSignsTime(id, courseInfoEntity);
        }
        return BaseResponse.success();
    }

    /**
     * 修改学员观看课程的状态
     * @param id
     * @param subscriberId
     * @param doctorAppCode
     * @return
     */
    @Override
    public BaseResponse<String> updateHTStudentCourseById(Long id, Long subscriberId, String doctorAppCode) {
        CourseInfoEntity courseInfoEntity = courseInfoMapper.selectByPrimaryKey(id);
        if (courseInfoEntity == null) {
            return BaseResponse.error("没找到课程");
        }
        //课程进行中直播和回放直接修改用户观看状态即可
        Byte state = courseInfoEntity.getState();
        // The enrolment is matched by course, subscriber and doctor app code. If no enrolment
        // exists, nothing is updated.
        CourseOrderEntity courseOrderEntity = courseOrderMapper.selectOrderCourse(id, subscriberId, doctorAppCode);
        if (null == courseOrderEntity) {
            return BaseResponse.error("没找到学员报名信息");
        }
        // A course being broadcast live marks the student's live viewing, and one in playback
        // marks the replay viewing. In any other state the enrolment is written back unchanged.
        if (VideoConstant.STATE_TELECAST == state) {
            courseOrderEntity.setLiveState(VideoConstant.LIVE_STATE);
            courseInfoEntity.setUpdateTime(new Date());
        } else if (VideoConstant.STATE_PLAYBACK == state) {
            courseOrderEntity.setRevState(VideoConstant.REV_STATE);
            courseInfoEntity.setUpdateTime(new Date());
        }
        // The whole enrolment row is rewritten, and any positive row count counts as success.
        int num = courseOrderMapper.updateByPrimaryKey(courseOrderEntity);
        if (num > 0) {
            return BaseResponse.success("学员信息更新成功");
        }
        return BaseResponse.error("学员信息更新失败");
    }

    @Override
    public CourseInfoEntity selectByPrimaryKey(Long id) {
        return courseInfoMapper.selectByPrimaryKey(id);
    }

    @Override
    public CourseInfoEntity selectCourseInfoByuuId(String uuId) {
        return courseInfoMapper.selectCourseInfoByuuId(uuId);
    }
}
