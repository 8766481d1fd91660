/*
 * Request body for creating a chat group tied to a treatment ID. The business code and the
 * treatment ID must be non-blank. It can also carry a list of initial members and optional group
 * settings.
 */
package com.tormeria.lecture.common.vo.imvo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;

@Data
public class IMCreatGroupReqVO {

    /**
     * A null, empty or whitespace-only busiCode fails Bean Validation with this message when the
     * request is validated.
     */
    @ApiModelProperty(value = "【必填】业务编码",required = true,example = "【必填】ycjx,wlmz、zxzx、zklm等")
    @NotBlank(message = "业务编码不能为空")
    private String busiCode;

    @ApiModelProperty(value = "【选填】创建者",example = "【选填】创建者")
    private String createUser;

    @ApiModelProperty(value = "【必填】就诊ID",example = "【必填】就诊ID")
    @NotBlank(message = "就诊ID不能为空")
    private String treatmentId;

    @ApiModelProperty("成员集合,[注意]创建AVChatRoom音视频聊天和BChatRoom在线成员广播大群 不可同时导入成员")
    private List<IMCreatGroupMemVO> members;

    @ApiModelProperty("群组属性（如果创建的是公开群，则该imGroup字段整体不传，或传imGroup=null即可）")
    private ImGroup imGroup;
}
