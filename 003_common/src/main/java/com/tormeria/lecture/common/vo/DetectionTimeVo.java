/*
 * Carries a status code and a text message that report whether a checked time is usable, as
 * documented to Swagger.
 */
package com.tormeria.lecture.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("验证时间是否冲突")
public class DetectionTimeVo implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable across compatible edits.
     */
    private static final long serialVersionUID = 1L;

    /** 0=可用,1=不可用 */
    @ApiModelProperty("0=可用,1=不可用")
    private Integer dtectionTimeType;

    /** 说明是否可用 */
    @ApiModelProperty("说明是否可用")
    private String  dtectionTimeInfo;
}
