package com.tormeria.lecture.common.vo.classify;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 正在直播、即将开播的课程查询条件
 */
@Data
@ApiModel("课程列表查询条件")
public class CourseListReqVo {

    @ApiModelProperty("当前第几页")
    private Integer pageNum;

    @ApiModelProperty("每页显示几条数据")
    private Integer pageSize;

    @ApiModelProperty("医院id")
    private Long organId;

    @ApiModelProperty("发布端口 1 医生端 2 患者端")
    private Integer releasePort;

    @ApiModelProperty("课程类型 LIVE:直播中, VIDEO:即将开播, 其他:全部")
    private String dateType;
}
