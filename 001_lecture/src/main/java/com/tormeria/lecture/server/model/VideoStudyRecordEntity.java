/*
 * Records one lesson video a subscriber has studied within a course, together with the lecturing
 * doctor's id.
 */
package com.tormeria.lecture.server.model;

import lombok.Data;

@Data
public class VideoStudyRecordEntity {
    private Long id;                  //记录ID
    private Long courseId;            //课程ID
    private Long doctorId;            //讲课医生ID
    private Long subscriberId;        //学习人ID
    private String videoId;           //已学习的课节视频id(VideoModel.videoId)
}
