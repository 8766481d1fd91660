/*
 * Holds the user's name and hospital name shown alongside a user's course order.
 */
package com.tormeria.lecture.common.query.order;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 用户订单的补充字段
 */
@Data
@ApiModel("用户订单的补充字段")
public class CourseOrderSubVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("用户姓名")
    private String userName;

    @ApiModelProperty("医院名称")
    private String organName;
}
