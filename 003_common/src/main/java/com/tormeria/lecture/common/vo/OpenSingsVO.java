package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 *  开课信息
 */
@Data
public class OpenSingsVO {

    /**
     * 课程id
     */
    @ApiModelProperty("课程id")
    private  Long  courseId;

    /**
     * 讲师id
     */
    @ApiModelProperty("讲师id")
    private Long lecturerId;
}
