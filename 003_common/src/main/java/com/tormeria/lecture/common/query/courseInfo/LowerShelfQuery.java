/*
 * Carries the data for taking a course off sale: the course ID, the status to set, the reason and
 * the operator's ID. It is a plain Serializable bean, and its Swagger annotations describe each
 * field in the API docs. It holds no logic, so checks for null or allowed status values fall to
 * the code that reads it.
 */
package com.tormeria.lecture.common.query.courseInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 课程下架查询参数
 */
@ApiModel("下架课程")
public class LowerShelfQuery implements Serializable {

    @ApiModelProperty("课程ID")
    private Long courseInfoId;

    @ApiModelProperty("状态")
    private Byte status;

    @ApiModelProperty("下架原因")
    private String processReason;

    @ApiModelProperty("下加人ID")
    private Long operator;

    public Long getCourseInfoId() {
        return courseInfoId;
    }

    public void setCourseInfoId(Long courseInfoId) {
        this.courseInfoId = courseInfoId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getProcessReason() {
        return processReason;
    }

    public void setProcessReason(String processReason) {
        this.processReason = processReason;
    }

    public Long getOperator() {
        return operator;
    }

    public void setOperator(Long operator) {
        this.operator = operator;
    }
}
