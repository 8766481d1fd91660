/*
 * Carries paging and an optional name filter for the admin course list. There are no constraints,
 * so any field may arrive null.
 */
package com.tormeria.lecture.common.query.courseInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 后台课程列表查询条件
 */
@Data
@ApiModel("后台课程列表查询条件")
public class ManageCourseQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("当前第几页")
    private Integer pageNum;

    @ApiModelProperty("每页显示几条数据")
    private Integer pageSize;

    @ApiModelProperty("课程名称")
    private String courseName;
}
