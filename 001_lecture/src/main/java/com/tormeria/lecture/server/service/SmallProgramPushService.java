package com.tormeria.lecture.server.service;

import java.util.Date;
import java.util.List;

/**
 * Mini-program push notifications. liveStartPreOneHour passes recipients as a list of Long ids
 * under the name openIds. lectureOpeningCourse takes both a recipient list and a separate userId
 * plus type.
 */
public interface SmallProgramPushService {

    /**
     *直播小程序
     * @param openIds
     * @param roomName
     * @param doctorName
     * @param startDate
     * @param liveUrl
     * @param courseId
     */
    void liveStartPreOneHour(List<Long> openIds, String roomName, String doctorName, Date startDate,
                             String liveUrl,Long courseId);

    /**
     * 课程开课提醒推送
     */
    void lectureOpeningCourse(List<Long> userIds, String courseTitle, String courseTeacher, String courseOrganizer, Date startDate,
                              String liveUrl, String url,Long userId,Integer type);
}
