/*
 * Holds a course sign-up request: the course id, the subscriber id, a node code, the user's name
 * and the hospital name, each read and written through plain accessors without validation. equals,
 * hashCode and toString cover all five fields in the same order, so two requests with the same
 * values compare equal and hash alike.
 */
package com.tormeria.lecture.common.query.order;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @Description: 报名课程请求.
 */
@ApiModel("报名课程")
public class CourseOrderSaveQuery implements Serializable {

    /**
     * 课程id
     */
    @ApiModelProperty("课程id")
    private Long courseId;

    /**
     * 报名人id
     */
    @ApiModelProperty("报名人id")
    private Long subscriberId;

    /**
     * 节点code
     */
    @ApiModelProperty("节点code")
    private String doctorAppCode;

    /**
     * 用户姓名
     */
    @ApiModelProperty("用户姓名")
    private String userName;

    /**
     * 医院名称
     */
    @ApiModelProperty("医院名称")
    private String organName;

    public Long getCourseId() {
        return courseId;
    }

    public Long getSubscriberId() {
        return subscriberId;
    }

    public String getDoctorAppCode() {
        return doctorAppCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getOrganName() {
        return organName;
    }

    /**
     * Setters store null or empty values as given; this class does not check that courseId or
     * subscriberId is present.
     */
    public void setCourseId(final Long courseId) {
        this.courseId = courseId;
    }

    public void setSubscriberId(final Long subscriberId) {
        this.subscriberId = subscriberId;
    }

    public void setDoctorAppCode(final String doctorAppCode) {
        this.doctorAppCode = doctorAppCode;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public void setOrganName(final String organName) {
        this.organName = organName;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CourseOrderSaveQuery)) {
            return false;
        }
        final CourseOrderSaveQuery other = (CourseOrderSaveQuery) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass narrows
        // canEqual to its own type.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$courseId = this.getCourseId();
        final Object other$courseId = other.getCourseId();
        // Two null ids count as equal, and a null against a value counts as unequal. The first
        // field that differs returns false, so the later fields are not compared.
        if (this$courseId == null ? other$courseId != null : !this$courseId.equals(other$courseId)) {
            return false;
        }
        final Object this$subscriberId = this.getSubscriberId();
        final Object other$subscriberId = other.getSubscriberId();
        if (this$subscriberId == null ? other$subscriberId != null : !this$subscriberId.equals(other$subscriberId)) {
            return false;
        }
        final Object this$doctorAppCode = this.getDoctorAppCode();
        final Object other$doctorAppCode = other.getDoctorAppCode();
        if (this$doctorAppCode == null ? other$doctorAppCode != null : !this$doctorAppCode.equals(other$doctorAppCode)) {
            return false;
        }
        final Object this$userName = this.getUserName();
        final Object other$userName = other.getUserName();
        if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName)) {
            return false;
        }
        final Object this$organName = this.getOrganName();
        final Object other$organName = other.getOrganName();
        if (this$organName == null ? other$organName != null : !this$organName.equals(other$organName)) {
            return false;
        }
        return true;
    }

    /**
     * Overriding this in a subclass to test its own type makes its instances unequal to plain
     * instances of this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CourseOrderSaveQuery;
    }

    @Override
    public int hashCode() {
        // Multiplies the running value by 59 and adds each field's hash, or 43 for a null field,
        // in the same order as equals. An empty request with all five fields null gives 102, 6061,
        // 357642, 21100921 and finally 1244954382, which still fits in an int.
        final int PRIME = 59;
        int result = 1;
        final Object $courseId = this.getCourseId();
        result = result * PRIME + ($courseId == null ? 43 : $courseId.hashCode());
        final Object $subscriberId = this.getSubscriberId();
        result = result * PRIME + ($subscriberId == null ? 43 : $subscriberId.hashCode());
        final Object $doctorAppCode = this.getDoctorAppCode();
        result = result * PRIME + ($doctorAppCode == null ? 43 : $doctorAppCode.hashCode());
        final Object $userName = this.getUserName();
        result = result * PRIME + ($userName == null ? 43 : $userName.hashCode());
        final Object $organName = this.getOrganName();
        result = result * PRIME + ($organName == null ? 43 : $organName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as the text null and writes userName and organName out
        // in full.
        return "CourseOrderSaveQuery(courseId=" + this.getCourseId() + ", subscriberId=" + this.getSubscriberId()
               + ", doctorAppCode=" + this.getDoctorAppCode() + ", userName=" + this.getUserName() + ", organName="
               + this.getOrganName() + ")";
    }
}
