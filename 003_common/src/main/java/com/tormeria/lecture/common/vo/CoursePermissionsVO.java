/*
 * Carries a change to a course's visibility, keyed by courseId. Lombok adds a no-arg constructor
 * and an all-args constructor whose arguments follow the field order courseId,
 * permissionsPlatform, permissionsHospital.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 课程可见权限修改
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ApiModel("课程可见范围修改")
public class CoursePermissionsVO {

    @ApiModelProperty("课程Id:根据课程Id修改")
    private Integer courseId;

    @ApiModelProperty("课程允许权限平台:传入平台Id")
    private String permissionsPlatform;

    @ApiModelProperty("课程允许权限医院:传入医院Id(主要依赖医院Id做可见范围校验)")
    private String permissionsHospital;

}
