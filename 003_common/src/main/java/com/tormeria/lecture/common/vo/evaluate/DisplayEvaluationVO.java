/*
 * Request body for showing or hiding a batch of evaluations by id.
 */
package com.tormeria.lecture.common.vo.evaluate;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotNull;

@ApiModel("显示/隐藏评论")
@Data
public class DisplayEvaluationVO {

    @NotNull(message = "操作类型不能为空")
    @ApiModelProperty("1：显示，0：隐藏")
    private Integer display;

    @NotNull(message = "评论id不能为空")
    @ApiModelProperty("评论Id集合")
    private List<Long> evaluationIdList;

}
