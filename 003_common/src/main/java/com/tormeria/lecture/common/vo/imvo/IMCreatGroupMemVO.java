/*
 * Carries one member of a chat group to be created: the user ID and app code must be non-blank,
 * while the speaking permission, display name and avatar are optional.
 */
package com.tormeria.lecture.common.vo.imvo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for these fields.
 */
@Data
public class IMCreatGroupMemVO {

    @ApiModelProperty(value = "【必填】用户ID",example = "【必填】用户ID")
    @NotBlank(message = "用户ID必填")
    private String userId;

    @ApiModelProperty(value = "【必填】应用编码",example = "【必填】应用编码")
    @NotBlank(message = "应用编码必填")
    private String appCode;

    @ApiModelProperty(value = "【选填】发言权限",example = "【选填】发言权限")
    private String permission;

    @ApiModelProperty(value = "【选填】用户名称",example = "【选填】用户名称")
    private String perName;

    @ApiModelProperty(value = "【选填】用户头像",example = "【选填】用户头像")
    private String headLogo;
}
