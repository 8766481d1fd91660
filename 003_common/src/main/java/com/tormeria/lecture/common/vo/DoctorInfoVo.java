/*
 * Carries one doctor's profile as eight nullable fields, documented for Swagger and exposed
 * through plain getters and setters with no validation. equals and hashCode both cover all eight
 * fields in declaration order and treat null as equal only to null, so the two stay consistent.
 * toString prints the same fields through the getters.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @Project: 讲座系统
 * @Description: 医生信息
 */
@ApiModel("医生信息")
public class DoctorInfoVo implements Serializable {
    /**
     * Fixed so that adding fields later keeps the same serialized class identity.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("医生id")
    private Long doctorId;

    @ApiModelProperty("医生姓名")
    private String doctorName;

    @ApiModelProperty("医生头像")
    private String portrait;

    @ApiModelProperty("科室名称")
    private String deptName;

    @ApiModelProperty("职称")
    private String  profession;

    @ApiModelProperty("医院名称")
    private String hospitalName;

    @ApiModelProperty("医生介绍")
    private String doctorIntroduce;

    /**
     * An Integer with no default, so a profile built without it reports null, and hashCode adds 43
     * for it.
     */
    @ApiModelProperty("学员人数")
    private Integer subscriberNum;

    public Long getDoctorId() {
        return this.doctorId;
    }

    public String getDoctorName() {
        return this.doctorName;
    }

    public String getPortrait() {
        return this.portrait;
    }

    public String getDeptName() {
        return this.deptName;
    }

    public String getProfession() {
        return this.profession;
    }

    public String getHospitalName() {
        return this.hospitalName;
    }

    public String getDoctorIntroduce() {
        return this.doctorIntroduce;
    }

    public Integer getSubscriberNum() {
        return this.subscriberNum;
    }

    public void setDoctorId(final Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(final String doctorName) {
        this.doctorName = doctorName;
    }

    public void setPortrait(final String portrait) {
        this.portrait = portrait;
    }

    public void setDeptName(final String deptName) {
        this.deptName = deptName;
    }

    public void setProfession(final String profession) {
        this.profession = profession;
    }

    public void setHospitalName(final String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setDoctorIntroduce(final String doctorIntroduce) {
        this.doctorIntroduce = doctorIntroduce;
    }

    public void setSubscriberNum(final Integer subscriberNum) {
        this.subscriberNum = subscriberNum;
    }

    /**
     * Stops at the first field that differs. Two profiles match only when each of the eight
     * getters returns values that are both null or equal, so two doctors with the same doctorId
     * but different names are not equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DoctorInfoVo)) return false;
        final DoctorInfoVo other = (DoctorInfoVo) o;
        // The reverse canEqual check lets a subclass that narrows canEqual refuse equality with a
        // plain DoctorInfoVo, keeping a.equals(b) and b.equals(a) the same.
        if (!other.canEqual(this)) return false;
        final Object this$doctorId = this.getDoctorId();
        final Object other$doctorId = other.getDoctorId();
        if (this$doctorId == null ? other$doctorId != null : !this$doctorId.equals(other$doctorId)) return false;
        final Object this$doctorName = this.getDoctorName();
        final Object other$doctorName = other.getDoctorName();
        if (this$doctorName == null ? other$doctorName != null : !this$doctorName.equals(other$doctorName))
            return false;
        final Object this$portrait = this.getPortrait();
        final Object other$portrait = other.getPortrait();
        if (this$portrait == null ? other$portrait != null : !this$portrait.equals(other$portrait)) return false;
        final Object this$deptName = this.getDeptName();
        final Object other$deptName = other.getDeptName();
        if (this$deptName == null ? other$deptName != null : !this$deptName.equals(other$deptName)) return false;
        final Object this$profession = this.getProfession();
        final Object other$profession = other.getProfession();
        if (this$profession == null ? other$profession != null : !this$profession.equals(other$profession))
            return false;
        final Object this$hospitalName = this.getHospitalName();
        final Object other$hospitalName = other.getHospitalName();
        if (this$hospitalName == null ? other$hospitalName != null : !this$hospitalName.equals(other$hospitalName))
            return false;
        final Object this$doctorIntroduce = this.getDoctorIntroduce();
        final Object other$doctorIntroduce = other.getDoctorIntroduce();
        if (this$doctorIntroduce == null ? other$doctorIntroduce != null : !this$doctorIntroduce.equals(other$doctorIntroduce))
            return false;
        final Object this$subscriberNum = this.getSubscriberNum();
        final Object other$subscriberNum = other.getSubscriberNum();
        if (this$subscriberNum == null ? other$subscriberNum != null : !this$subscriberNum.equals(other$subscriberNum))
            return false;
        return true;
    }

    /**
     * Returns false for null and true for this class or any subclass. A subclass may override it
     * to limit equality to its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DoctorInfoVo;
    }

    @Override
    public int hashCode() {
        // result starts at 1, and each field applies result = result * 59 + its hash, with 43 for
        // null. An all-null profile gives 1*59+43 = 102, then 102*59+43 = 6061 after two fields,
        // and so on. int overflow wraps silently.
        final int PRIME = 59;
        int result = 1;
        final Object $doctorId = this.getDoctorId();
        result = result * PRIME + ($doctorId == null ? 43 : $doctorId.hashCode());
        final Object $doctorName = this.getDoctorName();
        result = result * PRIME + ($doctorName == null ? 43 : $doctorName.hashCode());
        final Object $portrait = this.getPortrait();
        result = result * PRIME + ($portrait == null ? 43 : $portrait.hashCode());
        final Object $deptName = this.getDeptName();
        result = result * PRIME + ($deptName == null ? 43 : $deptName.hashCode());
        final Object $profession = this.getProfession();
        result = result * PRIME + ($profession == null ? 43 : $profession.hashCode());
        final Object $hospitalName = this.getHospitalName();
        result = result * PRIME + ($hospitalName == null ? 43 : $hospitalName.hashCode());
        final Object $doctorIntroduce = this.getDoctorIntroduce();
        result = result * PRIME + ($doctorIntroduce == null ? 43 : $doctorIntroduce.hashCode());
        final Object $subscriberNum = this.getSubscriberNum();
        result = result * PRIME + ($subscriberNum == null ? 43 : $subscriberNum.hashCode());
        return result;
    }

    /**
     * Builds the text from the getters in declaration order. A null field prints as null, and the
     * introduction is included in full, however long it is.
     */
    @Override
    public String toString() {
        return "DoctorInfoVo(doctorId=" + this.getDoctorId() + ", doctorName=" + this.getDoctorName() + ", portrait=" + this.getPortrait() + ", deptName=" + this.getDeptName() + ", profession=" + this.getProfession() + ", hospitalName=" + this.getHospitalName() + ", doctorIntroduce=" + this.getDoctorIntroduce() + ", subscriberNum=" + this.getSubscriberNum() + ")";
    }
}
