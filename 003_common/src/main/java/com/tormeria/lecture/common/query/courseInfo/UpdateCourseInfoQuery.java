/*
 * Carries the editable fields of a course, chosen by id: name, introduction, cover, duration,
 * price, opening time and courseware. It also carries the update time.
 */
package com.tormeria.lecture.common.query.courseInfo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 修改课程信息
 */
@Data
@ApiModel("修改课程信息")
public class UpdateCourseInfoQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("课程ID")
    private Long id;

    @ApiModelProperty("课程名称")
    private String courseName;

    @ApiModelProperty("课程介绍")
    private String introduce;

    @ApiModelProperty("课程封面")
    private String videoCover;

    @ApiModelProperty("预计课程时长")
    private String duration;

    /**
     * BigDecimal keeps the price exact in decimal, so 19.90 does not pick up binary rounding.
     */
    @ApiModelProperty("课程价格")
    private BigDecimal coursePrice;

    /**
     * Only minutes are parsed, while updateTime below keeps seconds. Both read JSON in GMT+8.
     */
    @ApiModelProperty("开课时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date openingTime;

    @ApiModelProperty("课件")
    private String courseware;

    /**
     * The courseware name is held apart from courseware, the file reference.
     */
    @ApiModelProperty("课件名称")
    private String courseWareName;

    @ApiModelProperty("修改时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;
}
