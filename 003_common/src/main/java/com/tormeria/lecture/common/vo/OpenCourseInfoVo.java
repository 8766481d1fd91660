/*
 * Holds one course's broadcast details for transfer between layers. Lombok @Data generates the
 * accessors, equals, hashCode and toString, and the Swagger annotations document each field for
 * the API. openingTime is both bound from request parameters and written to JSON with the pattern
 * yyyy-MM-dd HH:mm:ss, and its JSON output is rendered in GMT+8. The class only stores values and
 * checks none of them.
 */
package com.tormeria.lecture.common.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @description: 开播信息
 */
@Data
@ApiModel("开播信息")
public class OpenCourseInfoVo implements Serializable {

    /** 序列号 */
    private static final long serialVersionUID = 1L;

    /**
     * 课程ID
     */
    @ApiModelProperty(value = "课程ID")
    private Long id;

    /**
     * 医生id
     */
    @ApiModelProperty(value = "医生id")
    private Long doctorId;

    /**
     * 课程名称
     */
    @ApiModelProperty(value = "课程名称")
    private String courseName;

    /**
     * 课程封面
     */
    @ApiModelProperty(value = "课程封面")
    private  String videoCover;

    /**
     * 开课时间
     */
    @ApiModelProperty(value = "开课时间")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone="GMT+8")
    private Date openingTime;

    /**
     * 报名总数
     */
    @ApiModelProperty(value = "报名总数")
    private Integer countNumber;

    /**
     * 最高实时观看
     */
    @ApiModelProperty(value = "最高实时观看")
    private String visitorsNumber;

    /**
     * 房间号
     */
    @ApiModelProperty(value = "房间号")
    private String roomNumber;

    /**
     * 课程播放状态
     */
    @ApiModelProperty(value = "课程播放状态")
    private Byte state;

    /**
     * 课程上下架状态
     */
    @ApiModelProperty(value = "课程上下架状态")
    private Byte status;

    /**
     * 最后呈现状态
     */
    @ApiModelProperty(value = "最后呈现状态")
    private Byte viewStatus;

    /**
     * 群组Id
     */
    @ApiModelProperty(value = "群组Id")
    private  String groupId;

    /**
     * 回放视频链接
     */
    @ApiModelProperty(value = "回放视频链接")
    private  String videoLinks;

    /**
     * 视频类型 1:直播,2:录播
     */
    @ApiModelProperty(value = "视频类型 1:直播,2:录播")
    private Byte videoType;

    /**
     * 课程类型 1:不区分类型
     */
    @ApiModelProperty(value = "课程类型 1:不区分类型")
    private Byte courseType;

    /**
     * Courseware is kept as a plain string, and no format is enforced here.
     */
    @ApiModelProperty(value = "课件")
    private  String courseware;

    /**
     * organId and organName are set separately, and nothing here keeps the two consistent.
     */
    @ApiModelProperty(value = "医院id")
    private  Long organId;

    @ApiModelProperty(value = "医院名称")
    private String organName;

    /**
     * periodNumber is stored on its own, and nothing ties it to the size of videoModelList.
     */
    @ApiModelProperty(value = "课节数量")
    private Integer periodNumber;
    /**
     * 录播课程
     */
    @ApiModelProperty(value = "录播课程")
    private List<VideoModel> videoModelList;

    /**
     * A LocalDate holds only a calendar day with no time or zone, and unlike openingTime this
     * field carries no format annotations.
     */
    @ApiModelProperty(value = "定时发布时间")
    private  LocalDate timeIntervalTime;

    /**
     * Stored as a free string next to roomNumber, with no uniqueness check in this class.
     */
    @ApiModelProperty(value = "treatmentId,创建房间号唯一id")
    private  String courseUuid;
}
