/*
 * A GoEasy push request.
 */
package com.tormeria.lecture.common.vo.sendVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * GoEasy推送
 */
@Data
@ApiModel("GoEasy推送")
public class GoeasyPushVO {

    /**
     * Several receivers share one string, so "u1,u2" names two; this class does not split it.
     */
    @ApiModelProperty("接收人userId, 多个用,分割")
    private String userId;

    @ApiModelProperty("业务标识码")
    private String busiCode;

    @ApiModelProperty("推送内容")
    private String body;
}
