package com.tormeria.lecture.common.vo.classify;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医生端-我的课程查询条件
 */
@Data
@ApiModel("医生端-我的课程查询条件")
public class CourseDoctorReqVO {

    @ApiModelProperty("当前第几页")
    private Integer pageNum;

    @ApiModelProperty("每页显示几条数据")
    private Integer pageSize;

    @ApiModelProperty("订阅人id")
    private Long subscriberId;
}
