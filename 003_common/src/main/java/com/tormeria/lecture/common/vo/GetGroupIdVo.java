/*
 * Answers a course save with the course id, the lecturer's doctor id and the IM group id created
 * for it.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 保存课程后返回的群组信息
 */
@Data
@ApiModel("保存课程返回的群组信息")
public class GetGroupIdVo implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("课程ID")
    private Long courseId;

    @ApiModelProperty("医生ID")
    private Long doctorId;

    /**
     * The IM group id is text, unlike the two numeric ids.
     */
    @ApiModelProperty("IM群组ID")
    private String groupId;
}
