/*
 * Carries a patient id, a course id and a platform code as strings. Validation rejects each one
 * when it is null, empty or only whitespace, using the message given.
 */
package com.tormeria.lecture.common.query.courseInfo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class DeletePatientOrderCourseReq {

    @ApiModelProperty("患者id")
    @NotBlank(message = "患者id不为空")
    private String subscriberId;

    @ApiModelProperty("课程id")
    @NotBlank(message = "课程id不为空")
    private String courseId;

    @ApiModelProperty("平台code")
    @NotBlank(message = "平台code不为空")
    private String appCode;
}
