/*
 * Holds what is reported when a live course ends: the course id, its actual end time and the
 * viewer count. @Data provides the accessors and equality.
 */
package com.tormeria.lecture.common.query.courseInfo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@ApiModel("直播结束信息")
public class CourseOverQuery {
    @ApiModelProperty("课程Id")
    private Long id;
    @ApiModelProperty("真正结束时间")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone="GMT+8")
    private Date realEndTime;
    /**
     * The viewer count is kept as text, so it is never checked to be a number.
     */
    @ApiModelProperty("观看人数")
    private String visitorsNumber;
}
