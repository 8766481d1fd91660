/*
 * Pairs a course id with a lecturer id; @Data bases equality on both.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetSingsStatusVO {
    @ApiModelProperty("课程id")
    private Long courseId;

    @ApiModelProperty("讲师id")
    private Long lecturerId;
}
