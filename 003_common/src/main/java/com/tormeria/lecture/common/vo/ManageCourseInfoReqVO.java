/*
 * Holds the filters and paging values for a course listing query: search text, page number and
 * size, a node code, live or recorded video type, one hospital id or a list of them, and a release
 * port. It is a plain mutable bean with no validation annotations, and equals, hashCode and
 * toString are value-based over all eight fields.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 课堂信息查询请求实体
 */
public class ManageCourseInfoReqVO {

    /**
     * Stored as given, with no trimming or escaping done by this class.
     */
    @ApiModelProperty(value = "搜索框输入信息")
    private String likeName;

    /**
     * pageNum and pageSize are boxed Integers with no defaults, so either is null when the client
     * omits it, and nothing here checks that they are positive.
     */
    @ApiModelProperty(value = "当前第几页")
    private Integer pageNum;

    @ApiModelProperty(value = "每页显示几条数据")
    private Integer pageSize;

    @ApiModelProperty(value = "医生节点code")
    private String appCode;

    /**
     * Documented values are 1 for live and 2 for recorded; a Byte holds -128 to 127 and nothing
     * here restricts it to those two.
     */
    @ApiModelProperty(value = "视频类型 1:直播,2:录播")
    private Byte videoType;

    /**
     * A single hospital id and a list of ids coexist; the class does not decide which applies when
     * both are set, and an empty list is distinct from null for equality.
     */
    @ApiModelProperty(value = "医院ID")
    private Long organId;

    @ApiModelProperty(value = "医院ID集合")
    private List<Long> organIds;

    @ApiModelProperty(value = "发布端口")
    private String releasePort;

    public String getLikeName() {
        return likeName;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getAppCode() {
        return appCode;
    }

    public Byte getVideoType() {
        return videoType;
    }

    public Long getOrganId() {
        return organId;
    }

    public List<Long> getOrganIds() {
        return organIds;
    }

    public String getReleasePort() {
        return releasePort;
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setVideoType(Byte videoType) {
        this.videoType = videoType;
    }

    public void setOrganId(Long organId) {
        this.organId = organId;
    }

    public void setOrganIds(List<Long> organIds) {
        this.organIds = organIds;
    }

    public void setReleasePort(String releasePort) {
        this.releasePort = releasePort;
    }

    /**
     * The list field is compared with List.equals, so the same hospital ids in a different order
     * make two requests unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ManageCourseInfoReqVO)) return false;
        ManageCourseInfoReqVO other = (ManageCourseInfoReqVO) o;
        // Consulting the other object's canEqual keeps the comparison symmetric when a subclass
        // narrows which types it accepts.
        if (!other.canEqual(this)) return false;
        Object this$likeName = this.getLikeName();
        Object other$likeName = other.getLikeName();
        if (this$likeName == null ? other$likeName != null : !this$likeName.equals(other$likeName)) return false;
        Object this$pageNum = this.getPageNum();
        Object other$pageNum = other.getPageNum();
        if (this$pageNum == null ? other$pageNum != null : !this$pageNum.equals(other$pageNum)) return false;
        Object this$pageSize = this.getPageSize();
        Object other$pageSize = other.getPageSize();
        if (this$pageSize == null ? other$pageSize != null : !this$pageSize.equals(other$pageSize)) return false;
        Object this$appCode = this.getAppCode();
        Object other$appCode = other.getAppCode();
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) return false;
        Object this$videoType = this.getVideoType();
        Object other$videoType = other.getVideoType();
        if (this$videoType == null ? other$videoType != null : !this$videoType.equals(other$videoType)) return false;
        Object this$organId = this.getOrganId();
        Object other$organId = other.getOrganId();
        if (this$organId == null ? other$organId != null : !this$organId.equals(other$organId)) return false;
        Object this$organIds = this.getOrganIds();
        Object other$organIds = other.getOrganIds();
        if (this$organIds == null ? other$organIds != null : !this$organIds.equals(other$organIds)) return false;
        Object this$releasePort = this.getReleasePort();
        Object other$releasePort = other.getReleasePort();
        if (this$releasePort == null ? other$releasePort != null : !this$releasePort.equals(other$releasePort))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ManageCourseInfoReqVO;
    }

    /**
     * List.hashCode depends on order just as equals does: organIds [1, 2] contributes
     * 31*(31*1+1)+2 = 994 while [2, 1] contributes 31*(31*1+2)+1 = 1024. A null field adds 43, and
     * int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $likeName = this.getLikeName();
        result = result * PRIME + ($likeName == null ? 43 : $likeName.hashCode());
        Object $pageNum = this.getPageNum();
        result = result * PRIME + ($pageNum == null ? 43 : $pageNum.hashCode());
        Object $pageSize = this.getPageSize();
        result = result * PRIME + ($pageSize == null ? 43 : $pageSize.hashCode());
        Object $appCode = this.getAppCode();
        result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
        Object $videoType = this.getVideoType();
        result = result * PRIME + ($videoType == null ? 43 : $videoType.hashCode());
        Object $organId = this.getOrganId();
        result = result * PRIME + ($organId == null ? 43 : $organId.hashCode());
        Object $organIds = this.getOrganIds();
        result = result * PRIME + ($organIds == null ? 43 : $organIds.hashCode());
        Object $releasePort = this.getReleasePort();
        result = result * PRIME + ($releasePort == null ? 43 : $releasePort.hashCode());
        return result;
    }

    /**
     * organIds is rendered through the list's own toString, so a long id list yields a long
     * string.
     */
    @Override
    public String toString() {
        return "ManageCourseInfoReqVO(likeName=" + this.getLikeName() + ", pageNum=" + this.getPageNum() + ", pageSize=" + this.getPageSize() + ", appCode=" + this.getAppCode() + ", videoType=" + this.getVideoType() + ", organId=" + this.getOrganId() + ", organIds=" + this.getOrganIds() + ", releasePort=" + this.getReleasePort() + ")";
    }
}
