/*
 * Describes one member of a group chat: ids, display details such as name, title, community, label
 * and portrait, an SDK account, an app code and an order id. Setters return the same instance so a
 * member can be built in one chained expression. Equals, hashCode and toString are value-based
 * over all twelve fields.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 群聊用户
 */
@ApiModel(value = "Im用户信息")
public class ImGroupUser {

    /**
     * Nothing here requires userId to be set, so a member may carry only a patientId or a
     * doctorId.
     */
    @ApiModelProperty(value =  "用户id")
    private String userId;

    /**
     * Patient and doctor ids sit alongside userId, and the code here does not tie them to
     * userType, so any combination may be set.
     */
    @ApiModelProperty(value =  "患者id")
    private String patientId;

    /**
     * Has no ApiModelProperty, so generated API docs list it without a description; the same holds
     * for orderId.
     */
    private String doctorId;

    @ApiModelProperty(value =  "用户姓名")
    private String userName;

    /**
     * Documented codes are 0 for doctor, 1 for patient and 2 for administrator; the Integer is not
     * range-checked here.
     */
    @ApiModelProperty(value =  "用户类型，0:医生 1:患者 2:管理员")
    private Integer userType;

    @ApiModelProperty(value =  "职称")
    private String professional;

    @ApiModelProperty(value =  "社区名")
    private String communityName;

    @ApiModelProperty(value =  "标签名称")
    private String labelName;

    @ApiModelProperty(value =  "头像")
    private String portrait;

    /**
     * Stored separately from userId, and nothing in this class links the two values.
     */
    @ApiModelProperty(value =  "用户sdk账号")
    private String sdkAccount;

    @ApiModelProperty(value =  "应用编码")
    private String appCode;

    /**
     * Takes part in equals and hashCode like every other field, so two entries for the same user
     * with different order ids are not equal.
     */
    private String orderId;

    public String getUserId() {
        return userId;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getUserType() {
        return userType;
    }

    public String getProfessional() {
        return professional;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getSdkAccount() {
        return sdkAccount;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Each setter assigns and returns this, for example new
     * ImGroupUser().setUserId(id).setUserType(1), unlike the void setters of the other classes in
     * this document.
     */
    public ImGroupUser setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ImGroupUser setPatientId(String patientId) {
        this.patientId = patientId;
        return this;
    }

    public ImGroupUser setDoctorId(String doctorId) {
        this.doctorId = doctorId;
        return this;
    }

    public ImGroupUser setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public ImGroupUser setUserType(Integer userType) {
        this.userType = userType;
        return this;
    }

    public ImGroupUser setProfessional(String professional) {
        this.professional = professional;
        return this;
    }

    public ImGroupUser setCommunityName(String communityName) {
        this.communityName = communityName;
        return this;
    }

    public ImGroupUser setLabelName(String labelName) {
        this.labelName = labelName;
        return this;
    }

    public ImGroupUser setPortrait(String portrait) {
        this.portrait = portrait;
        return this;
    }

    public ImGroupUser setSdkAccount(String sdkAccount) {
        this.sdkAccount = sdkAccount;
        return this;
    }

    public ImGroupUser setAppCode(String appCode) {
        this.appCode = appCode;
        return this;
    }

    public ImGroupUser setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; every
     * comparison is null-safe, so two members whose fields are null in the same places and equal
     * elsewhere are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ImGroupUser)) return false;
        ImGroupUser other = (ImGroupUser) o;
        // Asking the other object's canEqual, not this one's, lets a subclass that narrows
        // canEqual refuse equality in both directions.
        if (!other.canEqual(this)) return false;
        Object this$userId = this.getUserId();
        Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        Object this$patientId = this.getPatientId();
        Object other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) return false;
        Object this$doctorId = this.getDoctorId();
        Object other$doctorId = other.getDoctorId();
        if (this$doctorId == null ? other$doctorId != null : !this$doctorId.equals(other$doctorId)) return false;
        Object this$userName = this.getUserName();
        Object other$userName = other.getUserName();
        if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName)) return false;
        Object this$userType = this.getUserType();
        Object other$userType = other.getUserType();
        if (this$userType == null ? other$userType != null : !this$userType.equals(other$userType)) return false;
        Object this$professional = this.getProfessional();
        Object other$professional = other.getProfessional();
        if (this$professional == null ? other$professional != null : !this$professional.equals(other$professional))
            return false;
        Object this$communityName = this.getCommunityName();
        Object other$communityName = other.getCommunityName();
        if (this$communityName == null ? other$communityName != null : !this$communityName.equals(other$communityName))
            return false;
        Object this$labelName = this.getLabelName();
        Object other$labelName = other.getLabelName();
        if (this$labelName == null ? other$labelName != null : !this$labelName.equals(other$labelName)) return false;
        Object this$portrait = this.getPortrait();
        Object other$portrait = other.getPortrait();
        if (this$portrait == null ? other$portrait != null : !this$portrait.equals(other$portrait)) return false;
        Object this$sdkAccount = this.getSdkAccount();
        Object other$sdkAccount = other.getSdkAccount();
        if (this$sdkAccount == null ? other$sdkAccount != null : !this$sdkAccount.equals(other$sdkAccount))
            return false;
        Object this$appCode = this.getAppCode();
        Object other$appCode = other.getAppCode();
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) return false;
        Object this$orderId = this.getOrderId();
        Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ImGroupUser;
    }

    /**
     * Twelve rounds of multiplying by 59 and adding run in int arithmetic and wrap on overflow,
     * which does not matter for hashing; a null field contributes 43. Because every field feeds
     * the hash, changing a member stored in a HashSet or used as a map key hides it from lookups.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        Object $patientId = this.getPatientId();
        result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
        Object $doctorId = this.getDoctorId();
        result = result * PRIME + ($doctorId == null ? 43 : $doctorId.hashCode());
        Object $userName = this.getUserName();
        result = result * PRIME + ($userName == null ? 43 : $userName.hashCode());
        Object $userType = this.getUserType();
        result = result * PRIME + ($userType == null ? 43 : $userType.hashCode());
        Object $professional = this.getProfessional();
        result = result * PRIME + ($professional == null ? 43 : $professional.hashCode());
        Object $communityName = this.getCommunityName();
        result = result * PRIME + ($communityName == null ? 43 : $communityName.hashCode());
        Object $labelName = this.getLabelName();
        result = result * PRIME + ($labelName == null ? 43 : $labelName.hashCode());
        Object $portrait = this.getPortrait();
        result = result * PRIME + ($portrait == null ? 43 : $portrait.hashCode());
        Object $sdkAccount = this.getSdkAccount();
        result = result * PRIME + ($sdkAccount == null ? 43 : $sdkAccount.hashCode());
        Object $appCode = this.getAppCode();
        result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
        Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        return result;
    }

    /**
     * Every field is included, ids and SDK account among them, so whatever logs this string
     * records all of them.
     */
    @Override
    public String toString() {
        return "ImGroupUser(userId=" + this.getUserId() + ", patientId=" + this.getPatientId() + ", doctorId=" + this.getDoctorId() + ", userName=" + this.getUserName() + ", userType=" + this.getUserType() + ", professional=" + this.getProfessional() + ", communityName=" + this.getCommunityName() + ", labelName=" + this.getLabelName() + ", portrait=" + this.getPortrait() + ", sdkAccount=" + this.getSdkAccount() + ", appCode=" + this.getAppCode() + ", orderId=" + this.getOrderId() + ")";
    }
}
