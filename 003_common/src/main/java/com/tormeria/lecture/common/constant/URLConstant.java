package com.tormeria.lecture.common.constant;

/**
 * @Description: 内部地址变量
 */
public class URLConstant {

    /**
     * The service paths start with '/'. A base prefix joined to one must not end in '/', or the
     * result has a double slash. SKIP_PAGE is a mini-program page, not a service path.
     */
    public static final String GET_WECHAT_OPENID_URL = "/usercenter/node/account/getWxAuth";

    public static final String WECHAT_PUSH_URL = "/cloud/push/wechat_message/subscribe_push";

    /**
     * 微信推送打开类型
     */
    public static final String WX_PUSH_TYPE = "weChatApplets";

    /*** 获取 当前登录学员端的 ceClient*/
    public static final String GET_CLIENT_CODE = "/cloud/doctoruser/configuration/getdetail";
    /*** 推送携带的跳转的小程序页面 */
    public static final String SKIP_PAGE = "doctorCourse/pages/courseInfo/courseInfo?";

    /**医生登录历史业务代码*/
    public static final String DOCTOR_LOGIN_BUSSINESS_CODE_IOS = "DOCTOR_IOS";
    /**医生登录历史业务代码*/
    public static final String DOCTOR_LOGIN_BUSSINESS_CODE_ANDROID = "DOCTOR_ANDROID";

    /** 跳转课程首页 */
    public static final String COURSE_FIRST_SKIP_PAGE = "/doctorCourse/pages/home/index";

    /**
     * This segment has to match the receiving endpoint exactly as it is spelled here.
     */
    public static final String COURSE_VIDEO_LINKS = "/courseVideLinks/save";
}
