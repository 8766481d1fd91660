/*
 * One subscriber's learning-time row; LearnTimeServiceImpl loads the valid-status row and rewrites
 * its duration string.
 */
package com.tormeria.lecture.server.model;

import lombok.Data;

import java.util.Date;

@Data
public class LearnTimeEntity {
    private Long id;                  //记录ID
    private Long subscriberId;        //学习人ID
    private String duration;          //当天学习时长(分钟)
    private Integer status;           //状态
    private Date createTime;          //学习日期
}
