/*
 * One doctor's login device for pushes, with every field held as a string, including doctorId.
 */
package com.tormeria.lecture.common.vo.sendVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医生推送设备信息
 */
@Data
@ApiModel("医生推送设备信息")
public class PushToTeachInfoVO {

    @ApiModelProperty("医生id")
    private String doctorId;

    @ApiModelProperty("用户id")
    private String userId;

    @ApiModelProperty("客户端标识码(appCode)")
    private String clientCode;

    @ApiModelProperty("设备号")
    private String deviceNumber;

    /**
     * The annotation lists DOCTOR_IOS and DOCTOR_ANDROID, but the field is a String, so no other
     * value is rejected here.
     */
    @ApiModelProperty("登录业务编码 DOCTOR_IOS / DOCTOR_ANDROID")
    private String loginBussinessCode;
}
