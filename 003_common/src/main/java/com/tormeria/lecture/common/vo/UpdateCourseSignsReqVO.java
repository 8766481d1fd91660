/*
 * Carries one sign-in event of a doctor attending a course: record id, course, credit card number,
 * time and kind.
 */
package com.tormeria.lecture.common.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 课程签到
 */
@Data
@ApiModel("课程签到")
public class UpdateCourseSignsReqVO {

    @ApiModelProperty("签到记录id")
    private Long id;

    @ApiModelProperty("课程id")
    private Long courseId;

    @ApiModelProperty("学分卡号")
    private String creditNumber;

    @ApiModelProperty("听课医生id")
    private Long doctorId;

    /**
     * Written to the second, and read from JSON in GMT+8.
     */
    @ApiModelProperty("签到时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date signsTime;

    /**
     * This is a primitive int, so a body without it yields 0, which is none of 1, 2 or 3.
     */
    @ApiModelProperty("签到状态 1:课前签到,2:课中签到,3:退出时间")
    private int sugnsStates;
}
