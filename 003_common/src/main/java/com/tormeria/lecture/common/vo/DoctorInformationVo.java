/*
 * Holds a doctor's profile fields as a Lombok @Data bean, so getters, setters, equals, hashCode
 * and toString are generated, while Swagger annotations document each field.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 讲师信息设置
 *
 */
@Data
@ApiModel("讲师信息设置")
public class DoctorInformationVo implements Serializable {
    /**
     * A fixed serialization version, so Java does not compute one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "医生id")
    private Long doctorId;

    @ApiModelProperty(value = "医生姓名")
    private String doctorName;

    @ApiModelProperty(value = "医生头像")
    private String portrait;

    @ApiModelProperty(value = "职称")
    private String profession;

    @ApiModelProperty(value = "医院名称")
    private String hospitalName;

    @ApiModelProperty(value = "医生介绍")
    private String doctorIntroduce;
}
