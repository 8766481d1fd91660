/*
 * Request body for checking whether a doctor has signed in to a course, identified by course id,
 * credit card number and doctor id, at a given sign stage.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok generates the accessors. sugnsStates is a primitive int, so when it is absent from the
 * JSON it stays 0, which matches none of the codes 1 to 3.
 */
@Data
@ApiModel("校验是否签到")
public class CheckCourseSignsReqVO {

    /**
     * 课程id
     */
    @ApiModelProperty(value = "课程id")
    private Long courseId;
    /**
     * 学分卡号
     */
    @ApiModelProperty(value = "学分卡号")
    private String creditNumber;
    /**
     * 听课医生id
     */
    @ApiModelProperty(value = "听课医生id")
    private Long doctorId;
    /**
     * 签到状态 1:课前签到,2:课中签到,3:退出时间
     */
    @ApiModelProperty(value = "签到状态 1:课前签到,2:课中签到,3:退出时间")
    private int sugnsStates;

}
