package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @Description 课程订阅入参
 */
@Data
@ApiModel("课程订阅入参")
public class CourseSubscriptionReqVO{

    /**
     * NotNull only rejects null; an empty or blank id still passes validation.
     */
    @ApiModelProperty( value = "订阅人ID", notes = "订阅人ID")
    @NotNull(message = "订阅人ID不能为空")
    private String subscriberId;

    @ApiModelProperty( value = "节点code", notes = "节点code")
    @NotNull(message = "节点code不能为空")
    private String appCode;
    @ApiModelProperty( value = "医院id", notes = "医院id")
    private Long organId;
    /**
     * No default is set here: an omitted value arrives as null and the column's default, 2, is stored.
     */
    @ApiModelProperty( value = "发布端口 1 医生端 2 患者端", notes = "发布端口 1 医生端 2 患者端,默认为2")
    private Integer releasePort;

}
