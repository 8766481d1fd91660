/*
 * Names a classification to delete, by id within a platform.
 */
package com.tormeria.lecture.common.vo.classify;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 删除课程分类
 */
@Data
@ApiModel("删除课程分类")
public class ClassifyDeleteReqVO {

    /**
     * An empty body {} fails this check as well as the appCode check.
     */
    @ApiModelProperty("分类id")
    @NotNull(message = "分类id不能为空")
    private Integer id;

    @ApiModelProperty("平台Code")
    @NotBlank(message = "平台code不能为空")
    private String appCode;
}
