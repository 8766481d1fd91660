/*
 * Holds the full detail record of one course, together with its lecturer, its organization, its
 * scheduling times and its recorded lessons, as a serializable bean that moves between layers and
 * is rendered as JSON. The date fields carry two formatting rules: one for binding request text
 * and one for JSON with a fixed GMT+8 zone. Callers fill the bean through setters and read it
 * through getters, and no field is checked or derived. Equality, hashing and the text form all
 * cover every field, so two beans match only when all thirty-three values match.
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
 * The ApiModel label is only metadata for the generated Swagger API description and has no effect
 * at run time. Serializable lets the whole object graph be written out, so the list element type
 * must also be serializable for that to succeed.
 */
@ApiModel(value = "讲师课程详细信息")
public class CourseDetailsVo implements Serializable {

    /**
     * The id is fixed at 1L, so adding or removing fields does not change it. A stream written
     * before such a change still reads back: added fields get their defaults and removed ones are
     * skipped.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "课程ID")
    private Long id;

    @ApiModelProperty(value = "课程名称")
    private String courseName;

    /**
     * DateTimeFormat controls how Spring binds a request parameter or form string into this Date,
     * and JsonFormat controls the JSON text in both directions. Only the JSON rule names a zone,
     * so the same instant written at 00:30 UTC appears in JSON as 08:30 on that day.
     */
    @ApiModelProperty(value = "创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    /**
     * This is minute precision only. JSON output drops the seconds, so a value with seconds set
     * does not survive a round trip unchanged: 09:15:42 comes back as 09:15:00.
     */
    @ApiModelProperty(value = "开课时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date openingTime;

    /**
     * Unlike the opening time, this keeps full seconds in both the binding and the JSON pattern.
     */
    @ApiModelProperty(value = "真正结束时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date realEndTime;

    /**
     * The duration is free text, so nothing checks its format or that it is non-negative; any
     * arithmetic on it must parse it first.
     */
    @ApiModelProperty(value = "课程时长")
    private String duration;

    /**
     * Like duration, this is an unchecked string, and it is not derived from the opening and end
     * times held in this bean.
     */
    @ApiModelProperty(value = "实际课程时长")
    private String actualDuration;

    /**
     * BigDecimal keeps its scale, which matters for equality below: 10.0 and 10.00 are different
     * values under equals.
     */
    @ApiModelProperty(value = "课程价格")
    private BigDecimal coursePrice;

    @ApiModelProperty(value = "课程介绍")
    private String introduce;

    @ApiModelProperty(value = "课程封面")
    private String videoCover;

    @ApiModelProperty(value = "医师ID")
    private Long doctorId;

    /**
     * This holds the playback state code, boxed, so null is possible and distinct from any code.
     * Byte.equals compares the numeric value.
     */
    @ApiModelProperty(value = "课程播放状态")
    private Byte state;

    /**
     * This is a second, separate boxed code for listing status. It is compared and hashed
     * independently of state and viewStatus.
     */
    @ApiModelProperty(value = "课程上下架状态")
    private Byte status;

    /**
     * This is a third code, for the state finally shown. Nothing in this class computes it from
     * state or status; a caller must set it.
     */
    @ApiModelProperty(value = "最后呈现状态")
    private Byte viewStatus;

    @ApiModelProperty(value = "下架原因")
    private String processReason;

    @ApiModelProperty(value = "回放视频链接")
    private String videoLinks;

    @ApiModelProperty(value = "医生名字")
    private String doctorName;

    @ApiModelProperty(value = "医生头像")
    private String portrait;

    @ApiModelProperty(value = "医生职称")
    private String doctorTitle;

    @ApiModelProperty(value = "医生医院")
    private String doctorHospital;

    @ApiModelProperty(value = "医生介绍")
    private String doctorIntroduce;

    @ApiModelProperty(value = "报名总数")
    private Integer countNumber;

    /**
     * The name suggests a count, but it is stored as a String, so "12" and "012" are unequal under
     * equals.
     */
    @ApiModelProperty(value = "最高实时观看")
    private String visitorsNumber;

    /**
     * This is the only field with an initializer, so a freshly built bean reports false rather
     * than null. A caller can still store null through the setter.
     */
    @ApiModelProperty(value = "报名状态")
    private Boolean enrollStatus = false;

    /**
     * The annotation lists code 1 for live and 2 for recorded. The field itself accepts any byte
     * value or null.
     */
    @ApiModelProperty(value = "视频类型 1:直播,2:录播")
    private Byte videoType;

    /**
     * The annotation documents only code 1; other values pass through unchanged.
     */
    @ApiModelProperty(value = "课程类型 1:不区分类型")
    private Byte courseType;

    @ApiModelProperty(value = "课件")
    private String courseware;

    @ApiModelProperty(value = "医院id")
    private Long organId;

    @ApiModelProperty(value = "医院名称")
    private String organName;

    /**
     * This is a primitive int, so it is never null and defaults to 0. Equality and hashing below
     * treat it separately from the boxed fields.
     */
    @ApiModelProperty(value = "课节数量")
    private int periodNumber;

    /**
     * The list is held by reference. The setter stores the caller's list and the getter hands that
     * same list out, so changes made through either side are visible to the other and alter equals
     * and hashCode.
     */
    @ApiModelProperty(value = "录播课程")
    private List<VideoModel> videoModelList;

    @ApiModelProperty(value = "发布端口")
    private Integer releasePort;

    @ApiModelProperty(value = "可见范围(单位):医院")
    private String permissionsHospital;

    /**
     * This uses the same seconds-precision patterns as createTime; the GMT+8 zone applies only to
     * its JSON form.
     */
    @ApiModelProperty(value = "定时发布时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date timeIntervalTime;

    @ApiModelProperty(value = "观看量")
    private Integer viewNum;

    /**
     * Each getter returns the stored reference directly. Date is mutable, so calling setTime on a
     * returned Date changes this bean, including its hash code.
     */
    public Long getId() {
        return this.id;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getOpeningTime() {
        return this.openingTime;
    }

    public Date getRealEndTime() {
        return this.realEndTime;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getActualDuration() {
        return this.actualDuration;
    }

    public BigDecimal getCoursePrice() {
        return this.coursePrice;
    }

    public String getIntroduce() {
        return this.introduce;
    }

    public String getVideoCover() {
        return this.videoCover;
    }

    public Long getDoctorId() {
        return this.doctorId;
    }

    public Byte getState() {
        return this.state;
    }

    public Byte getStatus() {
        return this.status;
    }

    public Byte getViewStatus() {
        return this.viewStatus;
    }

    public String getProcessReason() {
        return this.processReason;
    }

    public String getVideoLinks() {
        return this.videoLinks;
    }

    public String getDoctorName() {
        return this.doctorName;
    }

    public String getPortrait() {
        return this.portrait;
    }

    public String getDoctorTitle() {
        return this.doctorTitle;
    }

    public String getDoctorHospital() {
        return this.doctorHospital;
    }

    public String getDoctorIntroduce() {
        return this.doctorIntroduce;
    }

    public Integer getCountNumber() {
        return this.countNumber;
    }

    public String getVisitorsNumber() {
        return this.visitorsNumber;
    }

    public Boolean getEnrollStatus() {
        return this.enrollStatus;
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

    /**
     * The getter returns the primitive, so an unset value reads as 0 rather than null.
     */
    public int getPeriodNumber() {
        return this.periodNumber;
    }

    /**
     * This returns the live list, or null if none was set; callers iterating it should handle
     * null.
     */
    public List<VideoModel> getVideoModelList() {
        return this.videoModelList;
    }

    public Integer getReleasePort() {
        return this.releasePort;
    }

    public String getPermissionsHospital() {
        return this.permissionsHospital;
    }

    public Date getTimeIntervalTime() {
        return this.timeIntervalTime;
    }

    public Integer getViewNum() {
        return this.viewNum;
    }

    /**
     * Setters store the argument as given, with no validation or copying. Every boxed field
     * accepts null, and equality treats null as a legitimate value.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setCourseName(final String courseName) {
        this.courseName = courseName;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setOpeningTime(final Date openingTime) {
        this.openingTime = openingTime;
    }

    public void setRealEndTime(final Date realEndTime) {
        this.realEndTime = realEndTime;
    }

    public void setDuration(final String duration) {
        this.duration = duration;
    }

    public void setActualDuration(final String actualDuration) {
        this.actualDuration = actualDuration;
    }

    public void setCoursePrice(final BigDecimal coursePrice) {
        this.coursePrice = coursePrice;
    }

    public void setIntroduce(final String introduce) {
        this.introduce = introduce;
    }

    public void setVideoCover(final String videoCover) {
        this.videoCover = videoCover;
    }

    public void setDoctorId(final Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setState(final Byte state) {
        this.state = state;
    }

    public void setStatus(final Byte status) {
        this.status = status;
    }

    public void setViewStatus(final Byte viewStatus) {
        this.viewStatus = viewStatus;
    }

    public void setProcessReason(final String processReason) {
        this.processReason = processReason;
    }

    public void setVideoLinks(final String videoLinks) {
        this.videoLinks = videoLinks;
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

    public void setDoctorHospital(final String doctorHospital) {
        this.doctorHospital = doctorHospital;
    }

    public void setDoctorIntroduce(final String doctorIntroduce) {
        this.doctorIntroduce = doctorIntroduce;
    }

    public void setCountNumber(final Integer countNumber) {
        this.countNumber = countNumber;
    }

    public void setVisitorsNumber(final String visitorsNumber) {
        this.visitorsNumber = visitorsNumber;
    }

    /**
     * Passing null here replaces the default false, after which getEnrollStatus returns null, and
     * unboxing that into a boolean throws NullPointerException.
     */
    public void setEnrollStatus(final Boolean enrollStatus) {
        this.enrollStatus = enrollStatus;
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

    /**
     * Being primitive, this parameter cannot carry null; a caller holding an Integer must unbox it
     * first.
     */
    public void setPeriodNumber(final int periodNumber) {
        this.periodNumber = periodNumber;
    }

    /**
     * The list is kept without copying, so the caller still owns it and any later change to it
     * shows through this bean.
     */
    public void setVideoModelList(final List<VideoModel> videoModelList) {
        this.videoModelList = videoModelList;
    }

    public void setReleasePort(final Integer releasePort) {
        this.releasePort = releasePort;
    }

    public void setPermissionsHospital(final String permissionsHospital) {
        this.permissionsHospital = permissionsHospital;
    }

    public void setTimeIntervalTime(final Date timeIntervalTime) {
        this.timeIntervalTime = timeIntervalTime;
    }

    public void setViewNum(final Integer viewNum) {
        this.viewNum = viewNum;
    }

    /**
     * 判断两个对象是否相等
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference is trivially equal, so this skips all thirty-three field comparisons.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without any further
        // work.
        if (!(o instanceof CourseDetailsVo)) {
            return false;
        }
        final CourseDetailsVo other = (CourseDetailsVo) o;
        // Asking the other side whether it accepts this type keeps equals symmetric. If a subclass
        // overrides canEqual to demand its own type, a plain instance and a subclass instance
        // compare unequal in both directions.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object thisId = this.getId();
        final Object otherId = other.getId();
        // This null-safe pattern treats two nulls as equal and exactly one null as unequal;
        // otherwise it defers to the value's own equals. The same shape repeats for each boxed
        // field below.
        if (thisId == null ? otherId != null : !thisId.equals(otherId)) {
            return false;
        }
        final Object thisCourseName = this.getCourseName();
        final Object otherCourseName = other.getCourseName();
        if (thisCourseName == null ? otherCourseName != null
                : !thisCourseName.equals(otherCourseName)) {
            return false;
        }
        // Date.equals compares the millisecond instant, so two Dates that print the same minute
        // but differ by milliseconds are unequal.
        final Object thisCreateTime = this.getCreateTime();
        final Object otherCreateTime = other.getCreateTime();
        if (thisCreateTime == null ? otherCreateTime != null
                : !thisCreateTime.equals(otherCreateTime)) {
            return false;
        }
        final Object thisOpeningTime = this.getOpeningTime();
        final Object otherOpeningTime = other.getOpeningTime();
        if (thisOpeningTime == null ? otherOpeningTime != null
                : !thisOpeningTime.equals(otherOpeningTime)) {
            return false;
        }
        final Object thisRealEndTime = this.getRealEndTime();
        final Object otherRealEndTime = other.getRealEndTime();
        if (thisRealEndTime == null ? otherRealEndTime != null
                : !thisRealEndTime.equals(otherRealEndTime)) {
            return false;
        }
        final Object thisDuration = this.getDuration();
        final Object otherDuration = other.getDuration();
        if (thisDuration == null ? otherDuration != null
                : !thisDuration.equals(otherDuration)) {
            return false;
        }
        final Object thisActualDuration = this.getActualDuration();
        final Object otherActualDuration = other.getActualDuration();
        if (thisActualDuration == null ? otherActualDuration != null
                : !thisActualDuration.equals(otherActualDuration)) {
            return false;
        }
        final Object thisCoursePrice = this.getCoursePrice();
        final Object otherCoursePrice = other.getCoursePrice();
        // BigDecimal.equals is scale-sensitive, so prices 5.5 and 5.50 make the beans unequal even
        // though compareTo would return 0.
        if (thisCoursePrice == null ? otherCoursePrice != null
                : !thisCoursePrice.equals(otherCoursePrice)) {
            return false;
        }
        final Object thisIntroduce = this.getIntroduce();
        final Object otherIntroduce = other.getIntroduce();
        if (thisIntroduce == null ? otherIntroduce != null
                : !thisIntroduce.equals(otherIntroduce)) {
            return false;
        }
        final Object thisVideoCover = this.getVideoCover();
        final Object otherVideoCover = other.getVideoCover();
        if (thisVideoCover == null ? otherVideoCover != null
                : !thisVideoCover.equals(otherVideoCover)) {
            return false;
        }
        final Object thisDoctorId = this.getDoctorId();
        final Object otherDoctorId = other.getDoctorId();
        if (thisDoctorId == null ? otherDoctorId != null
                : !thisDoctorId.equals(otherDoctorId)) {
            return false;
        }
        final Object thisState = this.getState();
        final Object otherState = other.getState();
        if (thisState == null ? otherState != null : !thisState.equals(otherState)) {
            return false;
        }
        final Object thisStatus = this.getStatus();
        final Object otherStatus = other.getStatus();
        if (thisStatus == null ? otherStatus != null : !thisStatus.equals(otherStatus)) {
            return false;
        }
        final Object thisViewStatus = this.getViewStatus();
        final Object otherViewStatus = other.getViewStatus();
        if (thisViewStatus == null ? otherViewStatus != null
                : !thisViewStatus.equals(otherViewStatus)) {
            return false;
        }
        final Object thisProcessReason = this.getProcessReason();
        final Object otherProcessReason = other.getProcessReason();
        if (thisProcessReason == null ? otherProcessReason != null
                : !thisProcessReason.equals(otherProcessReason)) {
            return false;
        }
        final Object thisVideoLinks = this.getVideoLinks();
        final Object otherVideoLinks = other.getVideoLinks();
        if (thisVideoLinks == null ? otherVideoLinks != null
                : !thisVideoLinks.equals(otherVideoLinks)) {
            return false;
        }
        final Object thisDoctorName = this.getDoctorName();
        final Object otherDoctorName = other.getDoctorName();
        if (thisDoctorName == null ? otherDoctorName != null
                : !thisDoctorName.equals(otherDoctorName)) {
            return false;
        }
        final Object thisPortrait = this.getPortrait();
        final Object otherPortrait = other.getPortrait();
        if (thisPortrait == null ? otherPortrait != null
                : !thisPortrait.equals(otherPortrait)) {
            return false;
        }
        final Object thisDoctorTitle = this.getDoctorTitle();
        final Object otherDoctorTitle = other.getDoctorTitle();
        if (thisDoctorTitle == null ? otherDoctorTitle != null
                : !thisDoctorTitle.equals(otherDoctorTitle)) {
            return false;
        }
        final Object thisDoctorHospital = this.getDoctorHospital();
        final Object otherDoctorHospital = other.getDoctorHospital();
        if (thisDoctorHospital == null ? otherDoctorHospital != null
                : !thisDoctorHospital.equals(otherDoctorHospital)) {
            return false;
        }
        final Object thisDoctorIntroduce = this.getDoctorIntroduce();
        final Object otherDoctorIntroduce = other.getDoctorIntroduce();
        if (thisDoctorIntroduce == null ? otherDoctorIntroduce != null
                : !thisDoctorIntroduce.equals(otherDoctorIntroduce)) {
            return false;
        }
        final Object thisCountNumber = this.getCountNumber();
        final Object otherCountNumber = other.getCountNumber();
        if (thisCountNumber == null ? otherCountNumber != null
                : !thisCountNumber.equals(otherCountNumber)) {
            return false;
        }
        final Object thisVisitorsNumber = this.getVisitorsNumber();
        final Object otherVisitorsNumber = other.getVisitorsNumber();
        if (thisVisitorsNumber == null ? otherVisitorsNumber != null
                : !thisVisitorsNumber.equals(otherVisitorsNumber)) {
            return false;
        }
        final Object thisEnrollStatus = this.getEnrollStatus();
        final Object otherEnrollStatus = other.getEnrollStatus();
        // Because of the false default, two new beans agree here, but a bean holding null differs
        // from one holding false.
        if (thisEnrollStatus == null ? otherEnrollStatus != null
                : !thisEnrollStatus.equals(otherEnrollStatus)) {
            return false;
        }
        final Object thisVideoType = this.getVideoType();
        final Object otherVideoType = other.getVideoType();
        if (thisVideoType == null ? otherVideoType != null
                : !thisVideoType.equals(otherVideoType)) {
            return false;
        }
        final Object thisCourseType = this.getCourseType();
        final Object otherCourseType = other.getCourseType();
        if (thisCourseType == null ? otherCourseType != null
                : !thisCourseType.equals(otherCourseType)) {
            return false;
        }
        final Object thisCourseware = this.getCourseware();
        final Object otherCourseware = other.getCourseware();
        if (thisCourseware == null ? otherCourseware != null
                : !thisCourseware.equals(otherCourseware)) {
            return false;
        }
        final Object thisOrganId = this.getOrganId();
        final Object otherOrganId = other.getOrganId();
        if (thisOrganId == null ? otherOrganId != null
                : !thisOrganId.equals(otherOrganId)) {
            return false;
        }
        final Object thisOrganName = this.getOrganName();
        final Object otherOrganName = other.getOrganName();
        if (thisOrganName == null ? otherOrganName != null
                : !thisOrganName.equals(otherOrganName)) {
            return false;
        }
        // The primitive is compared by value, with no null branch needed; both sides unset means 0
        // equals 0.
        if (this.getPeriodNumber() != other.getPeriodNumber()) {
            return false;
        }
        final Object thisVideoModelList = this.getVideoModelList();
        final Object otherVideoModelList = other.getVideoModelList();
        // List.equals is order-sensitive and element-wise, so the same recorded lessons in a
        // different order make the beans unequal. Element comparison relies on VideoModel's own
        // equals.
        if (thisVideoModelList == null ? otherVideoModelList != null
                : !thisVideoModelList.equals(otherVideoModelList)) {
            return false;
        }
        final Object thisReleasePort = this.getReleasePort();
        final Object otherReleasePort = other.getReleasePort();
        if (thisReleasePort == null ? otherReleasePort != null
                : !thisReleasePort.equals(otherReleasePort)) {
            return false;
        }
        final Object thisPermissionsHospital = this.getPermissionsHospital();
        final Object otherPermissionsHospital = other.getPermissionsHospital();
        if (thisPermissionsHospital == null ? otherPermissionsHospital != null
                : !thisPermissionsHospital.equals(otherPermissionsHospital)) {
            return false;
        }
        final Object thisTimeIntervalTime = this.getTimeIntervalTime();
        final Object otherTimeIntervalTime = other.getTimeIntervalTime();
        if (thisTimeIntervalTime == null ? otherTimeIntervalTime != null
                : !thisTimeIntervalTime.equals(otherTimeIntervalTime)) {
            return false;
        }
        final Object thisViewNum = this.getViewNum();
        final Object otherViewNum = other.getViewNum();
        // This is the last field checked. Comparison stops at the first mismatch in declaration
        // order, so cheap fields near the top settle most unequal cases early.
        if (thisViewNum == null ? otherViewNum != null
                : !thisViewNum.equals(otherViewNum)) {
            return false;
        }
        // This is reached only when every field, boxed and primitive, has matched.
        return true;
    }

    /**
     * A subclass can narrow this to its own type so that equals stays symmetric across the
     * hierarchy; this class accepts any instance of itself or of its subclasses.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CourseDetailsVo;
    }

    @Override
    public int hashCode() {
        // The hash is built by multiplying the running result by 59 and adding each field's hash,
        // with 43 standing for null. Integer overflow just wraps, which is harmless for hashing.
        final int PRIME = 59;
        int result = 1;
        final Object id = this.getId();
        // Worked start: with id 5L, Long.hashCode gives 5 and the result becomes 1*59+5=64. If
        // courseName is null, the next line gives 64*59+43=3819.
        result = result * PRIME + (id == null ? 43 : id.hashCode());
        final Object courseName = this.getCourseName();
        result = result * PRIME + (courseName == null ? 43 : courseName.hashCode());
        final Object createTime = this.getCreateTime();
        result = result * PRIME + (createTime == null ? 43 : createTime.hashCode());
        final Object openingTime = this.getOpeningTime();
        result = result * PRIME + (openingTime == null ? 43 : openingTime.hashCode());
        final Object realEndTime = this.getRealEndTime();
        result = result * PRIME + (realEndTime == null ? 43 : realEndTime.hashCode());
        final Object duration = this.getDuration();
        result = result * PRIME + (duration == null ? 43 : duration.hashCode());
        final Object actualDuration = this.getActualDuration();
        result = result * PRIME + (actualDuration == null ? 43 : actualDuration.hashCode());
        final Object coursePrice = this.getCoursePrice();
        result = result * PRIME + (coursePrice == null ? 43 : coursePrice.hashCode());
        final Object introduce = this.getIntroduce();
        result = result * PRIME + (introduce == null ? 43 : introduce.hashCode());
        final Object videoCover = this.getVideoCover();
        result = result * PRIME + (videoCover == null ? 43 : videoCover.hashCode());
        final Object doctorId = this.getDoctorId();
        result = result * PRIME + (doctorId == null ? 43 : doctorId.hashCode());
        final Object state = this.getState();
        result = result * PRIME + (state == null ? 43 : state.hashCode());
        final Object status = this.getStatus();
        result = result * PRIME + (status == null ? 43 : status.hashCode());
        final Object viewStatus = this.getViewStatus();
        result = result * PRIME + (viewStatus == null ? 43 : viewStatus.hashCode());
        final Object processReason = this.getProcessReason();
        result = result * PRIME + (processReason == null ? 43 : processReason.hashCode());
        final Object videoLinks = this.getVideoLinks();
        result = result * PRIME + (videoLinks == null ? 43 : videoLinks.hashCode());
        final Object doctorName = this.getDoctorName();
        result = result * PRIME + (doctorName == null ? 43 : doctorName.hashCode());
        final Object portrait = this.getPortrait();
        result = result * PRIME + (portrait == null ? 43 : portrait.hashCode());
        final Object doctorTitle = this.getDoctorTitle();
        result = result * PRIME + (doctorTitle == null ? 43 : doctorTitle.hashCode());
        final Object doctorHospital = this.getDoctorHospital();
        result = result * PRIME + (doctorHospital == null ? 43 : doctorHospital.hashCode());
        final Object doctorIntroduce = this.getDoctorIntroduce();
        result = result * PRIME + (doctorIntroduce == null ? 43 : doctorIntroduce.hashCode());
        final Object countNumber = this.getCountNumber();
        result = result * PRIME + (countNumber == null ? 43 : countNumber.hashCode());
        final Object visitorsNumber = this.getVisitorsNumber();
        result = result * PRIME + (visitorsNumber == null ? 43 : visitorsNumber.hashCode());
        final Object enrollStatus = this.getEnrollStatus();
        result = result * PRIME + (enrollStatus == null ? 43 : enrollStatus.hashCode());
        final Object videoType = this.getVideoType();
        result = result * PRIME + (videoType == null ? 43 : videoType.hashCode());
        final Object courseType = this.getCourseType();
        result = result * PRIME + (courseType == null ? 43 : courseType.hashCode());
        final Object courseware = this.getCourseware();
        result = result * PRIME + (courseware == null ? 43 : courseware.hashCode());
        final Object organId = this.getOrganId();
        result = result * PRIME + (organId == null ? 43 : organId.hashCode());
        final Object organName = this.getOrganName();
        result = result * PRIME + (organName == null ? 43 : organName.hashCode());
        // The primitive is added as-is, so 0 contributes 0 and 7 contributes 7. This matches the
        // by-value comparison in equals.
        result = result * PRIME + this.getPeriodNumber();
        final Object videoModelList = this.getVideoModelList();
        // List.hashCode depends on element order and element hashes, consistent with the
        // order-sensitive list equality above.
        result = result * PRIME + (videoModelList == null ? 43 : videoModelList.hashCode());
        final Object releasePort = this.getReleasePort();
        result = result * PRIME + (releasePort == null ? 43 : releasePort.hashCode());
        final Object permissionsHospital = this.getPermissionsHospital();
        result = result * PRIME + (permissionsHospital == null ? 43 : permissionsHospital.hashCode());
        final Object timeIntervalTime = this.getTimeIntervalTime();
        result = result * PRIME + (timeIntervalTime == null ? 43 : timeIntervalTime.hashCode());
        final Object viewNum = this.getViewNum();
        result = result * PRIME + (viewNum == null ? 43 : viewNum.hashCode());
        // The same fields feed equals and hashCode, so equal beans always hash alike. Changing any
        // field after putting the bean into a HashSet or using it as a HashMap key leaves it filed
        // under a stale hash.
        return result;
    }

    @Override
    public String toString() {
        // Every field is printed, including long text such as introduce and the full
        // recorded-lesson list. Dates appear in Date.toString form rather than the JSON patterns,
        // and null values print as the word null.
        return "CourseDetailsVo(id=" + this.getId() + ", courseName=" + this.getCourseName()
                + ", createTime=" + this.getCreateTime() + ", openingTime="
                + this.getOpeningTime() + ", realEndTime=" + this.getRealEndTime()
                + ", duration=" + this.getDuration() + ", actualDuration="
                + this.getActualDuration() + ", coursePrice=" + this.getCoursePrice()
                + ", introduce=" + this.getIntroduce() + ", videoCover="
                + this.getVideoCover() + ", doctorId=" + this.getDoctorId()
                + ", state=" + this.getState() + ", status=" + this.getStatus()
                + ", viewStatus=" + this.getViewStatus() + ", processReason="
                + this.getProcessReason() + ", videoLinks=" + this.getVideoLinks()
                + ", doctorName=" + this.getDoctorName() + ", portrait=" + this.getPortrait()
                + ", doctorTitle=" + this.getDoctorTitle() + ", doctorHospital="
                + this.getDoctorHospital() + ", doctorIntroduce=" + this.getDoctorIntroduce()
                + ", countNumber=" + this.getCountNumber() + ", visitorsNumber="
                + this.getVisitorsNumber() + ", enrollStatus=" + this.getEnrollStatus()
                + ", videoType=" + this.getVideoType() + ", courseType="
                + this.getCourseType() + ", courseware=" + this.getCourseware()
                + ", organId=" + this.getOrganId() + ", organName=" + this.getOrganName()
                + ", periodNumber=" + this.getPeriodNumber() + ", videoModelList="
                + this.getVideoModelList() + ", releasePort=" + this.getReleasePort()
                + ", permissionsHospital=" + this.getPermissionsHospital()
                + ", timeIntervalTime=" + this.getTimeIntervalTime()
                + ", viewNum=" + this.getViewNum() + ")";
    }
}
