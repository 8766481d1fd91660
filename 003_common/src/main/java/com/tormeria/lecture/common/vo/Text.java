/*
 * Wraps the text of an IM message, used as Message.data.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 文本消息内容
 */
@Data
@ApiModel("文本消息内容")
public class Text {

    @ApiModelProperty("文本")
    private String text;
}
