/*
 * Maps an appCode and an internal push template id to the mini-program template id sent with each
 * push.
 */
package com.tormeria.lecture.server.model;

import lombok.Data;

@Data
public class TemplateConfigEntity {
    private Long id;                  //配置ID
    private String appCode;           //节点code
    private String templateId;        //推送模板消息id, 见SmallProgramPushConstant
    private String wxTemplateId;      //小程序模板id
}
