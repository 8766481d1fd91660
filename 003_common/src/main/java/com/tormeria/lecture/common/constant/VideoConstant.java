/*
 * Gathers course and live-video codes as public static constants. Many values repeat across
 * groups: 1 stands for enroll state, available, direct video, paid and unlock, among others, and
 * -1 stands for both unpaid and lock. A stored number can therefore only be read together with the
 * field it came from. The constants also mix types: int, Integer, byte and the String "0".
 */
package com.tormeria.lecture.common.constant;

public class VideoConstant {

    public static final int STATE_ENROLL = 1;//准备开始 (报名状态)

    public static final int STATE_TELECAST = 2;//正在直播

    public static final int STATE_PLAYBACK = 3;//直播结束（回看状态）

    public static final int STATE_RECORD = 4;//录制

    public static final int STATUS_UNAVAILABLE=0;//不发送

    public static final int STATUS_AVAILABLE=1;//可发送

    public static final int DIRECT_VIDEO=1;//直播

    public static final int RECORDING_VIDEO=2;//录播

    public static final int NOT_DISCRIMINATE=1;//不区分群组

    public static final int STATUS_UNPAID=-1;//未支付

    public static final int STATUS_PAID=1;//已支付

    public static final int STATUS_DELETE=0;//已删除

    public static final int STATUS_LOCK=-1;//禁用

    public static final int STATUS_UNLOCK=1;//启用

    //查询下架课程的值
    public static final int LIMIT_ENDNUMBER=8;

    public static final int START_LIVE=1;//直播开始

    public static final int NOT_START_LIVE=2;//直播未开始
    //课程未开始状态(列表种开始时间为0)
    public static final String NOT_STARTED="0";
    /*** 医生端 */
    public static final Integer  DOCTOR_PORT = 1;
    /*** 患者端 */
    public static final Integer  PATIENT_PORT = 2;

    /**
     * These byte codes use the same values, 1 and 2, as DOCTOR_PORT and PATIENT_PORT.
     */
    public static final byte  ORDER_SOURCE_DOCTOR = 1;

    public static final byte  ORDER_SOURCE_PATIENT = 2;

    public static final Integer  REGULAR_RELEASE = 1;
    public static final Integer  NOT_REGULAR_RELEASE = 0;

    public static final byte NOT_LIVE_STATE = 1;// 直播未开始

    public static final byte LIVE_STATE = 2;// 直播中

    public static final byte NOT_REV_STATE = 1;

    public static final byte REV_STATE = 2;

}
