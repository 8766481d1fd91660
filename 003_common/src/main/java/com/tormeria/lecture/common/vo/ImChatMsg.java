/*
 * Carries one chat message request: a session id, the sending side, a message category and a list
 * of payload items of a caller-chosen type T. Its Bean Validation constraints take effect only
 * when a validator checks the object, and equals, hashCode and toString are value-based over all
 * four fields.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@ApiModel(value = "im聊天消息")
public class ImChatMsg<T> {

    /**
     * NotEmpty rejects both null and the empty string, whereas the constraints on the fields below
     * reject only null.
     */
    @ApiModelProperty(value = "会话id")
    @NotEmpty(message = "会话Id不能为空")
    private String sessionId;

    /**
     * Documented sender codes are 1 for patient and 2 for doctor, which is not the numbering
     * ImGroupUser.userType uses, where 0 is doctor and 1 patient.
     */
    @ApiModelProperty(value = "发送方：1患者 2医生")
    @NotNull(message = "发送方不能为空")
    private Integer type;

    @ApiModelProperty(value = "消息类型 system(系统消息)  user(用户) ")
    @NotNull(message = "消息类型未知")
    private String msgType;

    /**
     * Valid cascades validation into each element of the list, so constraints declared on T are
     * checked too; an empty list passes, since only null is rejected.
     */
    @Valid
    @ApiModelProperty(value = "发送信息")
    @NotNull(message = "发送信息不能为空")
    private List<T> modelList;

    public String getSessionId() {
        return sessionId;
    }

    public Integer getType() {
        return type;
    }

    public String getMsgType() {
        return msgType;
    }

    public List<T> getModelList() {
        return modelList;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setModelList(List<T> modelList) {
        this.modelList = modelList;
    }

    /**
     * Because T is erased at runtime, messages with different type arguments are equal when all
     * four fields match; modelList is compared with List.equals, so element order counts.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ImChatMsg)) return false;
        ImChatMsg<?> other = (ImChatMsg<?>) o;
        if (!other.canEqual(this)) return false;
        Object this$sessionId = this.getSessionId();
        Object other$sessionId = other.getSessionId();
        if (this$sessionId == null ? other$sessionId != null : !this$sessionId.equals(other$sessionId))
            return false;
        Object this$type = this.getType();
        Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        Object this$msgType = this.getMsgType();
        Object other$msgType = other.getMsgType();
        if (this$msgType == null ? other$msgType != null : !this$msgType.equals(other$msgType)) return false;
        Object this$modelList = this.getModelList();
        Object other$modelList = other.getModelList();
        if (this$modelList == null ? other$modelList != null : !this$modelList.equals(other$modelList)) return false;
        return true;
    }

    /**
     * A subclass that overrides this to accept only its own type keeps equals symmetric with this
     * class.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ImChatMsg;
    }

    /**
     * A null field adds 43 at each step, so a message with every field null hashes to 21100921 (1,
     * 102, 6061, 357642, 21100921); changing a field while the object is a hash set element or map
     * key makes it unfindable.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $sessionId = this.getSessionId();
        result = result * PRIME + ($sessionId == null ? 43 : $sessionId.hashCode());
        Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        Object $msgType = this.getMsgType();
        result = result * PRIME + ($msgType == null ? 43 : $msgType.hashCode());
        Object $modelList = this.getModelList();
        result = result * PRIME + ($modelList == null ? 43 : $modelList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ImChatMsg(sessionId=" + this.getSessionId() + ", type=" + this.getType() + ", msgType=" + this.getMsgType() + ", modelList=" + this.getModelList() + ")";
    }
}
