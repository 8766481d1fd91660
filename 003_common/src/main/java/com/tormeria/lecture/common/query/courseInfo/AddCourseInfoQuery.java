/*
 * Collects the data needed to create a course: doctor, organisation, price, schedule, media,
 * courseware, classification and publishing options. Values come in through the setters, and the
 * annotations tell Spring and Jackson which date patterns to read and write. Bean validation, when
 * run on the object, checks only the three constrained identifiers. Equality, hashing and the text
 * form each read all twenty-four properties through their getters in declaration order. As a
 * result, two instances holding the same values are interchangeable in sets and as map keys, as
 * long as neither is changed afterwards.
 */
package com.tormeria.lecture.common.query.courseInfo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Swagger lists this class under the model title given here and shows each property's description
 * in the generated API documentation.
 */
@ApiModel("添加课程信息")
public class AddCourseInfoQuery implements Serializable {
    /**
     * With a fixed serialization id, Java serialization still reads streams written before a field
     * was added, instead of deriving a new id from the class shape and rejecting them.
     */
    private static final long serialVersionUID = 1L;

    /** 医生id */
    @ApiModelProperty("医生ID")
    @NotNull
    private Long doctorId;

    /** 课程价格 */
    @ApiModelProperty("课程价格")
    private BigDecimal coursePrice;

    /** 课程介绍 */
    @ApiModelProperty("课程介绍")
    private String introduce;

    /** 课程封面 */
    @ApiModelProperty("课程封面")
    private String videoCover;

    /** 预计课程时长 */
    @ApiModelProperty("预计课程时长")
    private String duration;

    /** 录播课程json信息 */
    @ApiModelProperty("录播课程json信息")
    private String videoLinks = "1";

    /** 课程名称 */
    @ApiModelProperty("课程名称")
    private String courseName;

    /** 开课时间 */
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm",timezone="GMT+8")
    @ApiModelProperty("开课时间")
    private Date openingTime;

    /** 医生姓名 */
    @ApiModelProperty("医生姓名")
    private String doctorName;

    /** 医生user_id */
    @ApiModelProperty("医生userID")
    @NotBlank(message = "doctorUserId不为空")
    private String doctorUserId;

    /** 医生节点code */
    @ApiModelProperty("医生节点code")
    @NotNull
    private String appCode;

    /**
     * 视频类型 1:直播,2:录播
     */
    @ApiModelProperty("视频类型 1:直播,2:录播")
    private Byte videoType;

    /**
     * 课程类型 1:不区分类型
     * */
    @ApiModelProperty("课程类型 1:不区分类型")
    private Byte courseType;

    /**
     * 课件
     * */
    @ApiModelProperty("课件")
    private String courseware;

    /**
     * 医院Id
     * */
    @ApiModelProperty("医院id")
    private Long organId;

    /**
     * 医院名称
     * */
    @ApiModelProperty("医院名称")
    private String organName;

    /**
     * 课节数量
     * */
    @ApiModelProperty("课节数量")
    private Integer periodNumber;

    /**定时发布时间*/
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone="GMT+8")
    @ApiModelProperty("定时发布时间")
    private Date timeIntervalTime;

    /**发布端口 1 医生端 2 患者端*/
    @ApiModelProperty("发布端口 1 医生端 2 患者端")
    private Integer releasePort;

    /**可见范围平台Code*/
    @ApiModelProperty("可见范围平台Code")
    private String hospitalCode;

    /**课件 名称*/
    @ApiModelProperty("课件名称")
    private String courseWareName;

    /**一级分类*/
    @ApiModelProperty("一级分类")
    private Integer firstClassify;

    /**二级分类*/
    @ApiModelProperty("二级分类")
    private Integer secondClassify;

    /**
     * This field has no Javadoc and no validation constraint, so null or any string is accepted
     * and the link is stored exactly as sent.
     */
    @ApiModelProperty("考核链接地址")
    private String onlineAssessUrl;

    public Long getDoctorId() {
        return doctorId;
    }

    /**
     * The price is returned as held, and BigDecimal keeps its scale, so 10.0 and 10.00 count as
     * different values in equals below.
     */
    public BigDecimal getCoursePrice() {
        return coursePrice;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * A new instance returns "1" because the field starts with that value, while every other field
     * starts null. A JSON request that omits this property therefore keeps "1" rather than null.
     */
    public String getVideoLinks() {
        return videoLinks;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * When written back to JSON this uses minute precision in GMT+8, so seconds and milliseconds
     * do not appear in the text, though equals and hashCode still compare the full millisecond
     * value.
     */
    public Date getOpeningTime() {
        return openingTime;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorUserId() {
        return doctorUserId;
    }

    public String getAppCode() {
        return appCode;
    }

    /**
     * Because this is a boxed Byte, an absent value stays null instead of becoming 0, and equals
     * compares by numeric value.
     */
    public Byte getVideoType() {
        return videoType;
    }

    public Byte getCourseType() {
        return courseType;
    }

    public String getCourseware() {
        return courseware;
    }

    public Long getOrganId() {
        return organId;
    }

    public String getOrganName() {
        return organName;
    }

    public Integer getPeriodNumber() {
        return periodNumber;
    }

    /**
     * For both Spring binding and JSON this expects the seconds-precision pattern, unlike
     * openingTime, so a value sent in the minute-only form does not match it.
     */
    public Date getTimeIntervalTime() {
        return timeIntervalTime;
    }

    public Integer getReleasePort() {
        return releasePort;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public String getCourseWareName() {
        return courseWareName;
    }

    public Integer getFirstClassify() {
        return firstClassify;
    }

    public Integer getSecondClassify() {
        return secondClassify;
    }

    public String getOnlineAssessUrl() {
        return onlineAssessUrl;
    }

    /**
     * The setters store whatever reference they receive without any check; constraints are
     * enforced only when a validator runs on the whole object.
     */
    public void setDoctorId(final Long doctorId) {
        this.doctorId = doctorId;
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

    public void setDuration(final String duration) {
        this.duration = duration;
    }

    /**
     * This replaces the "1" the field starts with. Passing null leaves it null, and equals,
     * hashCode and toString then handle it like any other null property.
     */
    public void setVideoLinks(final String videoLinks) {
        this.videoLinks = videoLinks;
    }

    public void setCourseName(final String courseName) {
        this.courseName = courseName;
    }

    public void setOpeningTime(final Date openingTime) {
        this.openingTime = openingTime;
    }

    public void setDoctorName(final String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorUserId(final String doctorUserId) {
        this.doctorUserId = doctorUserId;
    }

    public void setAppCode(final String appCode) {
        this.appCode = appCode;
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

    public void setHospitalCode(final String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public void setCourseWareName(final String courseWareName) {
        this.courseWareName = courseWareName;
    }

    public void setFirstClassify(final Integer firstClassify) {
        this.firstClassify = firstClassify;
    }

    public void setSecondClassify(final Integer secondClassify) {
        this.secondClassify = secondClassify;
    }

    public void setOnlineAssessUrl(final String onlineAssessUrl) {
        this.onlineAssessUrl = onlineAssessUrl;
    }

    /**
     * Compares all twenty-four properties in declaration order and returns false at the first
     * difference. Two nulls count as equal, while a null on only one side counts as unequal.
     */
    @Override
    public boolean equals(final Object o) {
        // If both sides are the same reference, they are equal without reading any property.
        if (o == this) {
            return true;
        }
        // This rejects both null and unrelated types, because instanceof is false for null, so no
        // separate null check is needed.
        if (!(o instanceof AddCourseInfoQuery)) {
            return false;
        }
        AddCourseInfoQuery other = (AddCourseInfoQuery) o;
        // The other object, not this one, is asked whether it accepts the comparison. A subclass
        // that narrows canEqual therefore refuses equality with plain instances in both
        // directions, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // Properties are read through the getters, so a subclass that overrides a getter changes
        // what gets compared.
        Object this$doctorId = getDoctorId();
        Object other$doctorId = other.getDoctorId();
        if (this$doctorId == null ? other$doctorId != null : !this$doctorId.equals(other$doctorId)) {
            return false;
        }
        Object this$coursePrice = getCoursePrice();
        Object other$coursePrice = other.getCoursePrice();
        // BigDecimal.equals also compares scale, so a price of 10.0 against 10.00 makes the whole
        // query unequal, even though compareTo would treat them as the same amount.
        if (this$coursePrice == null ? other$coursePrice != null : !this$coursePrice.equals(other$coursePrice)) {
            return false;
        }
        Object this$introduce = getIntroduce();
        Object other$introduce = other.getIntroduce();
        if (this$introduce == null ? other$introduce != null : !this$introduce.equals(other$introduce)) {
            return false;
        }
        Object this$videoCover = getVideoCover();
        Object other$videoCover = other.getVideoCover();
        if (this$videoCover == null ? other$videoCover != null : !this$videoCover.equals(other$videoCover)) {
            return false;
        }
        Object this$duration = getDuration();
        Object other$duration = other.getDuration();
        if (this$duration == null ? other$duration != null : !this$duration.equals(other$duration)) {
            return false;
        }
        Object this$videoLinks = getVideoLinks();
        Object other$videoLinks = other.getVideoLinks();
        if (this$videoLinks == null ? other$videoLinks != null : !this$videoLinks.equals(other$videoLinks)) {
            return false;
        }
        Object this$courseName = getCourseName();
        Object other$courseName = other.getCourseName();
        if (this$courseName == null ? other$courseName != null : !this$courseName.equals(other$courseName)) {
            return false;
        }
        Object this$openingTime = getOpeningTime();
        Object other$openingTime = other.getOpeningTime();
        // Date.equals compares the exact millisecond instant, so two opening times that print the
        // same under the minute pattern can still be unequal.
        if (this$openingTime == null ? other$openingTime != null : !this$openingTime.equals(other$openingTime)) {
            return false;
        }
        Object this$doctorName = getDoctorName();
        Object other$doctorName = other.getDoctorName();
        if (this$doctorName == null ? other$doctorName != null : !this$doctorName.equals(other$doctorName)) {
            return false;
        }
        Object this$doctorUserId = getDoctorUserId();
        Object other$doctorUserId = other.getDoctorUserId();
        if (this$doctorUserId == null ? other$doctorUserId != null : !this$doctorUserId.equals(other$doctorUserId)) {
            return false;
        }
        Object this$appCode = getAppCode();
        Object other$appCode = other.getAppCode();
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) {
            return false;
        }
        Object this$videoType = getVideoType();
        Object other$videoType = other.getVideoType();
        // Boxed numbers compare by value, so two separately created Byte objects holding 1 are
        // equal here.
        if (this$videoType == null ? other$videoType != null : !this$videoType.equals(other$videoType)) {
            return false;
        }
        Object this$courseType = getCourseType();
        Object other$courseType = other.getCourseType();
        if (this$courseType == null ? other$courseType != null : !this$courseType.equals(other$courseType)) {
            return false;
        }
        Object this$courseware = getCourseware();
        Object other$courseware = other.getCourseware();
        if (this$courseware == null ? other$courseware != null : !this$courseware.equals(other$courseware)) {
            return false;
        }
        Object this$organId = getOrganId();
        Object other$organId = other.getOrganId();
        if (this$organId == null ? other$organId != null : !this$organId.equals(other$organId)) {
            return false;
        }
        Object this$organName = getOrganName();
        Object other$organName = other.getOrganName();
        if (this$organName == null ? other$organName != null : !this$organName.equals(other$organName)) {
            return false;
        }
        Object this$periodNumber = getPeriodNumber();
        Object other$periodNumber = other.getPeriodNumber();
        if (this$periodNumber == null ? other$periodNumber != null : !this$periodNumber.equals(other$periodNumber)) {
            return false;
        }
        Object this$timeIntervalTime = getTimeIntervalTime();
        Object other$timeIntervalTime = other.getTimeIntervalTime();
        if (this$timeIntervalTime == null ? other$timeIntervalTime != null : !this$timeIntervalTime.equals(other$timeIntervalTime)) {
            return false;
        }
        Object this$releasePort = getReleasePort();
        Object other$releasePort = other.getReleasePort();
        if (this$releasePort == null ? other$releasePort != null : !this$releasePort.equals(other$releasePort)) {
            return false;
        }
        Object this$hospitalCode = getHospitalCode();
        Object other$hospitalCode = other.getHospitalCode();
        if (this$hospitalCode == null ? other$hospitalCode != null : !this$hospitalCode.equals(other$hospitalCode)) {
            return false;
        }
        Object this$courseWareName = getCourseWareName();
        Object other$courseWareName = other.getCourseWareName();
        if (this$courseWareName == null ? other$courseWareName != null : !this$courseWareName.equals(other$courseWareName)) {
            return false;
        }
        Object this$firstClassify = getFirstClassify();
        Object other$firstClassify = other.getFirstClassify();
        if (this$firstClassify == null ? other$firstClassify != null : !this$firstClassify.equals(other$firstClassify)) {
            return false;
        }
        Object this$secondClassify = getSecondClassify();
        Object other$secondClassify = other.getSecondClassify();
        if (this$secondClassify == null ? other$secondClassify != null : !this$secondClassify.equals(other$secondClassify)) {
            return false;
        }
        Object this$onlineAssessUrl = getOnlineAssessUrl();
        Object other$onlineAssessUrl = other.getOnlineAssessUrl();
        if (this$onlineAssessUrl == null ? other$onlineAssessUrl != null : !this$onlineAssessUrl.equals(other$onlineAssessUrl)) {
            return false;
        }
        // This line is reached only when every property matched, including the pairs where both
        // values were null.
        return true;
    }

    /**
     * A subclass overrides this hook to return instanceof its own type, so base-class instances
     * cannot equal it, and equals stays symmetric because it consults the other side's hook.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof AddCourseInfoQuery;
    }

    /**
     * Folds each property's hash into the result, in the same order and through the same getters
     * as equals. Equal objects therefore always get the same hash, since BigDecimal and Date
     * hashes follow their own equals. Every setter changes the hash, so changing an instance while
     * it sits in a HashSet or serves as a HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        // Each step computes result * 59 plus the property's hash, adding 43 when the property is
        // null. With doctorId and coursePrice both null this gives 1*59+43 = 102, then 102*59+43 =
        // 6061. Int overflow wraps around silently, which does no harm to hashing.
        int result = 1;
        Object $doctorId = getDoctorId();
        result = result * PRIME + ($doctorId == null ? 43 : $doctorId.hashCode());
        Object $coursePrice = getCoursePrice();
        result = result * PRIME + ($coursePrice == null ? 43 : $coursePrice.hashCode());
        Object $introduce = getIntroduce();
        result = result * PRIME + ($introduce == null ? 43 : $introduce.hashCode());
        Object $videoCover = getVideoCover();
        result = result * PRIME + ($videoCover == null ? 43 : $videoCover.hashCode());
        Object $duration = getDuration();
        result = result * PRIME + ($duration == null ? 43 : $duration.hashCode());
        Object $videoLinks = getVideoLinks();
        result = result * PRIME + ($videoLinks == null ? 43 : $videoLinks.hashCode());
        Object $courseName = getCourseName();
        result = result * PRIME + ($courseName == null ? 43 : $courseName.hashCode());
        Object $openingTime = getOpeningTime();
        result = result * PRIME + ($openingTime == null ? 43 : $openingTime.hashCode());
        Object $doctorName = getDoctorName();
        result = result * PRIME + ($doctorName == null ? 43 : $doctorName.hashCode());
        Object $doctorUserId = getDoctorUserId();
        result = result * PRIME + ($doctorUserId == null ? 43 : $doctorUserId.hashCode());
        Object $appCode = getAppCode();
        result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
        Object $videoType = getVideoType();
        result = result * PRIME + ($videoType == null ? 43 : $videoType.hashCode());
        Object $courseType = getCourseType();
        result = result * PRIME + ($courseType == null ? 43 : $courseType.hashCode());
        Object $courseware = getCourseware();
        result = result * PRIME + ($courseware == null ? 43 : $courseware.hashCode());
        Object $organId = getOrganId();
        result = result * PRIME + ($organId == null ? 43 : $organId.hashCode());
        Object $organName = getOrganName();
        result = result * PRIME + ($organName == null ? 43 : $organName.hashCode());
        Object $periodNumber = getPeriodNumber();
        result = result * PRIME + ($periodNumber == null ? 43 : $periodNumber.hashCode());
        Object $timeIntervalTime = getTimeIntervalTime();
        result = result * PRIME + ($timeIntervalTime == null ? 43 : $timeIntervalTime.hashCode());
        Object $releasePort = getReleasePort();
        result = result * PRIME + ($releasePort == null ? 43 : $releasePort.hashCode());
        Object $hospitalCode = getHospitalCode();
        result = result * PRIME + ($hospitalCode == null ? 43 : $hospitalCode.hashCode());
        Object $courseWareName = getCourseWareName();
        result = result * PRIME + ($courseWareName == null ? 43 : $courseWareName.hashCode());
        Object $firstClassify = getFirstClassify();
        result = result * PRIME + ($firstClassify == null ? 43 : $firstClassify.hashCode());
        Object $secondClassify = getSecondClassify();
        result = result * PRIME + ($secondClassify == null ? 43 : $secondClassify.hashCode());
        Object $onlineAssessUrl = getOnlineAssessUrl();
        result = result * PRIME + ($onlineAssessUrl == null ? 43 : $onlineAssessUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists all properties by name in declaration order. Null properties print as "null"
        // because string concatenation writes them that way, and dates appear in Date.toString
        // form rather than in the annotated patterns.
        return "AddCourseInfoQuery(doctorId=" + getDoctorId() + ", coursePrice=" + getCoursePrice() + ", introduce=" + getIntroduce() + ", videoCover=" + getVideoCover() + ", duration=" + getDuration() + ", videoLinks=" + getVideoLinks() + ", courseName=" + getCourseName() + ", openingTime=" + getOpeningTime() + ", doctorName=" + getDoctorName() + ", doctorUserId=" + getDoctorUserId() + ", appCode=" + getAppCode() + ", videoType=" + getVideoType() + ", courseType=" + getCourseType() + ", courseware=" + getCourseware() + ", organId=" + getOrganId() + ", organName=" + getOrganName() + ", periodNumber=" + getPeriodNumber() + ", timeIntervalTime=" + getTimeIntervalTime() + ", releasePort=" + getReleasePort() + ", hospitalCode=" + getHospitalCode() + ", courseWareName=" + getCourseWareName() + ", firstClassify=" + getFirstClassify() + ", secondClassify=" + getSecondClassify() + ", onlineAssessUrl=" + getOnlineAssessUrl() + ")";
    }
}
