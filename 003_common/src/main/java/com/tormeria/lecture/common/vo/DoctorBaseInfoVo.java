/*
 * Groups a doctor's profile fields with the subscriber count and total income, described to
 * Swagger for API documentation.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
@ApiModel("医生及课程业绩信息")
public class DoctorBaseInfoVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 医生id */
    @ApiModelProperty("医生id")
    private Long   doctorId;

    /** 医生姓名 */
    @ApiModelProperty("医生姓名")
    private String doctorName;

    /** 头像 */
    @ApiModelProperty("医生头像")
    private String portrait;

    /** 科室名称 */
    @ApiModelProperty("科室名称")
    private String deptName;

    /** 职称 */
    @ApiModelProperty("职称")
    private String profession;

    /** 学员数量 */
    @ApiModelProperty("学员数量")
    private int    subscriberNum;

    /** 总收入 */
    @ApiModelProperty("总收入")
    private BigDecimal totalIncome;
}
