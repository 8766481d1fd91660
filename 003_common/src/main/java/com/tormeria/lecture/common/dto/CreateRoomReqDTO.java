/*
 * Request body for creating a room, carrying the doctor both as a numeric id and as a string user
 * id, plus the course uuid.
 */
package com.tormeria.lecture.common.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("创建房间传入对象")
@Data
public class CreateRoomReqDTO {

    @ApiModelProperty("开课医生id")
    private Long doctorId;
    @ApiModelProperty("uuid")
    private String courseUuid;

    /*** 医生userId */
    @ApiModelProperty(value = "医生userid")
    private String doctorUserId;
}
