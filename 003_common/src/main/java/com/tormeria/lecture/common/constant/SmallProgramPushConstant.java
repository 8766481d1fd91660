package com.tormeria.lecture.common.constant;

/**
 * 小程序推送相关静态变量
 **/
public class SmallProgramPushConstant {

    /**直播开始前一小时的推送模板消息id*/
    public static final String LIVE_START_PRE_ONE_HOUR = "medical_courses_play_notice";
    /**开课提醒推送模板消息id*/
    public static final String LECTURE_OPENING_COURSE = "medical_courses_sub_notice";

    /**备注*/
    public static final String REMARK = ",";
}
