/*
 * One evaluation with its course name and visibility, also used for grouped counts.
 */
package com.tormeria.lecture.common.vo.evaluate;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 患者评价信息. The count queries fill only the field they group by and num.
 */
@Data
@ApiModel("患者评价信息")
public class UcUserEvaluationVO {

    @ApiModelProperty("评价id")
    private Long id;

    @ApiModelProperty("课程id")
    private Long courseId;

    @ApiModelProperty("课程名称")
    private String courseName;

    @ApiModelProperty("评价人id")
    private Long subscriberId;

    @ApiModelProperty("评分")
    private Byte score;

    @ApiModelProperty("评价标签")
    private String label;

    @ApiModelProperty("评价内容")
    private String content;

    /**
     * An Integer rather than a boolean, so this class does not exclude values other than 1 and 0,
     * or null.
     */
    @ApiModelProperty("1：显示，0：隐藏")
    private Integer display;

    /**
     * Jackson writes this in GMT+8 with the given pattern, so the time shown is eight hours ahead
     * of the same instant in UTC.
     */
    @ApiModelProperty("评价时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    /**
     * Boxed, so rows built as plain evaluations can leave it null.
     */
    @ApiModelProperty("统计数量")
    private Long num;
}
