/*
 * One course evaluation as shown to clients.
 */
package com.tormeria.lecture.common.vo.evaluate;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 课程评价
 */
@Data
@ApiModel("课程评价")
public class CourseEvaluateVO {

    @ApiModelProperty("评价id")
    private Long id;

    @ApiModelProperty("评价人id")
    private Long subscriberId;

    @ApiModelProperty("评分")
    private Byte score;

    @ApiModelProperty("评价标签")
    private String label;

    @ApiModelProperty("评价内容")
    private String content;

    /**
     * DateTimeFormat applies when Spring binds a request parameter, and JsonFormat applies when
     * Jackson reads or writes JSON; because the zone is GMT+8, an instant at 16:00 UTC is written
     * as 00:00:00 of the next day.
     */
    @ApiModelProperty("评价时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;
}
