/*
 * Serves both as the body for adding or editing a classification and as a node of the
 * classification tree.
 */
package com.tormeria.lecture.common.vo.classify;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 课程分类: 新增或修改的入参, 也是分类树的一个节点
 */
@Data
@ApiModel("课程分类")
public class CourseClassifyReqVO {

    /**
     * When null the classification is added, and otherwise the existing one is changed.
     */
    @ApiModelProperty("分类id, 为空时新增")
    private Integer id;

    @ApiModelProperty("分类名称")
    @NotBlank(message = "分类名称不能为空")
    private String courseName;

    @ApiModelProperty("父级分类id, 一级分类为0")
    @NotNull(message = "父级分类id不能为空")
    private Integer parentId;

    @ApiModelProperty("平台Code")
    @NotBlank(message = "平台code不能为空")
    private String appCode;

    /**
     * 1 means the doctor side and 2 means the patient side.
     */
    @ApiModelProperty("发布端口：1医生端、2患者端")
    @NotNull(message = "发布端口不能为空")
    private Integer releasePort;
}
