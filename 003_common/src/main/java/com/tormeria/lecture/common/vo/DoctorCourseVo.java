/*
 * Carries one course row for a lecturer's home-page course list as plain fields with getters and
 * setters. Each property is annotated for Swagger, and the opening time also has Jackson and
 * Spring formats. equals, hashCode and toString each walk all twenty-one fields in declaration
 * order, reading them through the getters rather than the fields, so a subclass that overrides a
 * getter changes all three. Setters store references as given, so changing a shared Date or List
 * after the instance is placed in a hash-based collection changes its hash.
 */
package com.tormeria.lecture.common.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Project: 讲座系统
 * @Description: 讲师首页课程列表
 */
@ApiModel("讲师首页课程列表")
public class DoctorCourseVo implements Serializable {
    /**
     * Fixed at 1 so the serialized class identity does not shift when fields are added or removed.
     * Serializing a non-empty videoModelList also needs each VideoModel element to be
     * Serializable.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("课程Id")
    private Long id;

    @ApiModelProperty("课程封面")
    private String  videoCover;


    @ApiModelProperty("课程名称")
    private String courseName;

    @ApiModelProperty("开课时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date openingTime;

    /**
     * state and status are separate Byte codes that are compared and hashed independently; this
     * class never interprets their values.
     */
    @ApiModelProperty("课程播放状态")
    private Byte state;

    @ApiModelProperty("课程上下架状态")
    private Byte status;

    /**
     * Starts at 0 rather than null, so an instance built without a count reports zero sign-ups.
     * setCountNumber(null) still clears it, and hashCode then adds 43 for it instead of the
     * Integer hash of 0, which is 0.
     */
    @ApiModelProperty("课程报名人数")
    private Integer countNumber = 0;

    /**
     * BigDecimal.equals compares scale as well as value, so incomes of 1.0 and 1.00 make otherwise
     * identical instances unequal, and they usually give different hash codes.
     */
    @ApiModelProperty("课程收益")
    private BigDecimal income;

    @ApiModelProperty("最后呈现状态")
    private Byte viewStatus;

    @ApiModelProperty("下架原因")
    private String processReason;

    @ApiModelProperty("房间号")
    private String roomNumber;

    /**
     * Stored as a raw Byte with no check against the documented 1 and 2, so any byte or null
     * passes through the setter.
     */
    @ApiModelProperty("视频类型 1:直播,2:录播")
    private Byte videoType;

    @ApiModelProperty("课程类型 1:不区分类型")
    private Byte courseType;

    @ApiModelProperty("课件")
    private String courseware;

    @ApiModelProperty("医院id")
    private Long organId;

    @ApiModelProperty("医院名称")
    private String organName;

    @ApiModelProperty("课节数量")
    private Integer periodNumber;

    @ApiModelProperty("回放视频链接")
    private String videoLinks;

    /**
     * equals compares this field with List.equals, so element order matters and each pair of
     * elements is matched by VideoModel's own equals. The list is kept by reference, not copied.
     */
    @ApiModelProperty("录播课程")
    private List<VideoModel> videoModelList;

    @ApiModelProperty("课件名称")
    private String courseWareName;

    @ApiModelProperty("发布端口")
    private  Integer releasePort;

    public Long getId() {
        return this.id;
    }

    public String getVideoCover() {
        return this.videoCover;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public Date getOpeningTime() {
        return this.openingTime;
    }

    public Byte getState() {
        return this.state;
    }

    public Byte getStatus() {
        return this.status;
    }

    public Integer getCountNumber() {
        return this.countNumber;
    }

    public BigDecimal getIncome() {
        return this.income;
    }

    public Byte getViewStatus() {
        return this.viewStatus;
    }

    public String getProcessReason() {
        return this.processReason;
    }

    public String getRoomNumber() {
        return this.roomNumber;
    }

    public Byte getVideoType() {
        return this.videoType;
    }

    public Byte getCourseType() {
        return this.courseType;
    }

    public String getCourseware() {
        return this.courseware;
    }

    public Long getOrganId() {
        return this.organId;
    }

    public String getOrganName() {
        return this.organName;
    }

    public Integer getPeriodNumber() {
        return this.periodNumber;
    }

    public String getVideoLinks() {
        return this.videoLinks;
    }

    public List<VideoModel> getVideoModelList() {
        return this.videoModelList;
    }

    public String getCourseWareName() {
        return this.courseWareName;
    }

    public Integer getReleasePort() {
        return this.releasePort;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setVideoCover(final String videoCover) {
        this.videoCover = videoCover;
    }

    public void setCourseName(final String courseName) {
        this.courseName = courseName;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that Date change this instance's
     * openingTime, its equals result and its hash code.
     */
    public void setOpeningTime(final Date openingTime) {
        this.openingTime = openingTime;
    }

    public void setState(final Byte state) {
        this.state = state;
    }

    public void setStatus(final Byte status) {
        this.status = status;
    }

    public void setCountNumber(final Integer countNumber) {
        this.countNumber = countNumber;
    }

    public void setIncome(final BigDecimal income) {
        this.income = income;
    }

    public void setViewStatus(final Byte viewStatus) {
        this.viewStatus = viewStatus;
    }

    public void setProcessReason(final String processReason) {
        this.processReason = processReason;
    }

    public void setRoomNumber(final String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setVideoType(final Byte videoType) {
        this.videoType = videoType;
    }

    public void setCourseType(final Byte courseType) {
        this.courseType = courseType;
    }

    public void setCourseware(final String courseware) {
        this.courseware = courseware;
    }

    public void setOrganId(final Long organId) {
        this.organId = organId;
    }

    public void setOrganName(final String organName) {
        this.organName = organName;
    }

    public void setPeriodNumber(final Integer periodNumber) {
        this.periodNumber = periodNumber;
    }

    public void setVideoLinks(final String videoLinks) {
        this.videoLinks = videoLinks;
    }

    /**
     * Stores the list reference as given, so adding or removing elements afterwards alters this
     * instance's equality and hash. null is allowed, and toString prints it as null.
     */
    public void setVideoModelList(final List<VideoModel> videoModelList) {
        this.videoModelList = videoModelList;
    }

    public void setCourseWareName(final String courseWareName) {
        this.courseWareName = courseWareName;
    }

    public void setReleasePort(final Integer releasePort) {
        this.releasePort = releasePort;
    }

    /**
     * Returns true only when the other object is a DoctorCourseVo that also accepts this one
     * through canEqual, and every field pair is either both null or equal by its own equals. It
     * stops at the first field that differs, checking in declaration order.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DoctorCourseVo)) return false;
        final DoctorCourseVo other = (DoctorCourseVo) o;
        // Asking the other side keeps equality symmetric with subclasses. A subclass that
        // overrides canEqual to demand its own type rejects a plain DoctorCourseVo here, even
        // though the instanceof test above passed.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Each field test works the same way: if this side is null, fail unless the other side is
        // null too; otherwise fail unless equals holds. An id of 5 against an id of 5 passes, and
        // null against 5 fails.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$videoCover = this.getVideoCover();
        final Object other$videoCover = other.getVideoCover();
        if (this$videoCover == null ? other$videoCover != null : !this$videoCover.equals(other$videoCover))
            return false;
        final Object this$courseName = this.getCourseName();
        final Object other$courseName = other.getCourseName();
        if (this$courseName == null ? other$courseName != null : !this$courseName.equals(other$courseName))
            return false;
        final Object this$openingTime = this.getOpeningTime();
        final Object other$openingTime = other.getOpeningTime();
        if (this$openingTime == null ? other$openingTime != null : !this$openingTime.equals(other$openingTime))
            return false;
        final Object this$state = this.getState();
        final Object other$state = other.getState();
        if (this$state == null ? other$state != null : !this$state.equals(other$state)) return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$countNumber = this.getCountNumber();
        final Object other$countNumber = other.getCountNumber();
        if (this$countNumber == null ? other$countNumber != null : !this$countNumber.equals(other$countNumber))
            return false;
        final Object this$income = this.getIncome();
        final Object other$income = other.getIncome();
        if (this$income == null ? other$income != null : !this$income.equals(other$income)) return false;
        final Object this$viewStatus = this.getViewStatus();
        final Object other$viewStatus = other.getViewStatus();
        if (this$viewStatus == null ? other$viewStatus != null : !this$viewStatus.equals(other$viewStatus))
            return false;
        final Object this$processReason = this.getProcessReason();
        final Object other$processReason = other.getProcessReason();
        if (this$processReason == null ? other$processReason != null : !this$processReason.equals(other$processReason))
            return false;
        final Object this$roomNumber = this.getRoomNumber();
        final Object other$roomNumber = other.getRoomNumber();
        if (this$roomNumber == null ? other$roomNumber != null : !this$roomNumber.equals(other$roomNumber))
            return false;
        final Object this$videoType = this.getVideoType();
        final Object other$videoType = other.getVideoType();
        if (this$videoType == null ? other$videoType != null : !this$videoType.equals(other$videoType)) return false;
        final Object this$courseType = this.getCourseType();
        final Object other$courseType = other.getCourseType();
        if (this$courseType == null ? other$courseType != null : !this$courseType.equals(other$courseType))
            return false;
        final Object this$courseware = this.getCourseware();
        final Object other$courseware = other.getCourseware();
        if (this$courseware == null ? other$courseware != null : !this$courseware.equals(other$courseware))
            return false;
        final Object this$organId = this.getOrganId();
        final Object other$organId = other.getOrganId();
        if (this$organId == null ? other$organId != null : !this$organId.equals(other$organId)) return false;
        final Object this$organName = this.getOrganName();
        final Object other$organName = other.getOrganName();
        if (this$organName == null ? other$organName != null : !this$organName.equals(other$organName)) return false;
        final Object this$periodNumber = this.getPeriodNumber();
        final Object other$periodNumber = other.getPeriodNumber();
        if (this$periodNumber == null ? other$periodNumber != null : !this$periodNumber.equals(other$periodNumber))
            return false;
        final Object this$videoLinks = this.getVideoLinks();
        final Object other$videoLinks = other.getVideoLinks();
        if (this$videoLinks == null ? other$videoLinks != null : !this$videoLinks.equals(other$videoLinks))
            return false;
        final Object this$videoModelList = this.getVideoModelList();
        final Object other$videoModelList = other.getVideoModelList();
        if (this$videoModelList == null ? other$videoModelList != null : !this$videoModelList.equals(other$videoModelList))
            return false;
        final Object this$courseWareName = this.getCourseWareName();
        final Object other$courseWareName = other.getCourseWareName();
        if (this$courseWareName == null ? other$courseWareName != null : !this$courseWareName.equals(other$courseWareName))
            return false;
        final Object this$releasePort = this.getReleasePort();
        final Object other$releasePort = other.getReleasePort();
        if (this$releasePort == null ? other$releasePort != null : !this$releasePort.equals(other$releasePort))
            return false;
        // Reached only when all twenty-one field comparisons have passed.
        return true;
    }

    /**
     * Hook that equals uses; a subclass may override it. It returns true for any DoctorCourseVo or
     * subclass, and false for null because instanceof is false for null.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DoctorCourseVo;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals checks them. result starts at 1, and each
        // field applies result = result * 59 + its hash, with 43 standing for null. For example,
        // an id of 0L contributes 0 and a null videoCover contributes 43, giving 1*59+0 = 59 and
        // then 59*59+43 = 3524 after two fields. The arithmetic is plain int and wraps on overflow
        // without error.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $videoCover = this.getVideoCover();
        result = result * PRIME + ($videoCover == null ? 43 : $videoCover.hashCode());
        final Object $courseName = this.getCourseName();
        result = result * PRIME + ($courseName == null ? 43 : $courseName.hashCode());
        final Object $openingTime = this.getOpeningTime();
        result = result * PRIME + ($openingTime == null ? 43 : $openingTime.hashCode());
        final Object $state = this.getState();
        result = result * PRIME + ($state == null ? 43 : $state.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $countNumber = this.getCountNumber();
        result = result * PRIME + ($countNumber == null ? 43 : $countNumber.hashCode());
        final Object $income = this.getIncome();
        result = result * PRIME + ($income == null ? 43 : $income.hashCode());
        final Object $viewStatus = this.getViewStatus();
        result = result * PRIME + ($viewStatus == null ? 43 : $viewStatus.hashCode());
        final Object $processReason = this.getProcessReason();
        result = result * PRIME + ($processReason == null ? 43 : $processReason.hashCode());
        final Object $roomNumber = this.getRoomNumber();
        result = result * PRIME + ($roomNumber == null ? 43 : $roomNumber.hashCode());
        final Object $videoType = this.getVideoType();
        result = result * PRIME + ($videoType == null ? 43 : $videoType.hashCode());
        final Object $courseType = this.getCourseType();
        result = result * PRIME + ($courseType == null ? 43 : $courseType.hashCode());
        final Object $courseware = this.getCourseware();
        result = result * PRIME + ($courseware == null ? 43 : $courseware.hashCode());
        final Object $organId = this.getOrganId();
        result = result * PRIME + ($organId == null ? 43 : $organId.hashCode());
        final Object $organName = this.getOrganName();
        result = result * PRIME + ($organName == null ? 43 : $organName.hashCode());
        final Object $periodNumber = this.getPeriodNumber();
        result = result * PRIME + ($periodNumber == null ? 43 : $periodNumber.hashCode());
        final Object $videoLinks = this.getVideoLinks();
        result = result * PRIME + ($videoLinks == null ? 43 : $videoLinks.hashCode());
        final Object $videoModelList = this.getVideoModelList();
        result = result * PRIME + ($videoModelList == null ? 43 : $videoModelList.hashCode());
        final Object $courseWareName = this.getCourseWareName();
        result = result * PRIME + ($courseWareName == null ? 43 : $courseWareName.hashCode());
        final Object $releasePort = this.getReleasePort();
        result = result * PRIME + ($releasePort == null ? 43 : $releasePort.hashCode());
        return result;
    }

    /**
     * Lists every field as name=value through the getters, printing null as null. openingTime uses
     * Date.toString rather than the JSON pattern, and videoModelList uses the list's toString,
     * which calls each element's toString.
     */
    @Override
    public String toString() {
        return "DoctorCourseVo(id=" + this.getId() + ", videoCover=" + this.getVideoCover() + ", courseName=" + this.getCourseName() + ", openingTime=" + this.getOpeningTime() + ", state=" + this.getState() + ", status=" + this.getStatus() + ", countNumber=" + this.getCountNumber() + ", income=" + this.getIncome() + ", viewStatus=" + this.getViewStatus() + ", processReason=" + this.getProcessReason() + ", roomNumber=" + this.getRoomNumber() + ", videoType=" + this.getVideoType() + ", courseType=" + this.getCourseType() + ", courseware=" + this.getCourseware() + ", organId=" + this.getOrganId() + ", organName=" + this.getOrganName() + ", periodNumber=" + this.getPeriodNumber() + ", videoLinks=" + this.getVideoLinks() + ", videoModelList=" + this.getVideoModelList() + ", courseWareName=" + this.getCourseWareName() + ", releasePort=" + this.getReleasePort() + ")";
    }
}
