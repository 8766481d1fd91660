/*
 * Describes one entry in the live or recorded course list: cover, name, start time, play state,
 * doctor details, enrollment count, and whether the caller has enrolled. Lombok generates the
 * accessors.
 */
package com.tormeria.lecture.common.query.courseInfo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@ToString
public class QueryLiveOrRecordedCourseRes {
    @ApiModelProperty("课程Id")
    private Long id;

    @ApiModelProperty("课程封面")
    private String videoCover;

    @ApiModelProperty("课程名称")
    private String courseName;

    /**
     * Both patterns stop at minutes, so seconds are dropped from JSON output and not expected in
     * bound input. The JSON side always renders the time in GMT+8, whatever the server's default
     * zone is.
     */
    @ApiModelProperty("开课时间")
    /** 指定传入的类型 */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    /** 指定json格式转换后的类型 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date openingTime;

    @ApiModelProperty("患者端左上角课程状态,2:直播,3:回放,4:录播")
    private Integer playState;

    @ApiModelProperty("视频类型 1:直播,2:录播")
    private Byte videoType;

    @ApiModelProperty("医生名字")
    private String doctorName;

    @ApiModelProperty("医生头像")
    private String portrait;

    @ApiModelProperty("医生职称")
    private String doctorTitle;

    @ApiModelProperty("报名人数")
    private Integer countNumber;

    @ApiModelProperty("报名状态 false 未报名 true 已报名")
    private Boolean enrollStatus;

}
