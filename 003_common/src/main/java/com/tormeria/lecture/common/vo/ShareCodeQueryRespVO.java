/*
 * Returns one share-code string, with equality and hashing based only on that field and a toString
 * that formats it differently from the sibling value objects.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModelProperty;

public class ShareCodeQueryRespVO {

    /**
     * 二维码
     */
    @ApiModelProperty(name = "二维码地址")
    private String shareCode;

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    /**
     * Reads the field directly and wraps it in single quotes. A null code prints as
     * shareCode='null', which is the same text as the literal string null.
     */
    @Override
    public String toString() {
        return "ShareCodeQueryRespVO{" +
                "shareCode='" + shareCode + '\'' +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ShareCodeQueryRespVO)) {
            return false;
        }
        final ShareCodeQueryRespVO other = (ShareCodeQueryRespVO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$shareCode = this.getShareCode();
        final Object other$shareCode = other.getShareCode();
        if (this$shareCode == null ? other$shareCode != null : !this$shareCode.equals(other$shareCode)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ShareCodeQueryRespVO;
    }

    /**
     * Gives 1*59+43 = 102 when shareCode is null, matching equals, which treats two null codes as
     * equal.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $shareCode = this.getShareCode();
        result = result * PRIME + (($shareCode == null) ? 43 : $shareCode.hashCode());
        return result;
    }
}
