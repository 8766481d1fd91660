/*
 * Carries paging and a required hospital id for listing courses by classification. The first-level
 * and second-level ids are optional filters.
 */
package com.tormeria.lecture.common.vo.classify;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 分类课程列表查询条件
 */
@Data
@ApiModel("分类课程列表查询条件")
public class CourseClassifyListReqVo {

    @ApiModelProperty("当前第几页")
    @NotNull(message = "当前页不能为空")
    private Integer pageNum;

    @ApiModelProperty("每页显示几条数据")
    @NotNull(message = "每页条数不能为空")
    private Integer pageSize;

    @ApiModelProperty("医院id")
    @NotNull(message = "医院id不能为空")
    private Long organId;

    /**
     * When null, the list is not narrowed by first-level classification.
     */
    @ApiModelProperty("一级分类id")
    private Integer firstClassifyId;

    @ApiModelProperty("二级分类id")
    private Integer secondClassifyId;
}
