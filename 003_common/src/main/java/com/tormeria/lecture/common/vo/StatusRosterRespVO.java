/*
 * Carries one student's attendance record for a lecture: sign-in timestamps, study totals, the
 * doctor's profile and hospital details, and data on joining and leaving the live session. Lombok
 * @Data generates the getters, setters, equals, hashCode and toString, and the Swagger annotations
 * describe each field for the API docs.
 */
package com.tormeria.lecture.common.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@ApiModel(value = "学员详细信息")
@Data
public class  StatusRosterRespVO {


    /**
     * The three Date fields share one pattern. DateTimeFormat parses it from request parameters,
     * and JsonFormat writes it in JSON fixed to GMT+8, so an instant at 09:30 UTC is output as
     * 17:30:00.
     */
    @ApiModelProperty("课前签到")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date startSigns;
    @ApiModelProperty("课中签到")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date middleSigns;
    @ApiModelProperty("直播退出时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date endSigns;
    /**
     * Defaults to the string "0" rather than null, so an unset total still serializes as "0".
     * studyCourseNumber below does the same.
     */
    @ApiModelProperty("总共学习时长")
    private String altogetherDuration = "0";
    @ApiModelProperty("学习课程总数")
    private String studyCourseNumber = "0";
    @ApiModelProperty("医生Id")
    private Long doctorId;


    @ApiModelProperty("医生姓名")
    private String name;

    @ApiModelProperty("医生性别")
    private Integer gender;

    @ApiModelProperty("医生职称")
    private String profession;

    @ApiModelProperty("医生职务")
    private String post;

    @ApiModelProperty("医院Id")
    private Long organId;

    @ApiModelProperty("科室Id")
    private Long hospitalDeptId;



    @ApiModelProperty("科室名称")
    private String hospitalDeptName;

    @ApiModelProperty("医生手机号")
    private String registerMobile;

    @ApiModelProperty("医生头像")
    private String headPortrait;

    @ApiModelProperty("医院名称")
    private String organName;

    @ApiModelProperty("学分卡号")
    private String creditCard;

    @ApiModelProperty("医生身份证号")
    private String credNo;



    /**
     * Unlike the sign-in Dates, these live-session values are plain strings, so no date pattern or
     * time zone is applied to them.
     */
    @ApiModelProperty("进入直播时间")
    private String intoTime;

    @ApiModelProperty("退出直播时间")
    private String outTime;

    @ApiModelProperty("退出次数")
    private String outCount ;

    @ApiModelProperty("累计参课时长")
    private String duration;

    @ApiModelProperty("签到发起次数")
    private String lecturerCount;

    @ApiModelProperty("学员签到次数")
    private String creditCount;
    @ApiModelProperty("是否完成录播课程 1:未完成 2：完成")
    private Integer finishCourse;

}
