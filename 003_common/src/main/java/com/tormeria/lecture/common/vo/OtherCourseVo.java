/*
 * Carries a summary of one course (ids, cover, name, state, schedule times, counts, organisation
 * and release settings) as a serializable bean that Jackson writes to JSON and Swagger documents.
 * Callers fill it through setters and read it through getters. No method checks or derives a
 * value, and every field is a wrapper type, so any of them may be null. The equals, hashCode and
 * toString methods all read through the getters and cover the same fifteen fields in declaration
 * order, so two instances are equal only when every field matches.
 */
package com.tormeria.lecture.common.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

@ApiModel("讲师其他课程")
public class OtherCourseVo implements Serializable {
    /**
     * Java serialization compares this value with the one stored in a stream. While it stays 1L,
     * streams written before a field change still load, with added fields left null. Changing it
     * makes those older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    @ApiModelProperty("课程Id")
    private Long id;
    @ApiModelProperty("课程封面")
    private String videoCover;
    @ApiModelProperty("课程名称")
    private String courseName;
    @ApiModelProperty("状态")
    private Byte state;
    /**
     * Two patterns govern this field. DateTimeFormat applies when Spring binds a form or query
     * value, and JsonFormat applies when Jackson reads or writes JSON. Both drop seconds, so an
     * instant at 10:15:42 is written as 10:15 and parses back as 10:15:00, which no longer equals
     * the original. The GMT+8 zone fixes the rendered clock time: an instant at 02:00 UTC is
     * written as 10:00 whatever the server's default zone.
     */
    @ApiModelProperty("开课时间")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date openingTime;
    @ApiModelProperty("报名人数")
    private Integer countNumber;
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
    /**
     * Unlike openingTime, this field's patterns include seconds, so the two date fields expect
     * different input shapes. A value sent here without its seconds part does not match the
     * pattern and fails to parse.
     */
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("定时发布时间")
    private Date timeIntervalTime;
    @ApiModelProperty("发布端口")
    private Integer releasePort;
    /**
     * Per the annotation, 1 marks a course that is not on scheduled release and 0 one that is.
     * Code testing for scheduling must therefore compare with 0, and a null value matches neither
     * case.
     */
    @ApiModelProperty("是否是定时发布(标识列) 1:否  0:是")
    private Integer regularRelease;

    public Long getId() {
        return this.id;
    }

    public String getVideoCover() {
        return this.videoCover;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public Byte getState() {
        return this.state;
    }

    /**
     * Returns the stored Date itself, not a copy. A caller that mutates it also changes this
     * object's equals and hashCode results, which matters if the object sits in a hash-based
     * collection.
     */
    public Date getOpeningTime() {
        return this.openingTime;
    }

    public Integer getCountNumber() {
        return this.countNumber;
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

    public Date getTimeIntervalTime() {
        return this.timeIntervalTime;
    }

    public Integer getReleasePort() {
        return this.releasePort;
    }

    public Integer getRegularRelease() {
        return this.regularRelease;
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

    public void setState(final Byte state) {
        this.state = state;
    }

    /**
     * Stores the caller's Date reference, so later changes the caller makes to that Date show
     * through this object.
     */
    public void setOpeningTime(final Date openingTime) {
        this.openingTime = openingTime;
    }

    public void setCountNumber(final Integer countNumber) {
        this.countNumber = countNumber;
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

    public void setTimeIntervalTime(final Date timeIntervalTime) {
        this.timeIntervalTime = timeIntervalTime;
    }

    public void setReleasePort(final Integer releasePort) {
        this.releasePort = releasePort;
    }

    public void setRegularRelease(final Integer regularRelease) {
        this.regularRelease = regularRelease;
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch. The same
     * checks repeat for each of the fifteen fields, so adding a field means extending this method,
     * hashCode and toString together.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OtherCourseVo)) {
            return false;
        }
        final OtherCourseVo other = (OtherCourseVo) o;
        // Asking the other object whether it accepts this one keeps equals symmetric. If a
        // subclass overrides canEqual to refuse plain OtherCourseVo instances, both a.equals(b)
        // and b.equals(a) return false rather than just one of them.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // The ternary makes a null on this side equal only a null on the other side, and otherwise
        // delegates to this side's equals. Neither side being null can therefore throw, and a Byte
        // or Long compares by value rather than by reference.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        final Object this$videoCover = this.getVideoCover();
        final Object other$videoCover = other.getVideoCover();
        if (this$videoCover == null ? other$videoCover != null : !this$videoCover.equals(other$videoCover)) {
            return false;
        }
        final Object this$courseName = this.getCourseName();
        final Object other$courseName = other.getCourseName();
        if (this$courseName == null ? other$courseName != null : !this$courseName.equals(other$courseName)) {
            return false;
        }
        final Object this$state = this.getState();
        final Object other$state = other.getState();
        if (this$state == null ? other$state != null : !this$state.equals(other$state)) {
            return false;
        }
        // Date equality is by millisecond value. Two opening times that print identically under
        // the minute pattern can still be unequal here.
        final Object this$openingTime = this.getOpeningTime();
        final Object other$openingTime = other.getOpeningTime();
        if (this$openingTime == null ? other$openingTime != null : !this$openingTime.equals(other$openingTime)) {
            return false;
        }
        final Object this$countNumber = this.getCountNumber();
        final Object other$countNumber = other.getCountNumber();
        if (this$countNumber == null ? other$countNumber != null : !this$countNumber.equals(other$countNumber)) {
            return false;
        }
        final Object this$videoType = this.getVideoType();
        final Object other$videoType = other.getVideoType();
        if (this$videoType == null ? other$videoType != null : !this$videoType.equals(other$videoType)) {
            return false;
        }
        final Object this$courseType = this.getCourseType();
        final Object other$courseType = other.getCourseType();
        if (this$courseType == null ? other$courseType != null : !this$courseType.equals(other$courseType)) {
            return false;
        }
        final Object this$courseware = this.getCourseware();
        final Object other$courseware = other.getCourseware();
        if (this$courseware == null ? other$courseware != null : !this$courseware.equals(other$courseware)) {
            return false;
        }
        final Object this$organId = this.getOrganId();
        final Object other$organId = other.getOrganId();
        if (this$organId == null ? other$organId != null : !this$organId.equals(other$organId)) {
            return false;
        }
        final Object this$organName = this.getOrganName();
        final Object other$organName = other.getOrganName();
        if (this$organName == null ? other$organName != null : !this$organName.equals(other$organName)) {
            return false;
        }
        final Object this$periodNumber = this.getPeriodNumber();
        final Object other$periodNumber = other.getPeriodNumber();
        if (this$periodNumber == null ? other$periodNumber != null : !this$periodNumber.equals(other$periodNumber)) {
            return false;
        }
        final Object this$timeIntervalTime = this.getTimeIntervalTime();
        final Object other$timeIntervalTime = other.getTimeIntervalTime();
        if (this$timeIntervalTime == null ? other$timeIntervalTime != null : !this$timeIntervalTime.equals(other$timeIntervalTime)) {
            return false;
        }
        final Object this$releasePort = this.getReleasePort();
        final Object other$releasePort = other.getReleasePort();
        if (this$releasePort == null ? other$releasePort != null : !this$releasePort.equals(other$releasePort)) {
            return false;
        }
        final Object this$regularRelease = this.getRegularRelease();
        final Object other$regularRelease = other.getRegularRelease();
        if (this$regularRelease == null ? other$regularRelease != null : !this$regularRelease.equals(other$regularRelease)) {
            return false;
        }
        return true;
    }

    /**
     * Accepts any OtherCourseVo, including subclasses. A subclass that adds state should override
     * this to accept only its own type; otherwise the instanceof test lets a plain instance match
     * it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof OtherCourseVo;
    }

    /**
     * Folds each field into a running int as result * 59 + hash, using 43 for a null field, over
     * the same fields as equals so equal objects hash alike. With every field null, the first step
     * gives 1*59+43 = 102 and the next 102*59+43 = 6061. Overflow in later steps wraps silently,
     * which does not harm hashing.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $videoCover = this.getVideoCover();
        result = result * PRIME + ($videoCover == null ? 43 : $videoCover.hashCode());
        final Object $courseName = this.getCourseName();
        result = result * PRIME + ($courseName == null ? 43 : $courseName.hashCode());
        final Object $state = this.getState();
        result = result * PRIME + ($state == null ? 43 : $state.hashCode());
        final Object $openingTime = this.getOpeningTime();
        result = result * PRIME + ($openingTime == null ? 43 : $openingTime.hashCode());
        final Object $countNumber = this.getCountNumber();
        result = result * PRIME + ($countNumber == null ? 43 : $countNumber.hashCode());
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
        final Object $timeIntervalTime = this.getTimeIntervalTime();
        result = result * PRIME + ($timeIntervalTime == null ? 43 : $timeIntervalTime.hashCode());
        final Object $releasePort = this.getReleasePort();
        result = result * PRIME + ($releasePort == null ? 43 : $releasePort.hashCode());
        final Object $regularRelease = this.getRegularRelease();
        result = result * PRIME + ($regularRelease == null ? 43 : $regularRelease.hashCode());
        return result;
    }

    /**
     * Concatenates every field through its getter, and null fields print as the text null. Dates
     * use Date.toString in the JVM default zone, not the GMT+8 JSON patterns, so the logged time
     * can differ from the JSON output.
     */
    @Override
    public String toString() {
        return "OtherCourseVo(id=" + this.getId() + ", videoCover=" + this.getVideoCover() + ", courseName=" + this.getCourseName() + ", state=" + this.getState() + ", openingTime=" + this.getOpeningTime() + ", countNumber=" + this.getCountNumber() + ", videoType=" + this.getVideoType() + ", courseType=" + this.getCourseType() + ", courseware=" + this.getCourseware() + ", organId=" + this.getOrganId() + ", organName=" + this.getOrganName() + ", periodNumber=" + this.getPeriodNumber() + ", timeIntervalTime=" + this.getTimeIntervalTime() + ", releasePort=" + this.getReleasePort() + ", regularRelease=" + this.getRegularRelease() + ")";
    }
}
