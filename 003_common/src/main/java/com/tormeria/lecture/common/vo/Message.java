/*
 * An IM group message: type, business code, session id, text content, application code and a
 * random value. It is built either through setters or through MsgBuilder.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * im群消息
 */
@Data
@ApiModel("im群消息")
public class Message {

    /**
     * Per the property text, 2 marks a system message.
     */
    @ApiModelProperty("消息类型 2:系统")
    private Integer messageType;

    @ApiModelProperty("业务码")
    private String businessCode;

    /**
     * Holds the course uuid, not its numeric id.
     */
    @ApiModelProperty("会话id(课程uuid)")
    private String admissionId;

    @ApiModelProperty("消息内容")
    private Text data;

    @ApiModelProperty("应用code")
    private String applicationCode;

    @ApiModelProperty("消息随机数")
    private String msgRandom;

    /**
     * The builder fills one Message created along with it. build returns that same instance, not a
     * copy, so builder calls made after build still change the returned message.
     */
    public static class MsgBuilder {

        private final Message message = new Message();

        public MsgBuilder messageType(Integer messageType) {
            message.setMessageType(messageType);
            return this;
        }

        public MsgBuilder businessCode(String businessCode) {
            message.setBusinessCode(businessCode);
            return this;
        }

        public MsgBuilder admissionId(String admissionId) {
            message.setAdmissionId(admissionId);
            return this;
        }

        public MsgBuilder data(Text data) {
            message.setData(data);
            return this;
        }

        public MsgBuilder applicationCode(String applicationCode) {
            message.setApplicationCode(applicationCode);
            return this;
        }

        public MsgBuilder msgRandom(String msgRandom) {
            message.setMsgRandom(msgRandom);
            return this;
        }

        public Message build() {
            // Fields that were never set stay null.
            return message;
        }
    }
}
