/*
 * Carries paging, platform code and subscriber for listing the courses a patient subscribed to.
 */
package com.tormeria.lecture.common.query.courseInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 患者端课程订阅列表查询条件
 */
@Data
@ApiModel("患者端课程订阅列表查询条件")
public class QueryPatientCourseListReq {

    @ApiModelProperty("当前第几页")
    @NotNull(message = "当前页不能为空")
    private Integer pageNum;

    @ApiModelProperty("每页显示几条数据")
    @NotNull(message = "每页条数不能为空")
    private Integer pageSize;

    @ApiModelProperty("平台code")
    @NotBlank(message = "平台code不能为空")
    private String appCode;

    /**
     * The id is held as text. A body with only pageNum, pageSize and appCode fails this check.
     */
    @ApiModelProperty("订阅人id")
    @NotBlank(message = "订阅人id不能为空")
    private String subscriberId;
}
