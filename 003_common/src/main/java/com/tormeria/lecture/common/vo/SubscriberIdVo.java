/*
 * Pairs a subscriber id with an order source code, and Lombok supplies the accessors.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class SubscriberIdVo {

    @ApiModelProperty("订阅人id")
    private Long subscriberId;

    @ApiModelProperty("订单来源 1 医生 2 患者")
    private Byte orderSource;


}
