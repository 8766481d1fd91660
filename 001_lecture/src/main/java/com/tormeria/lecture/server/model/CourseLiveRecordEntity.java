package com.tormeria.lecture.server.model;

import lombok.Data;

@Data
public class CourseLiveRecordEntity {
    private Long id;                  //记录ID
    private Long courseId;            //课程ID
    private Long doctorId;            //听课医生ID
    private String appCode;           //节点code
    private String intoTime;          //进入直播时间
    private String outTime;           //退出直播时间
    private String outCount;          //退出次数
    private String duration;          //累计参课时长
    private String lecturerCount;     //签到发起次数
    private String creditCount;       //学员签到次数
    private Integer finishCourse;     //是否完成录播课程 1:未完成 2:完成
}
