/*
 * Carries paging, course id and platform code for a course's roster of learners. All four are
 * required when validated.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 学员名单查询条件
 */
@Data
@ApiModel("学员名单查询条件")
public class StatusRosterReqVO {

    @ApiModelProperty("当前第几页")
    @NotNull(message = "当前页不能为空")
    private Integer pageNum;

    @ApiModelProperty("每页显示几条数据")
    @NotNull(message = "每页条数不能为空")
    private Integer pageSize;

    @ApiModelProperty("课程id")
    @NotNull(message = "课程id不能为空")
    private Long courseId;

    /**
     * The property calls this a node code and the message calls it a platform code. Either way, a
     * blank value is refused.
     */
    @ApiModelProperty("节点code")
    @NotBlank(message = "平台code不能为空")
    private String appCode;
}
