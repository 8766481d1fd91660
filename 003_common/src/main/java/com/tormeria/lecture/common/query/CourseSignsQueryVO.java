/*
 * Groups course, credit number and doctor as nullable Long values.
 */
package com.tormeria.lecture.common.query;

import lombok.Data;

@Data
public class CourseSignsQueryVO {

    private Long courseId;

    private Long creditNumber;

    private Long doctorId;
}
