/*
 * Carries one int flag, which as a primitive stays 0 when unset.
 */
package com.tormeria.lecture.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: 获取课程来源的传参类
 */
@Data
public class GetCourseFromDTO {

    @ApiModelProperty("1:是航天 2:不是航天")
    private int flag;
}
