/*
 * Holds one platform row for a list view: id, name, code, logo, status, an organisation count, an
 * optional nested list of HospitalListVO entries and two Boolean flags. Values are set and read
 * only through plain accessors. Nothing here computes the counts or keeps them consistent with the
 * nested list. Equality, hashing and toString cover all ten fields including the nested list, so
 * two instances are equal only when their lists are equal element by element.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class PlatformListVO {
    @ApiModelProperty("平台编号")
    private Integer id;
    @ApiModelProperty("平台名称")
    private String hospitalName;
    @ApiModelProperty("平台code")
    private String hospitalCode;
    /**
     * Starts at 0 rather than null, so a new instance reports zero organisations until it is set.
     * setOrganNumber(null) can still clear it, and equals then treats it like any other null
     * field.
     */
    @ApiModelProperty("医院数量")
    private Integer organNumber = 0;
    @ApiModelProperty("状态")
    private Byte status;
    @ApiModelProperty("平台LOGO")
    private String hospitalLogo;
    /**
     * The setter stores the caller's list reference and the getter returns it unchanged. Adding or
     * removing entries through either reference therefore alters this object's equals and
     * hashCode. An empty list and null are not equal.
     */
    @ApiModelProperty("医院集合")
    private List<HospitalListVO> hospitalListVO;
    /**
     * Held as Long while organNumber is Integer, so comparing the two counts needs an explicit
     * conversion: Long.valueOf(3).equals(Integer.valueOf(3)) is false.
     */
    @ApiModelProperty("当前平台拥有当前课程权限的医院数量")
    private Long organPermissionsNumber;
    /**
     * These two flags have no ApiModelProperty text and are three-valued: null, true or false.
     * Their getters use the get prefix, which bean tools expect for the Boolean wrapper type.
     */
    private Boolean visible ;
    private Boolean notModify;

    public Integer getId() {
        return this.id;
    }

    public String getHospitalName() {
        return this.hospitalName;
    }

    public String getHospitalCode() {
        return this.hospitalCode;
    }

    public Integer getOrganNumber() {
        return this.organNumber;
    }

    public Byte getStatus() {
        return this.status;
    }

    public String getHospitalLogo() {
        return this.hospitalLogo;
    }

    public List<HospitalListVO> getHospitalListVO() {
        return this.hospitalListVO;
    }

    public Long getOrganPermissionsNumber() {
        return this.organPermissionsNumber;
    }

    public Boolean getVisible() {
        return this.visible;
    }

    public Boolean getNotModify() {
        return this.notModify;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setHospitalName(final String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalCode(final String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public void setOrganNumber(final Integer organNumber) {
        this.organNumber = organNumber;
    }

    public void setStatus(final Byte status) {
        this.status = status;
    }

    public void setHospitalLogo(final String hospitalLogo) {
        this.hospitalLogo = hospitalLogo;
    }

    public void setHospitalListVO(final List<HospitalListVO> hospitalListVO) {
        this.hospitalListVO = hospitalListVO;
    }

    public void setOrganPermissionsNumber(final Long organPermissionsNumber) {
        this.organPermissionsNumber = organPermissionsNumber;
    }

    public void setVisible(final Boolean visible) {
        this.visible = visible;
    }

    public void setNotModify(final Boolean notModify) {
        this.notModify = notModify;
    }

    /**
     * Same order of checks as the other value objects: the identity shortcut, the type test,
     * canEqual for subclass symmetry, then each getter pair compared null-safely in declaration
     * order.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PlatformListVO)) {
            return false;
        }
        final PlatformListVO other = (PlatformListVO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        final Object this$hospitalName = this.getHospitalName();
        final Object other$hospitalName = other.getHospitalName();
        if (this$hospitalName == null ? other$hospitalName != null : !this$hospitalName.equals(other$hospitalName)) {
            return false;
        }
        final Object this$hospitalCode = this.getHospitalCode();
        final Object other$hospitalCode = other.getHospitalCode();
        if (this$hospitalCode == null ? other$hospitalCode != null : !this$hospitalCode.equals(other$hospitalCode)) {
            return false;
        }
        final Object this$organNumber = this.getOrganNumber();
        final Object other$organNumber = other.getOrganNumber();
        if (this$organNumber == null ? other$organNumber != null : !this$organNumber.equals(other$organNumber)) {
            return false;
        }
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) {
            return false;
        }
        final Object this$hospitalLogo = this.getHospitalLogo();
        final Object other$hospitalLogo = other.getHospitalLogo();
        if (this$hospitalLogo == null ? other$hospitalLogo != null : !this$hospitalLogo.equals(other$hospitalLogo)) {
            return false;
        }
        // List.equals compares size and then elements in order, calling each HospitalListVO's own
        // equals. The same hospitals listed in a different order make two platforms unequal.
        final Object this$hospitalListVO = this.getHospitalListVO();
        final Object other$hospitalListVO = other.getHospitalListVO();
        if (this$hospitalListVO == null ? other$hospitalListVO != null : !this$hospitalListVO.equals(other$hospitalListVO)) {
            return false;
        }
        final Object this$organPermissionsNumber = this.getOrganPermissionsNumber();
        final Object other$organPermissionsNumber = other.getOrganPermissionsNumber();
        if (this$organPermissionsNumber == null ? other$organPermissionsNumber != null : !this$organPermissionsNumber.equals(other$organPermissionsNumber)) {
            return false;
        }
        final Object this$visible = this.getVisible();
        final Object other$visible = other.getVisible();
        if (this$visible == null ? other$visible != null : !this$visible.equals(other$visible)) {
            return false;
        }
        final Object this$notModify = this.getNotModify();
        final Object other$notModify = other.getNotModify();
        if (this$notModify == null ? other$notModify != null : !this$notModify.equals(other$notModify)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PlatformListVO;
    }

    /**
     * Uses the multiplier 59 and the value 43 for nulls over the same ten fields as equals. The
     * nested list contributes List.hashCode, which visits every element, so hashing cost grows
     * with the list length.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + (($id == null) ? 43 : $id.hashCode());
        final Object $hospitalName = this.getHospitalName();
        result = result * PRIME + (($hospitalName == null) ? 43 : $hospitalName.hashCode());
        final Object $hospitalCode = this.getHospitalCode();
        result = result * PRIME + (($hospitalCode == null) ? 43 : $hospitalCode.hashCode());
        final Object $organNumber = this.getOrganNumber();
        result = result * PRIME + (($organNumber == null) ? 43 : $organNumber.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + (($status == null) ? 43 : $status.hashCode());
        final Object $hospitalLogo = this.getHospitalLogo();
        result = result * PRIME + (($hospitalLogo == null) ? 43 : $hospitalLogo.hashCode());
        final Object $hospitalListVO = this.getHospitalListVO();
        result = result * PRIME + (($hospitalListVO == null) ? 43 : $hospitalListVO.hashCode());
        final Object $organPermissionsNumber = this.getOrganPermissionsNumber();
        result = result * PRIME + (($organPermissionsNumber == null) ? 43 : $organPermissionsNumber.hashCode());
        final Object $visible = this.getVisible();
        result = result * PRIME + (($visible == null) ? 43 : $visible.hashCode());
        final Object $notModify = this.getNotModify();
        result = result * PRIME + (($notModify == null) ? 43 : $notModify.hashCode());
        return result;
    }

    /**
     * Prints the nested list through its own toString, so the output grows with the number of
     * hospitals. visible and notModify print as true, false or null.
     */
    @Override
    public String toString() {
        return "PlatformListVO(id=" + this.getId() + ", hospitalName=" + this.getHospitalName() + ", hospitalCode=" + this.getHospitalCode() + ", organNumber=" + this.getOrganNumber() + ", status=" + this.getStatus() + ", hospitalLogo=" + this.getHospitalLogo() + ", hospitalListVO=" + this.getHospitalListVO() + ", organPermissionsNumber=" + this.getOrganPermissionsNumber() + ", visible=" + this.getVisible() + ", notModify=" + this.getNotModify() + ")";
    }
}
