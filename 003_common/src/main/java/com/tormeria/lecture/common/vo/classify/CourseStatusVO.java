/*
 * Two course-status flags; the all-args constructor takes hasLive then hasVideo, so reordering the
 * fields swaps its arguments.
 */
package com.tormeria.lecture.common.vo.classify;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 是否有正在直播、即将开播的课程
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ApiModel("是否有正在直播、即将开播的课程")
public class CourseStatusVO {

    @ApiModelProperty("是否有正在直播的课程")
    private Boolean hasLive;

    @ApiModelProperty("是否有即将开播的课程")
    private Boolean hasVideo;
}
