/*
 * Holds the id, name and URL of one recorded video.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 录播课程的一节视频, 由课程的 videoLinks json 数组解析而来
 */
@Data
@ApiModel("录播课程视频")
public class VideoModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * VideoStudyRecordReqVO.videoId refers to a video by this value.
     */
    @ApiModelProperty("视频id")
    private String videoId;

    @ApiModelProperty("视频名称")
    private String videoName;

    @ApiModelProperty("视频地址")
    private String videoUrl;
}
