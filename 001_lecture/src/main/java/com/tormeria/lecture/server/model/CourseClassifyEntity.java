package com.tormeria.lecture.server.model;

import lombok.Data;

@Data
public class CourseClassifyEntity {
    private Integer id;               //分类ID
    private String courseName;        //分类名称
    private Integer parentId;         //父级分类ID, 0为一级分类
    private String appCode;           //节点code
    private Integer releasePort;      //发布端口 1 医生端 2 患者端
}
