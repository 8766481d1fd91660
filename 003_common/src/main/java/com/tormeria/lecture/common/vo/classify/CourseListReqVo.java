/*
 * Carries paging, a required hospital id and two optional filters for course lists.
 */
package com.tormeria.lecture.common.vo.classify;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 正在直播、即将开播的课程查询条件
 */
@Data
@ApiModel("课程列表查询条件")
public class CourseListReqVo {

    @ApiModelProperty("当前第几页")
    @NotNull(message = "当前页不能为空")
    private Integer pageNum;

    @ApiModelProperty("每页显示几条数据")
    @NotNull(message = "每页条数不能为空")
    private Integer pageSize;

    @ApiModelProperty("医院id")
    @NotNull(message = "医院id不能为空")
    private Long organId;

    /**
     * Optional; 1 means the doctor side and 2 means the patient side.
     */
    @ApiModelProperty("发布端口 1 医生端 2 患者端")
    private Integer releasePort;

    /**
     * Per the property text, LIVE picks courses live now, VIDEO picks those about to start, and
     * any other value, null included, means all.
     */
    @ApiModelProperty("课程类型 LIVE:直播中, VIDEO:即将开播, 其他:全部")
    private String dateType;
}
