/*
 * Wraps a single course id, with @Data supplying its accessors and equality.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetCourseFromVO {


    @ApiModelProperty("课程id")
    private Long courseId;
}
