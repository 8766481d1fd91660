package com.tormeria.lecture.common.vo;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Package: com.tormeria.lecture.common.vo
 * @ClassName: StatusRosterNorListVO
 */
@ApiModel("学员列表信息")
@Data
public class StatusRosterNorListVO {



    /**
     *  预约Id
     */
    @ExcelIgnore
    private Long subscriberId;


    /**
     * 预约来源
     */
    @ExcelIgnore
    private Integer orderSource;


    /**
     *  学员姓名
     */

    @ApiModelProperty(value = "学员姓名")
    @ExcelProperty("学员姓名")
    private String  userName;

    /**
     *  手机号
     */

    @ApiModelProperty(value = "手机号")
    @ExcelProperty("手机号")
    private String  registerMobile;

    /**
     *  单位/学校
     */

    @ApiModelProperty(value = "单位/学校")
    @ExcelProperty("单位/学校")
    private String  organName;


}
