package com.tormeria.lecture.server.model;

import lombok.Data;

@Data
public class CourseSubscriptionEntity {
    private Long id;                  //订阅ID
    private String subscriberId;      //订阅人ID
    private String appCode;           //节点code
    private Long organId;             //医院ID
    private Integer releasePort;      //发布端口 1 医生端 2 患者端
}
