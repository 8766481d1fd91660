/*
 * Serializable holder that joins one course's details with its doctor's profile, enrolment state,
 * evaluation info and recorded video list into a single response object. Lombok @Data generates
 * the getters, setters, equals, hashCode and toString, and the Swagger annotations describe each
 * field in the API docs. The two Date fields share one text pattern for request binding and JSON
 * output.
 */
package com.tormeria.lecture.common.vo;

import com.tormeria.lecture.common.query.order.CourseOrderSubVO;
import com.tormeria.lecture.common.vo.evaluate.CourseEvaluateRspVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * <p>
 * 描述：医生详情和课程详情
 */
@Data
@ApiModel("医生详情和课程详情")
public class DoctorCourseDetailsVo implements Serializable {
    /**
     * Fixed at 1 so serialized forms stay compatible across recompiles as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("课程ID")
    private Long id;
    @ApiModelProperty("课程封面")
    private String videoCover;
    @ApiModelProperty("课程名称")
    private String courseName;
    @ApiModelProperty("课程播放状态")
    private Byte state;

    @ApiModelProperty("课程介绍")
    private String introduce;
    @ApiModelProperty("开课时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date openingTime;
    @ApiModelProperty("真正开课时间点")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date realOpeningTime;
    /**
     * Held as free text, so no unit or format is enforced here, and the same holds for
     * actualDuration.
     */
    @ApiModelProperty("预计课程时长")
    private String duration;
    @ApiModelProperty("房间号")
    private String roomNumber;
    @ApiModelProperty("回放视频链接")
    private String videoLinks;

    @ApiModelProperty("医师ID")
    private Long doctorId;
    @ApiModelProperty("医生名字")
    private String doctorName;
    @ApiModelProperty("医生头像")
    private String portrait;
    @ApiModelProperty("科室名称")
    private String deptName;
    @ApiModelProperty("医生职称")
    private String doctorTitle;
    @ApiModelProperty("医生医院")
    private String doctorHospital;
    @ApiModelProperty("医生介绍")
    private String doctorIntroduce;
    @ApiModelProperty("报名总数")
    private Integer countNumber;
    @ApiModelProperty("报名状态")
    private Boolean enrollStatus=false;
    @ApiModelProperty("订阅人信息")
    private CourseOrderSubVO orderSubInfo;
    @ApiModelProperty("群组Id")
    private String groupId;
    @ApiModelProperty(name = "二维码地址")
    private String shareCode;
    @ApiModelProperty("视频类型 1:直播,2:录播")
    private Byte videoType;
    @ApiModelProperty("课程类型 1:不区分类型")
    private Byte courseType;

    @ApiModelProperty("课件")
    private String courseware;

    @ApiModelProperty("医院id")
    private Long organId;

    @ApiModelProperty("医院名称")
    private String organName;

    @ApiModelProperty("课节数量")
    private Integer periodNumber;

    @ApiModelProperty("录播课程")
    private List<VideoModel> videoModelList;
    @ApiModelProperty("课件名称")
    private String courseWareName;
    @ApiModelProperty("实际课程时长")
    private String actualDuration;
    @ApiModelProperty("课程评价信息")
    private CourseEvaluateRspVO evaluateRspVO;
    @ApiModelProperty("观看量")
    private Integer viewNum;
    @ApiModelProperty("格式化后的开始时间")
    private String startClassTime;

    @ApiModelProperty("是否已评价")
    private Boolean evaluated;
    @ApiModelProperty("考核链接地址")
    private String onlineAssessUrl;
    @ApiModelProperty("课程上下架状态")
    private Byte status;
}
