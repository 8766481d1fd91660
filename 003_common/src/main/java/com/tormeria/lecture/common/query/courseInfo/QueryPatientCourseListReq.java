package com.tormeria.lecture.common.query.courseInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 患者端课程订阅列表查询条件
 */
@Data
@ApiModel("患者端课程订阅列表查询条件")
public class QueryPatientCourseListReq {

    @ApiModelProperty("当前第几页")
    private Integer pageNum;

    @ApiModelProperty("每页显示几条数据")
    private Integer pageSize;

    @ApiModelProperty("平台code")
    private String appCode;

    @ApiModelProperty("订阅人id")
    private String subscriberId;
}
