/*
 * Records that a learner studied one video of a lecturer's recorded course.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 录播视频学习记录
 */
@Data
@ApiModel("录播视频学习记录")
public class VideoStudyRecordReqVO {

    @ApiModelProperty("课程id")
    private Long courseId;

    @ApiModelProperty("讲师医生id")
    private Long doctorId;

    @ApiModelProperty("学习人id")
    private Long subscriberId;

    /**
     * This matches a VideoModel.videoId within the course's videos.
     */
    @ApiModelProperty("视频id(VideoModel.videoId)")
    private String videoId;
}
