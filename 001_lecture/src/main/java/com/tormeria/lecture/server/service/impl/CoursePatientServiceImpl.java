/*
 * Serves the patient-facing course lists and the removal of a patient's order.
 * queryCoursePatientList loads all of a subscriber's matching courses, adds doctor details from a
 * remote call and per-course counts to each, then pages the list in memory.
 * queryLiveOrRecordedCourse pages in the database through PageHelper instead. It keeps only
 * courses that pass a release-time filter and hands those to a thread pool for an asynchronous
 * regular-release update. deletePatientOrderCourse soft-deletes an order by setting its status to
 * 0, and only when both the course and the order have the required status.
 */
package com.tormeria.lecture.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.doctoruser.api.pojo.dto.BaseDTO;
import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.constant.VideoConstant;
import com.tormeria.lecture.common.query.courseInfo.DeletePatientOrderCourseReq;
import com.tormeria.lecture.common.query.courseInfo.QueryLiveOrRecordedCourseReq;
import com.tormeria.lecture.common.query.courseInfo.QueryLiveOrRecordedCourseRes;
import com.tormeria.lecture.common.query.courseInfo.QueryPatientCourseListReq;
import com.tormeria.lecture.common.query.courseInfo.QueryPatientCourseListRes;
import com.tormeria.lecture.common.vo.CourseListVo;
import com.tormeria.lecture.server.client.DoctorInfoClient;
import com.tormeria.lecture.server.dao.CourseInfoMapper;
import com.tormeria.lecture.server.dao.CourseManagementMapper;
import com.tormeria.lecture.server.dao.CourseOrderMapper;
import com.tormeria.lecture.server.dao.VideoStudyRecordMapper;
import com.tormeria.lecture.server.model.CourseInfoEntity;
import com.tormeria.lecture.server.model.CourseManagementEntity;
import com.tormeria.lecture.server.model.CourseOrderEntity;
import com.tormeria.lecture.server.service.AsynchronousOperationsService;
import com.tormeria.lecture.server.service.CoursePatientService;
import com.tormeria.lecture.server.util.BeanCopyUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

@Service
public class CoursePatientServiceImpl implements CoursePatientService {

    private static final Logger log = LoggerFactory.getLogger(CoursePatientServiceImpl.class);

    @Autowired
    private CourseOrderMapper courseOrderMapper;

    @Autowired
    private CourseInfoMapper courseInfoMapper;

    @Autowired
    private DoctorInfoClient doctorInfoClient;

    @Autowired
    private VideoStudyRecordMapper videoStudyRecordMapper;

    @Autowired
    private CourseManagementMapper courseManagementMapper;

    /**
     * 线程池
     */
    @Autowired
    private ThreadPoolTaskExecutor updateCourseStatusThreadPool;

    /**
     * 异步执行类
     */
    @Autowired
    private AsynchronousOperationsService asynchronousOperationsService;

    /**
     * 根据用户id查询课程列表
     * @param queryPatientListReq
     * @return
     */
    @Override
    public BaseResponse<PageResult<QueryPatientCourseListRes>> queryCoursePatientList(QueryPatientCourseListReq queryPatientListReq) {
        // The whole result is built before paging. The doctor-detail remote call and the count
        // queries therefore run for every matching course, not only for those on the requested
        // page.
        log.info("queryPatientListReq:{}", JSON.toJSONString(queryPatientListReq));
        //根据订阅用户id 查询 已审核的录播/直播的的课程
        List<CourseInfoEntity> courseInfoEntityList = courseInfoMapper.queryPatientList(queryPatientListReq.getAppCode(), Long.valueOf(queryPatientListReq.getSubscriberId()), 1);
        PageResult<QueryPatientCourseListRes> pageResult = new PageResult<>();
        List<QueryPatientCourseListRes> queryPatientCourseListResList = new ArrayList<>();
        // 封装返回类
        courseInfoEntityList.forEach(courseInfoEntity -> {
            QueryPatientCourseListRes queryPatientCourseListRes = new QueryPatientCourseListRes();
            queryPatientCourseListRes.setId(courseInfoEntity.getId());
            //课程封面
            queryPatientCourseListRes.setVideoCover(courseInfoEntity.getVideoCover());
            //课程标题
            queryPatientCourseListRes.setCourseName(courseInfoEntity.getCourseName());
            //播放量
            queryPatientCourseListRes.setViewNum(courseInfoEntity.getViewNum());
            //直播
            if (VideoConstant.DIRECT_VIDEO == courseInfoEntity.getVideoType() && VideoConstant.STATE_ENROLL == courseInfoEntity.getState()) {
                // For live courses, the play state follows the course state: the enrollment state
                // gets 2 plus the opening time, telecast also gets 2, and playback gets 3. Any
                // other live state leaves playState unset.
                queryPatientCourseListRes.setOpeningTime(courseInfoEntity.getOpeningTime());
                queryPatientCourseListRes.setPlayState(2);
            }
            //直播回放
            if (VideoConstant.DIRECT_VIDEO == courseInfoEntity.getVideoType() && VideoConstant.STATE_TELECAST == courseInfoEntity.getState()) {
                queryPatientCourseListRes.setPlayState(2);
            }
            //直播已结束
            if (VideoConstant.DIRECT_VIDEO == courseInfoEntity.getVideoType() && VideoConstant.STATE_PLAYBACK == courseInfoEntity.getState()) {
                queryPatientCourseListRes.setPlayState(3);
            }
            //课程状态
            queryPatientCourseListRes.setStatus(courseInfoEntity.getStatus());
            //课程类型
            queryPatientCourseListRes.setVideoType(courseInfoEntity.getVideoType());
            //讲师名称
            queryPatientCourseListRes.setDoctorName(courseInfoEntity.getDoctorName());
            BaseDTO baseDTO = new BaseDTO();
            // The doctor id is turned into an int through its string form before it goes to
            // BaseDTO. Portrait and profession are then read directly from the response data.
            baseDTO.setId(Integer.parseInt(String.valueOf(courseInfoEntity.getDoctorId())));
            //医生详情feign查询
            BaseResponse<DoctorEntityInfoVO> doctorDetailInfoRsp = doctorInfoClient.endQueryDoctorDetailInfo(baseDTO);
            log.info("查询医生详情doctorDetailInfoRsp:{}", JSON.toJSONString(doctorDetailInfoRsp));
            DoctorEntityInfoVO doctorEntityInfo = doctorDetailInfoRsp.getData();
            String headPortrait = doctorEntityInfo.getHeadPortrait();
            String profession = doctorEntityInfo.getProfession();
            queryPatientCourseListRes.setPortrait(headPortrait);
            queryPatientCourseListRes.setDoctorTitle(profession);
            //录播课程
            if (VideoConstant.RECORDING_VIDEO == courseInfoEntity.getVideoType()) {
                //状态为4
                queryPatientCourseListRes.setPlayState(4);
                // 找出录播课程集数
                String videoLinks = courseInfoEntity.getVideoLinks();
                // The episode count is the length of the JSON array stored in videoLinks; for
                // example, an array of three link objects gives 3. An empty or null string leaves
                // the period number unset.
                if (StringUtils.isNotEmpty(videoLinks)) {
                    JSONArray objects = JSONObject.parseArray(videoLinks);
                    queryPatientCourseListRes.setPeriodNumber(objects.size());
                }
                //根据用户id查询出改用户学了几集
                int learnedNumber = videoStudyRecordMapper.getLearnedNumber(courseInfoEntity.getId(), courseInfoEntity.getDoctorId(), Long.valueOf(queryPatientListReq.getSubscriberId()));
                //学习集数
                queryPatientCourseListRes.setLearnedNumber(learnedNumber);
            }
            //只有审核失败才有审核理由
            if (0 == courseInfoEntity.getStatus()) {
                // Only courses with status 0 look up a management record for the process reason.
                // When no record exists, the reason stays unset.
                CourseManagementEntity courseManagementEntity = courseManagementMapper.selectByCourseInfoId(courseInfoEntity.getId());
                if (courseManagementEntity != null) {
                    queryPatientCourseListRes.setProcessReason(courseManagementEntity.getProcessReason());
                }
            }
            // Count of orders for this course from courseOrderMapper, looked up once per course in
            // the list.
            int countNumber = courseOrderMapper.selectCountNumber(courseInfoEntity.getId());
            queryPatientCourseListRes.setCountNumber(countNumber);

            queryPatientCourseListResList.add(queryPatientCourseListRes);
        });

        //根据每页显示多少的页面大小pagesize和当前页面，就可以确定每页显示的数据，类似上面的切分，只不过这个limit方法能直接限制最大存储数量
        int pages = (queryPatientCourseListResList.size() + queryPatientListReq.getPageSize() - 1) / queryPatientListReq.getPageSize();
        log.info("总页数:" + pages);
        // Skips (pageNum - 1) * pageSize items and keeps at most pageSize. Page 3 of 23 items with
        // size 10 skips 20 and returns the last 3. A page past the end returns an empty list,
        // while total still reports every item.
        List<QueryPatientCourseListRes> collect = queryPatientCourseListResList.stream()
                .skip((queryPatientListReq.getPageNum() - 1) * queryPatientListReq.getPageSize()).limit(queryPatientListReq.getPageSize()).collect(Collectors.toList());
        log.info("第" + queryPatientListReq.getPageNum() + "页数据:" + collect);
        pageResult.setContent(collect);
        pageResult.setTotal(queryPatientCourseListResList.size());
        pageResult.setTotalPages(pages);
        return BaseResponse.success(pageResult);
    }

    @Override
    public BaseResponse<PageResult<QueryLiveOrRecordedCourseRes>> queryLiveOrRecordedCourse(QueryLiveOrRecordedCourseReq queryLiveOrRecordedCourseReq) {
        log.info("========queryLiveOrRecordedCourseReq:{}", JSON.toJSONString(queryLiveOrRecordedCourseReq));
        // State becomes a comma-joined list of course states for the mapper. Live with START_LIVE
        // asks for telecast and playback, live with NOT_START_LIVE asks for enrollment, and
        // recorded asks for enrollment and record.
        String state = "";
        //直播 未通知开播才能查询
        if (VideoConstant.DIRECT_VIDEO == queryLiveOrRecordedCourseReq.getVideoType() && VideoConstant.START_LIVE == queryLiveOrRecordedCourseReq.getLiveType()) {
            state = String.valueOf(VideoConstant.STATE_TELECAST) + "," + String.valueOf(VideoConstant.STATE_PLAYBACK);
        }
        //直播回放
        if (VideoConstant.DIRECT_VIDEO == queryLiveOrRecordedCourseReq.getVideoType() && VideoConstant.NOT_START_LIVE == queryLiveOrRecordedCourseReq.getLiveType()) {
            state = String.valueOf(VideoConstant.STATE_ENROLL);
        }
        //录播
        if (VideoConstant.RECORDING_VIDEO == queryLiveOrRecordedCourseReq.getVideoType()) {
            state = String.valueOf(VideoConstant.STATE_ENROLL) + "," + String.valueOf(VideoConstant.STATE_RECORD);
        }
        // PageHelper applies the page to the next mapper query on the same thread. startPage must
        // therefore stay directly before queryCourseByAppCodeAndStatus, whose result is a Page
        // that carries the total and the page count.
        PageHelper.startPage(queryLiveOrRecordedCourseReq.getPageNum(), queryLiveOrRecordedCourseReq.getPageSize());
        Page<CourseInfoEntity> courseInfoEntityPage = courseInfoMapper.queryCourseByAppCodeAndStatus(queryLiveOrRecordedCourseReq.getAppCode(), 1, queryLiveOrRecordedCourseReq.getVideoType(), state, VideoConstant.PATIENT_PORT);
        PageResult<QueryLiveOrRecordedCourseRes> pageResult = new PageResult<>();
        List<QueryLiveOrRecordedCourseRes> queryLiveOrRecordedCourseResList = new ArrayList<>();
        List<CourseInfoEntity> result = courseInfoEntityPage.getResult();
        // 判断是否为空
        if (CollectionUtils.isEmpty(result)) {
            // An empty page returns a new PageResult with no content, total or page count set.
            return BaseResponse.success(new PageResult<QueryLiveOrRecordedCourseRes>());
        }
        log.info("result:{}", JSON.toJSONString(result));
        // 检查是定时发布的课程 并且符合条件的进行某些操作
        List<CourseInfoEntity> screenResults = getCourseInfoEntities(result);
        // 封装返回类
        screenResults.forEach(courseInfoEntity -> {
            QueryLiveOrRecordedCourseRes queryLiveOrRecordedCourseRes = new QueryLiveOrRecordedCourseRes();
            queryLiveOrRecordedCourseRes.setId(courseInfoEntity.getId());
            //课程封面
            queryLiveOrRecordedCourseRes.setVideoCover(courseInfoEntity.getVideoCover());
            //课程标题
            queryLiveOrRecordedCourseRes.setCourseName(courseInfoEntity.getCourseName());
            // Play state starts as the raw course state. It is replaced with 2 for enrolling live
            // courses in the not-started query, and with 4 for any recorded course.
            queryLiveOrRecordedCourseRes.setPlayState((int)courseInfoEntity.getState());
            //直播
            if (VideoConstant.DIRECT_VIDEO == queryLiveOrRecordedCourseReq.getVideoType() && VideoConstant.NOT_START_LIVE == queryLiveOrRecordedCourseReq.getLiveType() && VideoConstant.STATE_ENROLL == courseInfoEntity.getState()) {
                queryLiveOrRecordedCourseRes.setOpeningTime(courseInfoEntity.getOpeningTime());
                queryLiveOrRecordedCourseRes.setPlayState(2);
            }
            //录播课程
            if (VideoConstant.RECORDING_VIDEO == courseInfoEntity.getVideoType()) {
                //状态为4
                queryLiveOrRecordedCourseRes.setPlayState(4);

            }
            //课程类型
            queryLiveOrRecordedCourseRes.setVideoType(courseInfoEntity.getVideoType());
            //讲师名称
            queryLiveOrRecordedCourseRes.setDoctorName(courseInfoEntity.getDoctorName());
            BaseDTO baseDTO = new BaseDTO();
            baseDTO.setId(Integer.parseInt(String.valueOf(courseInfoEntity.getDoctorId())));
            //医生详情feign查询
            BaseResponse<DoctorEntityInfoVO> doctorDetailInfoRsp = doctorInfoClient.endQueryDoctorDetailInfo(baseDTO);
            log.info("查询医生详情doctorDetailInfoRsp:{}", JSON.toJSONString(doctorDetailInfoRsp));
            // Same doctor-detail lookup as in queryCoursePatientList: one remote call for each
            // course on the page.
            DoctorEntityInfoVO doctorEntityInfo = doctorDetailInfoRsp.getData();
            String headPortrait = doctorEntityInfo.getHeadPortrait();
            String profession = doctorEntityInfo.getProfession();
            queryLiveOrRecordedCourseRes.setPortrait(headPortrait);
            queryLiveOrRecordedCourseRes.setDoctorTitle(profession);
            // 设置报名人数
            int countNumber = courseOrderMapper.selectCountNumber(courseInfoEntity.getId());
            queryLiveOrRecordedCourseRes.setCountNumber(countNumber);
            // 是否报名了该课程
            CourseOrderEntity courseOrderEntity = this.courseOrderMapper.selectOrderCourse(courseInfoEntity.getId(), Long.valueOf(queryLiveOrRecordedCourseReq.getSubscriberId()), queryLiveOrRecordedCourseReq.getAppCode());
            queryLiveOrRecordedCourseRes.setEnrollStatus(Objects.nonNull(courseOrderEntity));
            queryLiveOrRecordedCourseResList.add(queryLiveOrRecordedCourseRes);
        });
        pageResult.setContent(queryLiveOrRecordedCourseResList);
        // The page's long total is converted to an int through its string form.
        pageResult.setTotal(Integer.parseInt(String.valueOf(courseInfoEntityPage.getTotal())));
        pageResult.setTotalPages(courseInfoEntityPage.getPages());
        return BaseResponse.success(pageResult);
    }

    /**
     * 检查是定时发布的课程 并且符合条件的进行某些操作
     *
     * @param result
     * @return
     */
    private List<CourseInfoEntity> getCourseInfoEntities(List<CourseInfoEntity> result) {
        //获取当前时间戳
        long currentTime = System.currentTimeMillis();
        // 筛选已到发布时间的定时课程和非定时课程
        List<CourseInfoEntity> screenResults = result.stream()
                .filter(course -> (course.getRegularRelease().equals(0) && Objects.nonNull(course.getTimeIntervalTime()) && currentTime > course.getTimeIntervalTime().getTime()) || course.getRegularRelease().equals(1))
                .collect(Collectors.toList());
        log.info("筛选返回值:" + screenResults);
        // screenResults keeps courses with regularRelease 1, plus those with regularRelease 0
        // whose timeIntervalTime is set and earlier than now. For example, a regularRelease 0
        // course due at 10:00 is kept when checked at 10:05 and dropped when checked at 9:55.
        List<CourseListVo> courseListVoList = BeanCopyUtils.listCourseInfoVoCopyToCourseListVo(screenResults);
        // The update runs on updateCourseStatusThreadPool, so the method returns without waiting
        // for it. The task captures the copied list and does nothing when that list is empty; it
        // gets the same filtered courses that are returned to the caller.
        updateCourseStatusThreadPool.execute(() -> {
            if (CollectionUtils.isNotEmpty(courseListVoList)) {
                // 异步更新筛选出的课程
                asynchronousOperationsService.asyncUpdateRegularRelease(courseListVoList);
            }
        });
        return screenResults;
    }

    /**
     * 删除患者订单课程(待发布的 和 审核未通过的课程并且status是选中的情况下)
     *
     * @param deletePatientOrderCourseReq
     * @return
     */
    @Override
    public BaseResponse<String> deletePatientOrderCourse(DeletePatientOrderCourseReq deletePatientOrderCourseReq) {
        log.info("deletePatientOrderCourseReq:{}", JSON.toJSONString(deletePatientOrderCourseReq));
        // Ids from the request are converted with Long.valueOf. When no order exists for the
        // course, subscriber and app code, the method returns success with a not-found message
        // rather than an error.
        CourseOrderEntity courseOrderEntity = courseOrderMapper.selectOrderCourse( Long.valueOf(deletePatientOrderCourseReq.getCourseId()), Long.valueOf(deletePatientOrderCourseReq.getSubscriberId()), deletePatientOrderCourseReq.getAppCode());
        if (Objects.isNull(courseOrderEntity)) {
            return BaseResponse.success("未查询到订阅课程");
        }
        log.info("courseOrderEntity:{}", JSON.toJSONString(courseOrderEntity));
        // The course is loaded by the course id stored on the order.
        CourseInfoEntity courseInfoEntity = courseInfoMapper.selectByPrimaryKey(courseOrderEntity.getCourseId());
        log.info("courseInfoEntity:{}", JSON.toJSONString(courseInfoEntity));
        //待发布的 和 审核未通过的课程并且status是选中的情况下 才能删除数据
        if (Objects.nonNull(courseInfoEntity) && 0 == courseInfoEntity.getStatus() && 1 == courseOrderEntity.getStatus()) {
            // Deletion is soft: the order's status goes from 1 to 0, and only when the course
            // exists with status 0. Every other case returns the not-deletable error, and an
            // update count other than 1 returns the failure error.
            courseOrderEntity.setStatus((byte) 0);
            int row = courseOrderMapper.updateOrderStatus(courseOrderEntity);
            if (row == 1) {
                return BaseResponse.success("已删除课程");
            }
            return BaseResponse.error("订单删除失败");
        }
        return BaseResponse.error("该课程不可删除");
    }
}
