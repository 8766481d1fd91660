/*
 * Carries a course id and the time it actually started, to the second.
 */
package com.tormeria.lecture.common.query.courseInfo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 添加真正开课时间
 */
@Data
@ApiModel("添加真正开课时间")
public class UpdateRealOpeningTimeQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("课程ID")
    private Long id;

    /**
     * This is read as yyyy-MM-dd HH:mm:ss in GMT+8 from JSON, and with the same pattern from form
     * parameters.
     */
    @ApiModelProperty("真实开课时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date realOpeningTime;
}
