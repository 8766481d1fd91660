package com.tormeria.lecture.common.vo.classify;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 删除课程分类
 */
@Data
@ApiModel("删除课程分类")
public class ClassifyDeleteReqVO {

    @ApiModelProperty("分类id")
    private Integer id;

    @ApiModelProperty("平台Code")
    private String appCode;
}
