package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 直播观看心跳
 */
@Data
@ApiModel("直播观看心跳")
public class HeartBeatVO {

    @ApiModelProperty("课程id")
    private Long courseId;

    @ApiModelProperty("订阅人id")
    private Long subscriberId;

    /**
     * "web" for the web page; anything else, or none, is the app.
     */
    @ApiModelProperty("来源 web:网页端,其他:app")
    private String source;
}
