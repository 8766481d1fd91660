/*
 * Carries one course entry for a user's course list to the API layer. Lombok's @Data generates the
 * accessors, equals, hashCode and toString, and the Swagger annotations document each field.
 * Jackson and Spring formatting control how the two dates are written and read.
 */
package com.tormeria.lecture.common.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@ApiModel("我的课程,课程列表")
@Data
public class MyCourseVo implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after fields are added; changing it breaks
     * deserialization of earlier forms.
     */
    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "课程ID")
    private Long id;

    @ApiModelProperty(value = "课程名称")
    private String courseName;

    /**
     * Works at minute precision, so seconds are dropped when Jackson writes the value: 09:30:45 in
     * GMT+8 is output as "… 09:30". Only the JSON side names a time zone.
     */
    @ApiModelProperty(value = "开课时间")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm",timezone = "GMT+8")
    private Date openingTime;

    @ApiModelProperty(value = "课程封面")
    private String videoCover;

    @ApiModelProperty(value = "课程播放状态")
    private Byte state;

    @ApiModelProperty(value = "课程上下架状态")
    private Byte status;

    @ApiModelProperty(value = "最后呈现状态")
    private Byte viewStatus;

    @ApiModelProperty(value = "日期转换的星期")
    private String dateToWeek;

    @ApiModelProperty(value = "房间号")
    private String roomNumber;

    @ApiModelProperty(value = "回放视频链接")
    private String videoLinks;

    @ApiModelProperty(value = "医生Id")
    private Long doctorId;

    @ApiModelProperty(value = "医生名字")
    private String doctorName;

    @ApiModelProperty(value = "医生职称")
    private String doctorTitle;

    @ApiModelProperty(value = "医生头像")
    private String portrait;

    @ApiModelProperty(value = "科室名称")
    private String deptName;

    @ApiModelProperty(value = "医生医院")
    private String doctorHospital;

    @ApiModelProperty(value = "下架原因")
    private String processReason;

    @ApiModelProperty(value = "实际课程时长")
    private String actualDuration;

    /**
     * Unlike openingTime, this one keeps seconds, so the actual start can be compared to the
     * scheduled one more finely.
     */
    @ApiModelProperty(value = "真正开课时间点")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date realOpeningTime;

    @ApiModelProperty(value = "群组Id")
    private String groupId;

    @ApiModelProperty(value = "视频类型 1:直播,2:录播")
    private Byte videoType;

    @ApiModelProperty(value = "课程类型 1:不区分类型")
    private Byte courseType;

    @ApiModelProperty(value = "课件")
    private String courseware;

    @ApiModelProperty(value = "医院id")
    private Long organId;

    @ApiModelProperty(value = "医院名称")
    private String organName;

    @ApiModelProperty(value = "课节数量")
    private Integer periodNumber;

    @ApiModelProperty(value = "录播课程")
    private List<VideoModel> videoModelList;

    /**
     * Nothing here ties this to periodNumber; whoever fills the object must keep it within range.
     */
    @ApiModelProperty(value = "已学数量")
    private Integer learnedNumber;

    @ApiModelProperty(value = "报名人数")
    private Integer countNumber;

    @ApiModelProperty(value = "课程观看量")
    private Integer viewNum;

}
