/*
 * Carries one course's list-entry data together with its doctor, hospital and publishing details.
 * Lombok's @Data supplies the accessors, equals, hashCode and toString. Spring uses the date
 * annotations when binding request values, and Jackson uses them when reading and writing JSON.
 */
package com.tormeria.lecture.common.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@ApiModel("订阅首页课程信息")
public class CourseListVo implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("课程ID")
    private Long id;
    @ApiModelProperty("课程封面")
    private String videoCover;
    @ApiModelProperty("课程名称")
    private String courseName;
    @ApiModelProperty("课程播放状态")
    private Byte   state;
    @ApiModelProperty("课程简介")
    private String introduce;
    /**
     * The opening time is formatted only to the minute and always in GMT+8, whatever the server's
     * zone, so an instant at 00:30 UTC is written as 08:30.
     */
    @ApiModelProperty("开课时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm",timezone = "GMT+8")
    private Date openingTime;
    @ApiModelProperty("医师ID")
    private Long doctorId;
    @ApiModelProperty("医生名字")
    private String doctorName;
    @ApiModelProperty("医生头像")
    private String portrait;
    @ApiModelProperty("医生职称")
    private String doctorTitle;

    @ApiModelProperty("报名总数")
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
     * Unlike openingTime, this field keeps seconds, so clients must send and expect the full
     * yyyy-MM-dd HH:mm:ss form.
     */
    @ApiModelProperty("定时发布时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date timeIntervalTime;
    @ApiModelProperty("发布端口")
    private Integer releasePort;
    /**
     * The flag is inverted: 0 means a scheduled release and 1 means an immediate one.
     */
    @ApiModelProperty("是否是定时发布(标识列) 1:否  0:是")
    private Integer regularRelease;
    /**
     * Several hospital ids are held in one comma-separated string, not in a list.
     */
    @ApiModelProperty("权限医院:用,分割")
    private String permissionsHospital;
    @ApiModelProperty("课程观看量")
    private Integer viewNum;


}
