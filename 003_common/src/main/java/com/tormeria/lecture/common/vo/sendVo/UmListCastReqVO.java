/*
 * A U-M list-cast request: which devices get a notification, the notification's texts and extra
 * key-value parameters.
 */
package com.tormeria.lecture.common.vo.sendVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Map;

/**
 * U-M列播推送
 */
@Data
@ApiModel("U-M列播推送")
public class UmListCastReqVO {

    @ApiModelProperty("客户端标识码")
    private String clientCode;

    @ApiModelProperty("业务标识码")
    private String busiCode;

    /**
     * Keyed by userId, so each user maps to at most one Android device; putting a second number
     * for the same user replaces the first, and iosDeviceNum behaves the same way.
     */
    @ApiModelProperty("安卓设备 userId:设备号")
    private Map<String, String> androidDeviceNum;

    @ApiModelProperty("iOS设备 userId:设备号")
    private Map<String, String> iosDeviceNum;

    @ApiModelProperty("通知栏提示文字")
    private String ticker;

    @ApiModelProperty("通知标题")
    private String title;

    @ApiModelProperty("通知内容")
    private String text;

    @ApiModelProperty("附加参数")
    private Map<String, String> extra;
}
