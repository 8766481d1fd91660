package com.tormeria.lecture.server.model;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class CourseOrderEntity {
    private Long id;                  //订单ID
    private String viewId;            //订单编号
    private Long courseId;            //课程ID
    private Long doctorId;            //讲课医生ID
    private Long subscriberId;        //报名人ID
    private BigDecimal price;         //价格
    private Byte status;              //订单状态
    private Byte orderSource;         //订单来源 1 医生 2 患者
    private Byte liveState;           //是否观看直播 2:是
    private Byte revState;            //是否观看回放 2:是
    private String appCode;           //节点code
    private String userName;          //用户姓名
    private String organName;         //医院名称
    private String registerMobile;    //手机号
    private Date createTime;          //创建时间
    private Date updateTime;          //修改时间
}
