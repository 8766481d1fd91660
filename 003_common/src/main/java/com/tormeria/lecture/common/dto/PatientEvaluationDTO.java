/*
 * Carries paging and optional filters for an admin query of patient evaluations. When validated,
 * pageNum and pageSize must not be null.
 */
package com.tormeria.lecture.common.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 管理端患者评价查询条件
 */
@Data
@ApiModel("管理端患者评价查询条件")
public class PatientEvaluationDTO {

    @ApiModelProperty("当前第几页")
    @NotNull(message = "当前页不能为空")
    private Integer pageNum;

    @ApiModelProperty("每页显示几条数据")
    @NotNull(message = "每页条数不能为空")
    private Integer pageSize;

    @ApiModelProperty("课程id")
    private Long courseId;

    /**
     * Optional; when null it sets no display filter.
     */
    @ApiModelProperty("1：显示，0：隐藏")
    private Integer display;
}
