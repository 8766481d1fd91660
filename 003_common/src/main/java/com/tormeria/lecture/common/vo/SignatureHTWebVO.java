/*
 * Carries a course id, a credit-card number string and a doctor id, each marked NotNull for Bean
 * Validation. The constraints are checked only when a validator runs on the object, for example on
 * a Spring handler parameter marked @Valid. Setters accept null, and equals, hashCode and toString
 * all handle null fields.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

/**
 * NotNull rejects only a missing value. An empty or blank creditNumber such as "" passes
 * validation, and no length or digit format is enforced here.
 */
public class SignatureHTWebVO {
    /**
     * 课程id
     */
    @ApiModelProperty("课程id")
    @NotNull
    private Long courseId;

    /**
     * 学分卡号
     */
    @ApiModelProperty("学分卡号")
    @NotNull
    private String creditNumber;

    /**
     * 听课医生id
     */
    @ApiModelProperty("听课医生id")
    @NotNull
    private Long doctorId;

    public Long getCourseId() {
        return this.courseId;
    }

    public String getCreditNumber() {
        return this.creditNumber;
    }

    public Long getDoctorId() {
        return this.doctorId;
    }

    public void setCourseId(final Long courseId) {
        this.courseId = courseId;
    }

    public void setCreditNumber(final String creditNumber) {
        this.creditNumber = creditNumber;
    }

    public void setDoctorId(final Long doctorId) {
        this.doctorId = doctorId;
    }

    /**
     * Compares courseId, then creditNumber, then doctorId, stopping at the first difference. Long
     * ids compare by value, so two separately boxed 1000L ids are equal even though they are
     * different objects.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SignatureHTWebVO)) {
            return false;
        }
        final SignatureHTWebVO other = (SignatureHTWebVO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$courseId = this.getCourseId();
        final Object other$courseId = other.getCourseId();
        if (this$courseId == null ? other$courseId != null : !this$courseId.equals(other$courseId)) {
            return false;
        }
        final Object this$creditNumber = this.getCreditNumber();
        final Object other$creditNumber = other.getCreditNumber();
        if (this$creditNumber == null ? other$creditNumber != null : !this$creditNumber.equals(other$creditNumber)) {
            return false;
        }
        final Object this$doctorId = this.getDoctorId();
        final Object other$doctorId = other.getDoctorId();
        if (this$doctorId == null ? other$doctorId != null : !this$doctorId.equals(other$doctorId)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SignatureHTWebVO;
    }

    /**
     * With all three fields null, the result is ((1*59+43)*59+43)*59+43 = 357642. A set field
     * replaces its 43 with the Long or String hash at that step.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $courseId = this.getCourseId();
        result = result * PRIME + (($courseId == null) ? 43 : $courseId.hashCode());
        final Object $creditNumber = this.getCreditNumber();
        result = result * PRIME + (($creditNumber == null) ? 43 : $creditNumber.hashCode());
        final Object $doctorId = this.getDoctorId();
        result = result * PRIME + (($doctorId == null) ? 43 : $doctorId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the credit number in full, so anything that logs this object also records that
        // value.
        return "SignatureHTWebVO(courseId=" + this.getCourseId() + ", creditNumber=" + this.getCreditNumber() + ", doctorId=" + this.getDoctorId() + ")";
    }

}
