package com.tormeria.lecture.server.model;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class CourseInfoEntity {
    private Long id;                  //课程ID
    private String courseUuid;        //课程uuid
    private String courseName;        //课程名称
    private BigDecimal coursePrice;   //课程价格
    private String introduce;         //课程介绍
    private String videoCover;        //课程封面
    private String duration;          //预计课程时长
    private String actualDuration;    //实际持续时长
    private String videoLinks;        //录播课程json信息
    private Date openingTime;         //开课时间
    private Date realOpeningTime;     //真实开课时间
    private Date endTime;             //结束时间
    private Long doctorId;            //医生ID
    private String doctorName;        //医生姓名
    private String appCode;           //医生节点code
    private Byte state;               //课程播放状态
    private Byte status;              //课程上下架状态
    private String roomNumber;        //房间号
    private String groupId;           //IM群组ID
    private String visitorsNumber;    //参观人数
    private Byte videoType;           //视频类型 1:直播,2:录播
    private Byte courseType;          //课程类型
    private String courseware;        //课件
    private String courseWareName;    //课件名称
    private Long organId;             //医院ID
    private String organName;         //医院名称
    private Integer periodNumber;     //课节数量
    private Date timeIntervalTime;    //定时发布时间
    private Integer regularRelease;   //是否定时发布 1:否 0:是
    private Integer releasePort;      //发布端口 1 医生端 2 患者端
    private Integer firstClassify;    //一级分类
    private Integer secondClassify;   //二级分类
    private String onlineAssessUrl;   //考核链接地址
    private Integer viewNum;          //课程观看量
    private Date createTime;          //创建时间
    private Date updateTime;          //修改时间
}
