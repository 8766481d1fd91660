/*
 * Serializable carrier for one row of the admin home page course list. It combines a course's
 * identity, price, play, shelf and display status bytes, schedule and release settings with the
 * lecturer's and hospital's names, counts and recorded video segments. Jackson writes the Date
 * fields as GMT+8 strings, and Spring parses them from request parameters with the same patterns.
 * createTime and timeIntervalTime keep seconds, while openingTime is minute precision, so any
 * seconds are dropped on output.
 */
package com.tormeria.lecture.common.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@ApiModel(value = "管理首页课程列表")
@Data
public class CourseInfoVo implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable after recompiling. Changing it makes
     * previously serialized objects fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 课程Id
     */
    @ApiModelProperty(value = "课程Id")
    private Long id;
    /**
     * 课程名称
     */
    @ApiModelProperty(value = "课程名称")
    private String courseName;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;
    /**
     * 课程价格
     */
    @ApiModelProperty(value = "课程价格")
    private BigDecimal coursePrice;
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
     * 开课时间
     */
    @ApiModelProperty(value = "开课时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date openingTime;

    /**
     * 医生Id
     */
    @ApiModelProperty(value = "医生Id")
    private Long doctorId;

    /**
     * 医生姓名
     */
    @ApiModelProperty(value = "医生姓名")
    private String doctorName;
    /**
     * 报名人数
     */
    @ApiModelProperty(value = "报名人数")
    private Integer countNumber;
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
     * 回放视频链接
     */
    @ApiModelProperty(value = "回放视频链接")
    private String videoLinks;

    /**
     * 课件
     */
    @ApiModelProperty(value = "课件")
    private String courseware;

    /**
     * 医院id
     */
    @ApiModelProperty(value = "医院id")
    private Long organId;


    /**
     * 医院名称
     */
    @ApiModelProperty(value = "医院名称")
    private String organName;

    /**
     * 课节数量
     */
    @ApiModelProperty(value = "课节数量")
    private Integer periodNumber;

    /**
     * 录播课程
     */
    @ApiModelProperty(value = "录播课程")
    private List<VideoModel> videoModelList;

    /**
     * 发布端口
     */
    @ApiModelProperty(value = "发布端口")
    private String releasePort;

    /**
     * 可见范围(单位):医院
     */
    @ApiModelProperty(value = "可见范围(单位):医院")
    private String permissionsHospital;

    /**
     * 是否是定时发布(标识列) 1:否  0:是
     */
    @ApiModelProperty(value = "是否是定时发布(标识列) 1:否  0:是")
    private Integer regularRelease;

    /**
     * 定时发布时间
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(value = "定时发布时间")
    private Date timeIntervalTime;
    /**
     * 课件名称
     */
    @ApiModelProperty(value = "课件名称")
    private String courseWareName;
    /**
     * 课程分类名称
     */
    @ApiModelProperty(value = "课程分类名称")
    private String classifyName;
    /**
     * 课程观看量
     */
    @ApiModelProperty(value = "课程观看量")
    private Integer viewNum;
    /**
     * 是否展示在首页
     */
    @ApiModelProperty(value = "是否展示在首页")
    private Integer showIndex;

}
