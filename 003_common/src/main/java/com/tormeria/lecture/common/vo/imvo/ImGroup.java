/*
 * Group settings nested in the create-group request. Every field is a plain value with no
 * validation annotations, so fields described as required are not enforced here.
 */
package com.tormeria.lecture.common.vo.imvo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ImGroup {


    @ApiModelProperty("【必填】appcode")
    private String appCode;

    /**
     * The group type is a free-form String, so any value passes this class unchecked.
     */
    @ApiModelProperty(value = "【必填】群组形态，包括 Public（公开群），Private（私密群），ChatRoom（聊天室），AVChatRoom（音视频聊天室），BChatRoom（在线成员广播大群）",example = "Public")
    private String groupType;

    @ApiModelProperty("【选填】//群主 ID，群主会自动添加到群成员中。如果不填，群没有群主")
    private String ownerAccount;

    @ApiModelProperty("【选填】群名称(30字节，不超过10汉字)")
    private String groupName;

    @ApiModelProperty("【选填】申请加群处理方式。包含 FreeAccess（自由加入），NeedPermission（需要验证），DisableApply（禁止加群），不填默认为 NeedPermission（需要验证）")
    private String applyJoinOption;

    @ApiModelProperty("【选填】群介绍(不超过80汉字)")
    private String introduction;

    @ApiModelProperty("【选填】群公告(不超过100汉字)")
    private String notification;

    @ApiModelProperty("【选填】群头像 URL")
    private String faceUrl;

    /**
     * Declared as Integer rather than int, so it stays null when the caller omits it.
     */
    @ApiModelProperty("【选填】最大群成员")
    private Integer maxMemberCount;

    /**
     * Stays null when no custom group ID is supplied.
     */
    @ApiModelProperty("【选填】支持自定义群组 ID")
    private String groupId;
}
