/*
 * A paging request for one course's evaluations; the all-args constructor takes courseId, pageNum
 * and pageSize in that order.
 */
package com.tormeria.lecture.common.vo.evaluate;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页查询课程评价
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ApiModel("分页查询课程评价")
public class CourseEvaluatePageVO {

    @ApiModelProperty("课程id")
    @NotNull(message = "课程id不能为空")
    private Long courseId;

    /**
     * NotNull checks only that a value is present, and only when the object is validated, so a
     * zero or negative page number or page size still passes here.
     */
    @ApiModelProperty("当前第几页")
    @NotNull(message = "当前页不能为空")
    private Integer pageNum;

    @ApiModelProperty("每页显示几条数据")
    @NotNull(message = "每页条数不能为空")
    private Integer pageSize;
}
