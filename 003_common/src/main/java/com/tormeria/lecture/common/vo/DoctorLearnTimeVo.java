/*
 * Combines doctor profile fields with two study-time values as a Lombok @Data bean that is
 * Serializable and documented for Swagger.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 订课人信息和学习时长
 */
@Data
@ApiModel("订课人信息和学习时长")
public class DoctorLearnTimeVo  implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("医生id")
    private Long doctorId;

    @ApiModelProperty("医生姓名")
    private String doctorName;

    @ApiModelProperty("医生头像")
    private String portrait;

    @ApiModelProperty("科室名称")
    private String deptName;

    @ApiModelProperty("职称")
    private String profession;

    /**
     * Held as a String rather than a number, so this type implies no unit and supports no
     * arithmetic.
     */
    @ApiModelProperty("学习时长")
    private String duration;

    @ApiModelProperty("总共学习时长")
    private String altogetherDuration;
}
