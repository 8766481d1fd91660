/*
 * Holds paging and filter input for listing the live or recorded courses of one platform. Lombok
 * generates the accessors, and a null video type or a blank platform code is rejected only where
 * the object goes through bean validation.
 */
package com.tormeria.lecture.common.query.courseInfo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class QueryLiveOrRecordedCourseReq {
    @ApiModelProperty("当前第几页")
    private Integer pageNum;

    @ApiModelProperty("每页显示几条数据")
    private Integer pageSize;

    @ApiModelProperty("视频类型 1:直播,2:录播")
    @NotNull(message = "视频类型不为空")
    private Byte videoType;

    @ApiModelProperty("平台code")
    @NotBlank(message = "平台code不为空")
    private String appCode;

    @ApiModelProperty("直播课程类型 1 精选直播 2 即将开播")
    private Integer liveType;

    @ApiModelProperty("订阅人id")
    private String subscriberId;
}
