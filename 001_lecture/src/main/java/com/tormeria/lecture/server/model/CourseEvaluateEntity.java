package com.tormeria.lecture.server.model;

import lombok.Data;

import java.util.Date;

@Data
public class CourseEvaluateEntity {
    private Long id;                  //评价ID
    private Long courseId;            //课程ID
    private Long subscriberId;        //评价人ID
    private Long doctorId;            //评价人为医生时的医生ID
    private Byte score;               //评分
    private String label;             //评价标签
    private String content;           //评价内容
    private Integer display;          //是否显示 1:显示 0:隐藏
    private Date createTime;          //创建时间
    private Date updateTime;          //修改时间
}
