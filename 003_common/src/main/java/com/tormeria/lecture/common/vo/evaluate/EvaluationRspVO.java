/*
 * Patient evaluation result built through Lombok's @Builder, which leaves no no-arg constructor;
 * it bundles a PageHelper Page of evaluations, label and grade chart series, and comment counts.
 */
package com.tormeria.lecture.common.vo.evaluate;

import com.github.pagehelper.Page;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

import java.util.List;

/**
 * 患者评价返回结果集
 *
 */
@Data
@ApiModel("患者评价返回结果")
@Builder
public class EvaluationRspVO {

    /**
     * PageHelper's Page is a List that also carries the page number, page size and total row
     * count.
     */
    @ApiModelProperty("患者评价信息")
    private Page<UcUserEvaluationVO> evaluationList;

    @ApiModelProperty("患者评价标签图表数据")
    private List<GraphDataVO> labelGraph;

    @ApiModelProperty("患者评价等级图表数据")
    private List<GraphDataVO> gradeGraph;

    @ApiModelProperty("总评论数")
    private Long totalNum;

    @ApiModelProperty("显示评论数")
    private Long displayNum;

    @ApiModelProperty("隐藏评论数")
    private Long unDisplayNum;

    @ApiModelProperty("好评数")
    private Long goodNum;

    @ApiModelProperty("好评数")
    private Long middleNum;

    @ApiModelProperty("好评数")
    private Long badNum;

}
