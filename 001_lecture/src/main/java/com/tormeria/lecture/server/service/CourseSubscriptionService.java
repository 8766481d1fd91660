package com.tormeria.lecture.server.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.vo.CourseSubscriptionReqVO;
import com.tormeria.lecture.server.model.CourseInfoEntity;
import com.tormeria.lecture.server.model.CourseSubscriptionEntity;

import java.util.List;

/**
 * 功能描述: 课程订阅
 *
 */
public interface CourseSubscriptionService {

    /**
     * 课程订阅提醒，修改时间时查询即将要给用户发送消息的课表
     * @param courseSubscriptionEntity 课程订阅
     * @return 课程订阅列表
     */
    List<CourseSubscriptionEntity> selectCourseSubInfo(CourseSubscriptionEntity courseSubscriptionEntity);

    /**
     * 自主开课前查询当前用户订阅
     * @param courseSubscriptionReqVO 参数
     * @return BaseResponse<String>
     */
    BaseResponse<String> queryCourseSubscription(CourseSubscriptionReqVO courseSubscriptionReqVO);

    /**
     * 新增自主讲座订阅
     * @param courseSubscriptionReqVO CourseSubscriptionReqVO
     * @return BaseResponse<String>
     */
    BaseResponse<String> saveCourseSubscription(CourseSubscriptionReqVO courseSubscriptionReqVO);

    /**
     * 自主讲座开课提醒异步方法
     * @param courseInfoEntity CourseInfoEntity
     */
    void asyncLectureOpeningCourseRemind(CourseInfoEntity courseInfoEntity);
}
