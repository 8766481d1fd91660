/*
 * Manages subscriptions to an organisation's courses and sends course-opening reminders to
 * subscribers. A subscription is matched on the fields copied from the request, and this check
 * runs before an insert so a repeat subscribe is reported as already done. When a course opens,
 * asyncLectureOpeningCourseRemind runs on the pushNoticeThreadPool executor. It finds subscribers
 * by appCode, organ and release port, then hands their distinct ids to SmallProgramPushService for
 * a mini-program message linking to the course.
 */
package com.tormeria.lecture.server.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.constant.URLConstant;
import com.tormeria.lecture.common.vo.CourseSubscriptionReqVO;
import com.tormeria.lecture.server.dao.CourseSubscriptionMapper;
import com.tormeria.lecture.server.model.CourseInfoEntity;
import com.tormeria.lecture.server.model.CourseSubscriptionEntity;
import com.tormeria.lecture.server.service.CourseSubscriptionService;
import com.tormeria.lecture.server.service.SmallProgramPushService;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * 课程订阅
 */
@Service
public class CourseSubscriptionServiceImpl implements CourseSubscriptionService {

    private static final Logger log = LoggerFactory.getLogger(CourseSubscriptionServiceImpl.class);

    @Autowired
    private CourseSubscriptionMapper courseSubscriptionMapper;

    @Autowired
    private SmallProgramPushService smallProgramPushService;

    @Override
    public List<CourseSubscriptionEntity> selectCourseSubInfo(CourseSubscriptionEntity courseSubscriptionEntity) {
        return courseSubscriptionMapper.selectCourseSubInfo(courseSubscriptionEntity);
    }

    @Override
    public BaseResponse<String> queryCourseSubscription(CourseSubscriptionReqVO courseSubscriptionReqVO) {
        CourseSubscriptionEntity entity = new CourseSubscriptionEntity();
        BeanUtils.copyProperties(courseSubscriptionReqVO, entity);
        // 是否已订阅
        if (courseSubscriptionMapper.selectOne(entity) != null) {
            return BaseResponse.success();
        }
        return BaseResponse.error("未订阅");
    }

    @Override
    public BaseResponse<String> saveCourseSubscription(CourseSubscriptionReqVO courseSubscriptionReqVO) {
        CourseSubscriptionEntity entity = new CourseSubscriptionEntity();
        BeanUtils.copyProperties(courseSubscriptionReqVO, entity);
        //防止重复订阅
        if (courseSubscriptionMapper.selectOne(entity) != null) {
            return BaseResponse.success("您已订阅");
        }
        courseSubscriptionMapper.insertSelective(entity);
        return BaseResponse.success("订阅成功");
    }

    /**
     * The caller does not wait for this; it runs on the named executor.
     */
    @Override
    @Async("pushNoticeThreadPool")
    public void asyncLectureOpeningCourseRemind(CourseInfoEntity courseInfoEntity) {
        // Subscribers are matched by organisation, appCode and release port, not by course, so
        // everyone subscribed to that organisation and port is reminded of each course.
        CourseSubscriptionEntity query = new CourseSubscriptionEntity();
        query.setAppCode(courseInfoEntity.getAppCode());
        query.setOrganId(courseInfoEntity.getOrganId());
        query.setReleasePort(courseInfoEntity.getReleasePort());
        List<CourseSubscriptionEntity> subscriptions = courseSubscriptionMapper.selectCourseSubInfo(query);
        if (CollectionUtils.isEmpty(subscriptions)) {
            log.info("课程{}无订阅人,不发送开课提醒", courseInfoEntity.getId());
            return;
        }
        // Subscriber ids are stored as strings and parsed here, so a non-numeric id throws
        // NumberFormatException; distinct drops duplicate subscriptions so nobody is pushed twice.
        List<Long> userIds = subscriptions.stream().map(sub -> Long.valueOf(sub.getSubscriberId()))
                .distinct().collect(Collectors.toList());
        log.info("课程{}开课提醒,订阅人:{}", courseInfoEntity.getId(), userIds);
        // The page link is SKIP_PAGE followed by courseId=<id>, for example courseId=57; the
        // course's videoType (1 live, 2 recorded) is sent as the message type.
        smallProgramPushService.lectureOpeningCourse(userIds,
                courseInfoEntity.getCourseName(),
                courseInfoEntity.getDoctorName(),
                courseInfoEntity.getOrganName(),
                courseInfoEntity.getOpeningTime(),
                courseInfoEntity.getAppCode(),
                URLConstant.SKIP_PAGE + "courseId=" + courseInfoEntity.getId(),
                courseInfoEntity.getDoctorId(),
                courseInfoEntity.getVideoType().intValue());
    }
}
