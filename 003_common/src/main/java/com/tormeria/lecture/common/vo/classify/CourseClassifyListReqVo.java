package com.tormeria.lecture.common.vo.classify;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 分类课程列表查询条件
 */
@Data
@ApiModel("分类课程列表查询条件")
public class CourseClassifyListReqVo {

    @ApiModelProperty("当前第几页")
    private Integer pageNum;

    @ApiModelProperty("每页显示几条数据")
    private Integer pageSize;

    @ApiModelProperty("医院id")
    private Long organId;

    @ApiModelProperty("一级分类id")
    private Integer firstClassifyId;

    @ApiModelProperty("二级分类id")
    private Integer secondClassifyId;
}
