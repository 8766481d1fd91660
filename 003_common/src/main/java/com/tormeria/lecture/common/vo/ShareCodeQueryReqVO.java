/*
 * Wraps a single course identifier, kept as a String with no parsing or format check, as a request
 * object whose equality, hash and text form depend only on that field.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModelProperty;

public class ShareCodeQueryReqVO {
    /**
     * 课程id
     */
    @ApiModelProperty("课程id")
    private String courseId;

    public String getCourseId() {
        return this.courseId;
    }

    public void setCourseId(final String courseId) {
        this.courseId = courseId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ShareCodeQueryReqVO)) {
            return false;
        }
        final ShareCodeQueryReqVO other = (ShareCodeQueryReqVO) o;
        // canEqual lets a subclass that overrides it refuse equality in both directions, keeping
        // equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$courseId = this.getCourseId();
        final Object other$courseId = other.getCourseId();
        if (this$courseId == null ? other$courseId != null : !this$courseId.equals(other$courseId)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ShareCodeQueryReqVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $courseId = this.getCourseId();
        // With courseId null the result is 1*59+43 = 102; otherwise it is 59 plus the String's
        // hash.
        result = result * PRIME + (($courseId == null) ? 43 : $courseId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ShareCodeQueryReqVO(courseId=" + this.getCourseId() + ")";
    }
}
