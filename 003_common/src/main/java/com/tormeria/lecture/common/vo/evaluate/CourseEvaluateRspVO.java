/*
 * Response body holding a PageHelper page of course evaluations, the course's average score and a
 * has-evaluation flag.
 */
package com.tormeria.lecture.common.vo.evaluate;

import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ApiModel(value = "分页返回查询数据")
public class  CourseEvaluateRspVO {

    @ApiModelProperty(value = "分页列表参数")
    private PageInfo<CourseEvaluateVO> pageInfo;

    /**
     * Byte holds only whole numbers up to 127, so a fractional average must be converted before it
     * is set.
     */
    @ApiModelProperty(value = "课程平均值")
    private Byte averageScore;

    @ApiModelProperty(value = "是否有评价")
    private Boolean hasEvaluate;

}
