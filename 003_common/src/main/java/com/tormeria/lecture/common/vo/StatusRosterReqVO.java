package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 学员名单查询条件
 */
@Data
@ApiModel("学员名单查询条件")
public class StatusRosterReqVO {

    @ApiModelProperty("当前第几页")
    private Integer pageNum;

    @ApiModelProperty("每页显示几条数据")
    private Integer pageSize;

    @ApiModelProperty("课程id")
    private Long courseId;

    @ApiModelProperty("节点code")
    private String appCode;
}
