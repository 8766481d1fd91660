/*
 * Serializable request for taking a course off the shelf, carrying the course id, the reason text
 * and the operator id.
 */
package com.tormeria.lecture.common.query;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 下架课程
 */
@Data
@ApiModel("下架课程")
public class CourseManagementQuery implements Serializable {

    /** 课程Id */
    @ApiModelProperty(value = "课程Id")
    private Long courseId;

    /** 下架原因 */
    @ApiModelProperty(value = "下架原因")
    private String processReason;

    /** 操作人*/
    @ApiModelProperty(value = "下架人Id")
    private Long operator;

    /**
     * A fixed version id keeps serialized forms compatible while the field set stays the same.
     */
    private static final long serialVersionUID = 1L;


}
