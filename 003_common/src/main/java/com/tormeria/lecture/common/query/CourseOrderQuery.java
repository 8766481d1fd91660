/*
 * Carries an order id together with its new status and update time, for changing a course order.
 */
package com.tormeria.lecture.common.query;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 修改课程订单
 */
@Data
@ApiModel("修改课程订单")
public class CourseOrderQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("订单id")
    private Long id;

    /**
     * Byte limits status codes to -128 through 127.
     */
    @ApiModelProperty("订单状态")
    private Byte status;

    /**
     * A form parameter and JSON both use yyyy-MM-dd HH:mm:ss. JSON reads and writes the time in
     * GMT+8, so 10:00:00 in the body means 10:00 at UTC+8.
     */
    @ApiModelProperty("修改时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;
}
