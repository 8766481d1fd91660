/*
 * Carries one course row for the patient-side course list: the course's identity, cover and name,
 * opening time, play and shelf state, the teaching doctor's name, portrait and title, and lesson,
 * learned, sign-up and view counts. Each field is a nullable wrapper reached through a plain
 * getter and setter, so whoever fills the object decides which values are present, and nothing
 * here validates or derives them. Jackson writes openingTime as minutes in GMT+8, and Swagger
 * documents each field from its ApiModelProperty. equals, hashCode and toString each walk the same
 * fifteen fields in the same order, so a new field has to be added to all three to keep them
 * consistent.
 */
package com.tormeria.lecture.common.query.courseInfo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

public class QueryPatientCourseListRes implements Serializable {

    /**
     * Fixed at 1, so a stream written before a field was added still deserializes after the
     * change, with the new field left null.
     */
    private static final long serialVersionUID  = 1L;

    /**
     * 课程id
     */
    @ApiModelProperty("课程Id")
    private Long    id;

    /**
     * 课程封面
     */
    @ApiModelProperty("课程封面")
    private String  videoCover;

    /**
     * 课程名称
     */
    @ApiModelProperty("课程名称")
    private String  courseName;

    /**
     * 开课时间
     */
    @ApiModelProperty("开课时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date    openingTime;

    /**
     * 患者端左上角课程状态,2:直播,3:回放,4:录播
     */
    @ApiModelProperty(value = "患者端左上角课程状态,2:直播,3:回放,4:录播")
    private Integer playState;


    /**
     * 上下架状态,0:下架,1:正常
     */
    @ApiModelProperty("上下架状态,0:下架,1:正常")
    private Byte status;

    /**
     * 下架原因
     */
    @ApiModelProperty("下架原因")
    private String processReason;

    /**
     * 视频类型 1:直播,2:录播
     */
    @ApiModelProperty("视频类型 1:直播,2:录播 ")
    private Byte videoType;

    /**
     * 医生名字
     */
    @ApiModelProperty("医生名字")
    private String doctorName;

    /**
     * 医生头像
     */
    @ApiModelProperty("医生头像")
    private String portrait;

    /**
     * 医生职称
     */
    @ApiModelProperty("医生职称")
    private String doctorTitle;

    /**
     * 课节数量
     */
    @ApiModelProperty("课节数量")
    private Integer  periodNumber;

    /**
     * 已学数量
     */
    @ApiModelProperty("已学数量")
    private Integer  learnedNumber;

    /**
     * 报名人数
     */
    @ApiModelProperty("报名人数")
    private Integer  countNumber;

    /**
     * 观看量
     */
    @ApiModelProperty("观看量")
    private Integer viewNum;

    public Long getId() {
        return id;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * Returns the stored Date reference itself, so a caller that changes it also changes this
     * object's equality and hash code.
     */
    public Date getOpeningTime() {
        return openingTime;
    }

    public Integer getPlayState() {
        return playState;
    }

    /**
     * status and videoType are Byte while playState is Integer; each is compared only with the
     * same field of the other object, by numeric value, so separate boxed instances holding 1
     * still match.
     */
    public Byte getStatus() {
        return status;
    }

    public String getProcessReason() {
        return processReason;
    }

    public Byte getVideoType() {
        return videoType;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public Integer getPeriodNumber() {
        return periodNumber;
    }

    public Integer getLearnedNumber() {
        return learnedNumber;
    }

    public Integer getCountNumber() {
        return countNumber;
    }

    public Integer getViewNum() {
        return viewNum;
    }

    /**
     * Setters accept null and store values as given. Nothing limits playState, status or videoType
     * to the codes named on the fields, or keeps learnedNumber at or below periodNumber.
     */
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
     * Keeps the caller's Date reference without copying it, so later changes the caller makes to
     * that Date show up here.
     */
    public void setOpeningTime(final Date openingTime) {
        this.openingTime = openingTime;
    }

    public void setPlayState(final Integer playState) {
        this.playState = playState;
    }

    public void setStatus(final Byte status) {
        this.status = status;
    }

    public void setProcessReason(final String processReason) {
        this.processReason = processReason;
    }

    public void setVideoType(final Byte videoType) {
        this.videoType = videoType;
    }

    public void setDoctorName(final String doctorName) {
        this.doctorName = doctorName;
    }

    public void setPortrait(final String portrait) {
        this.portrait = portrait;
    }

    public void setDoctorTitle(final String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public void setPeriodNumber(final Integer periodNumber) {
        this.periodNumber = periodNumber;
    }

    public void setLearnedNumber(final Integer learnedNumber) {
        this.learnedNumber = learnedNumber;
    }

    public void setCountNumber(final Integer countNumber) {
        this.countNumber = countNumber;
    }

    public void setViewNum(final Integer viewNum) {
        this.viewNum = viewNum;
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference returns true before any getter is called.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException.
        if (!(o instanceof QueryPatientCourseListRes)) {
            return false;
        }
        final QueryPatientCourseListRes other = (QueryPatientCourseListRes) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to accept only its own type: then parent.equals(child) fails here and
        // child.equals(parent) fails at the instanceof check above.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Each field test treats two nulls as equal and a null against a value as unequal, and
        // calls equals only on a non-null left side. The first mismatch returns false, so the
        // later fields are not read.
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
        final Object this$openingTime = this.getOpeningTime();
        final Object other$openingTime = other.getOpeningTime();
        // Date.equals compares millisecond timestamps, so two rows whose times differ only in
        // seconds are unequal here, even though their JSON shows the same minute.
        if (this$openingTime == null ? other$openingTime != null : !this$openingTime.equals(other$openingTime)) {
            return false;
        }
        final Object this$playState = this.getPlayState();
        final Object other$playState = other.getPlayState();
        if (this$playState == null ? other$playState != null : !this$playState.equals(other$playState)) {
            return false;
        }
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) {
            return false;
        }
        final Object this$processReason = this.getProcessReason();
        final Object other$processReason = other.getProcessReason();
        if (this$processReason == null ? other$processReason != null : !this$processReason
            .equals(other$processReason)) {
            return false;
        }
        final Object this$videoType = this.getVideoType();
        final Object other$videoType = other.getVideoType();
        if (this$videoType == null ? other$videoType != null : !this$videoType.equals(other$videoType)) {
            return false;
        }
        final Object this$doctorName = this.getDoctorName();
        final Object other$doctorName = other.getDoctorName();
        if (this$doctorName == null ? other$doctorName != null : !this$doctorName.equals(other$doctorName)) {
            return false;
        }
        final Object this$portrait = this.getPortrait();
        final Object other$portrait = other.getPortrait();
        if (this$portrait == null ? other$portrait != null : !this$portrait.equals(other$portrait)) {
            return false;
        }
        final Object this$doctorTitle = this.getDoctorTitle();
        final Object other$doctorTitle = other.getDoctorTitle();
        if (this$doctorTitle == null ? other$doctorTitle != null : !this$doctorTitle.equals(other$doctorTitle)) {
            return false;
        }
        final Object this$periodNumber = this.getPeriodNumber();
        final Object other$periodNumber = other.getPeriodNumber();
        if (this$periodNumber == null ? other$periodNumber != null : !this$periodNumber.equals(other$periodNumber)) {
            return false;
        }
        final Object this$learnedNumber = this.getLearnedNumber();
        final Object other$learnedNumber = other.getLearnedNumber();
        if (this$learnedNumber == null ? other$learnedNumber != null : !this$learnedNumber.equals(other$learnedNumber)) {
            return false;
        }
        final Object this$countNumber = this.getCountNumber();
        final Object other$countNumber = other.getCountNumber();
        if (this$countNumber == null ? other$countNumber != null : !this$countNumber.equals(other$countNumber)) {
            return false;
        }
        final Object this$viewNum = this.getViewNum();
        final Object other$viewNum = other.getViewNum();
        if (this$viewNum == null ? other$viewNum != null : !this$viewNum.equals(other$viewNum)) {
            return false;
        }
        // Reached only when all fifteen fields matched.
        return true;
    }

    /**
     * A subclass that overrides this to test for its own type makes its instances unequal to plain
     * instances of this class. equals calls it on the other object, not on this one.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof QueryPatientCourseListRes;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals: the running value is multiplied by 59,
        // then the field's hash, or 43 for a null field, is added. Starting from 1, a null id
        // gives 1*59+43=102, and a null videoCover then gives 102*59+43=6061.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // int arithmetic wraps silently on overflow. This does not affect correctness, because
        // equal objects read the same fields and so always reach the same result.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $videoCover = this.getVideoCover();
        result = result * PRIME + ($videoCover == null ? 43 : $videoCover.hashCode());
        final Object $courseName = this.getCourseName();
        result = result * PRIME + ($courseName == null ? 43 : $courseName.hashCode());
        final Object $openingTime = this.getOpeningTime();
        result = result * PRIME + ($openingTime == null ? 43 : $openingTime.hashCode());
        final Object $playState = this.getPlayState();
        result = result * PRIME + ($playState == null ? 43 : $playState.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $processReason = this.getProcessReason();
        result = result * PRIME + ($processReason == null ? 43 : $processReason.hashCode());
        final Object $videoType = this.getVideoType();
        result = result * PRIME + ($videoType == null ? 43 : $videoType.hashCode());
        final Object $doctorName = this.getDoctorName();
        result = result * PRIME + ($doctorName == null ? 43 : $doctorName.hashCode());
        final Object $portrait = this.getPortrait();
        result = result * PRIME + ($portrait == null ? 43 : $portrait.hashCode());
        final Object $doctorTitle = this.getDoctorTitle();
        result = result * PRIME + ($doctorTitle == null ? 43 : $doctorTitle.hashCode());
        final Object $periodNumber = this.getPeriodNumber();
        result = result * PRIME + ($periodNumber == null ? 43 : $periodNumber.hashCode());
        final Object $learnedNumber = this.getLearnedNumber();
        result = result * PRIME + ($learnedNumber == null ? 43 : $learnedNumber.hashCode());
        final Object $countNumber = this.getCountNumber();
        result = result * PRIME + ($countNumber == null ? 43 : $countNumber.hashCode());
        final Object $viewNum = this.getViewNum();
        result = result * PRIME + ($viewNum == null ? 43 : $viewNum.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the text null. openingTime is printed with
        // Date.toString in the JVM default zone, not the GMT+8 minute pattern used for JSON.
        return "QueryPatientCourseListRes(id=" + this.getId() + ", videoCover=" + this.getVideoCover()
               + ", courseName=" + this.getCourseName() + ", openingTime=" + this.getOpeningTime() + ", playState="
               + this.getPlayState() + ", status=" + this.getStatus() + ", processReason=" + this.getProcessReason()
               + ", videoType=" + this.getVideoType() + ", doctorName=" + this.getDoctorName() + ", portrait="
               + this.getPortrait() + ", doctorTitle=" + this.getDoctorTitle() + ", periodNumber="
               + this.getPeriodNumber() + ", learnedNumber=" + this.getLearnedNumber() + ", countNumber="
               + this.getCountNumber() + ", viewNum=" + this.getViewNum() + ")";
    }
}
