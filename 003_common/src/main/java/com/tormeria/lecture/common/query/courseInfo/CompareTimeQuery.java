/*
 * Carries a doctor's planned opening time, duration and end time, for checking whether a course's
 * time clashes with another.
 */
package com.tormeria.lecture.common.query.courseInfo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 验证开课时间是否冲突
 */
@Data
@ApiModel("验证开课时间是否冲突")
public class CompareTimeQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("医生ID")
    private Long doctorId;

    /**
     * Only minutes are parsed, for example 10:30, so the seconds are always zero. JSON is read in
     * GMT+8.
     */
    @ApiModelProperty("开课时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date openingTime;

    /**
     * The duration is held as text, for example "90" for an hour and a half.
     */
    @ApiModelProperty("预计课程时长(分钟)")
    private String duration;

    /** 由开课时间加时长算出 */
    @ApiModelProperty("结束时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date endTime;
}
