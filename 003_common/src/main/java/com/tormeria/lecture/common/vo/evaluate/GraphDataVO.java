/*
 * One chart point: a label and its Long count.
 */
package com.tormeria.lecture.common.vo.evaluate;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 图表数据
 */
@Data
@ApiModel("图表数据")
public class GraphDataVO {

    @ApiModelProperty("名称")
    private String name;

    /**
     * A boxed Long, so a point with no count stays null rather than 0.
     */
    @ApiModelProperty("数量")
    private Long value;
}
