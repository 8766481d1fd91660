package com.tormeria.lecture.server.service;

import java.util.Date;
import java.util.List;

/**
 * Mini-program push notifications. Both methods take the recipients as a list of Long user ids and
 * the course's appCode. lectureOpeningCourse also takes a separate userId plus type.
 */
public interface SmallProgramPushService {

    /**
     *直播小程序
     * @param userIds
     * @param roomName
     * @param doctorName
     * @param startDate
     * @param appCode
     * @param courseId
     */
    void liveStartPreOneHour(List<Long> userIds, String roomName, String doctorName, Date startDate,
                             String appCode,Long courseId);

    /**
     * 课程开课提醒推送
     */
    void lectureOpeningCourse(List<Long> userIds, String courseTitle, String courseTeacher, String courseOrganizer, Date startDate,
                              String appCode, String url,Long userId,Integer type);
}
