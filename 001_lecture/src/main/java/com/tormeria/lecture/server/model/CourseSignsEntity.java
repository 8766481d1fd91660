package com.tormeria.lecture.server.model;

import lombok.Data;

import java.util.Date;

@Data
public class CourseSignsEntity {
    private Long id;                  //签到记录ID
    private Long courseId;            //课程ID
    private String creditNumber;      //学分卡号
    private Long doctorId;            //听课医生ID
    private Long lecturerId;          //讲师ID
    private Integer signinStatus;     //签到开关 1:开启 2:关闭
    private Date startSigns;          //课前签到
    private Date middleSigns;         //课中签到
    private Date endSigns;            //退出时间
}
