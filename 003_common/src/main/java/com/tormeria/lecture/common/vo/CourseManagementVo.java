/*
 * Holds one course takedown: which course, why, when, and the id of who took it down.
 */
package com.tormeria.lecture.common.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 课程下架信息
 */
@Data
@ApiModel("课程下架信息")
public class CourseManagementVo implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("课程Id")
    private Long courseId;

    @ApiModelProperty("下架原因")
    private String processReason;

    /**
     * The time goes to the second, formatted in GMT+8 when written as JSON.
     */
    @ApiModelProperty("下架时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date processTime;

    /**
     * This is an id, not a name.
     */
    @ApiModelProperty("下架人Id")
    private Long operator;
}
