/*
 * Reports a doctor entering or leaving a recorded course.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 录播课程进入或退出
 */
@Data
@ApiModel("录播课程进入或退出")
public class VideoCourseRecordReqVO {

    @ApiModelProperty("课程id")
    private Long courseId;

    @ApiModelProperty("医生id")
    private Long doctorId;

    /**
     * 1 means entering and 2 means leaving.
     */
    @ApiModelProperty("状态 1:进入,2:退出")
    private Integer status;
}
