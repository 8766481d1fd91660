/*
 * Body for creating or updating one course evaluation; when the object is validated, courseId and
 * subscriberId must be non-null, and every other field may be null.
 */
package com.tormeria.lecture.common.vo.evaluate;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 新增或更新课程评价
 */
@Data
@ApiModel("新增或更新课程评价")
public class CourseEvaluateReqVO {

    @ApiModelProperty("评价id, 为空时新增")
    private Long id;

    @ApiModelProperty("课程id")
    @NotNull(message = "课程id不能为空")
    private Long courseId;

    @ApiModelProperty("评价人id")
    @NotNull(message = "订阅人id不能为空")
    private Long subscriberId;

    @ApiModelProperty("评价人为医生时的医生id")
    private Long doctorId;

    /**
     * A Byte holds -128 to 127 and no range is checked here, so this class accepts any score in
     * that span.
     */
    @ApiModelProperty("评分")
    private Byte score;

    @ApiModelProperty("评价标签")
    private String label;

    @ApiModelProperty("评价内容")
    private String content;
}
