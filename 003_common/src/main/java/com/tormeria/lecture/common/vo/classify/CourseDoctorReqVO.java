/*
 * Carries paging and the subscriber id for a doctor's own course list. All three are required when
 * validated.
 */
package com.tormeria.lecture.common.vo.classify;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 医生端-我的课程查询条件
 */
@Data
@ApiModel("医生端-我的课程查询条件")
public class CourseDoctorReqVO {

    @ApiModelProperty("当前第几页")
    @NotNull(message = "当前页不能为空")
    private Integer pageNum;

    @ApiModelProperty("每页显示几条数据")
    @NotNull(message = "每页条数不能为空")
    private Integer pageSize;

    /**
     * Unlike the patient list's text subscriberId, this one is numeric.
     */
    @ApiModelProperty("订阅人id")
    @NotNull(message = "订阅人id不能为空")
    private Long subscriberId;
}
