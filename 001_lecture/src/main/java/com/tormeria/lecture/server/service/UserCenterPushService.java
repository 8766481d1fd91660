/*
 * Fetches a patient's profile from a remote user-centre service over HTTP. getUserInfo builds the
 * URL from the configured base address, the app code and a fixed path, then posts a JSON request.
 * It unwraps the BaseResponse and converts its data into UserInfoRespVO. Any failure is logged and
 * gives null, so callers must handle a null result.
 */
package com.tormeria.lecture.server.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.common.pojo.vo.GetUserInfoReqVO;
import com.tormeria.common.pojo.vo.UserInfoRespVO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.HttpKit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class UserCenterPushService {
    private static final Logger log = LoggerFactory.getLogger(UserCenterPushService.class);

    /**
     * Base address read from configuration; getUserInfo puts it at the front of every request URL.
     */
    @Value("${remote.call.address}")
    private String domainName;

    /**
     * Goes after the app code, giving base + "/" + appCode + this path.
     */
    private final static String GET_USER_INFO = "/usercenter/user/getuserinfo";
    /**
     * Sent with user type 0 on every lookup, so each request uses the same channel.
     */
    private final  static String CHANNEL_CODE="PATIENT_WX";

    public UserInfoRespVO getUserInfo(String userId,String appCode)  {
        UserInfoRespVO userInfoRespVO=null;
        try {
            StringBuilder urlBuilder = new StringBuilder(domainName);
            urlBuilder.append("/").append(appCode).append(GET_USER_INFO);

            GetUserInfoReqVO reqVO =new GetUserInfoReqVO();
            reqVO.setAppCode(appCode);
            reqVO.setUserId(userId);
            reqVO.setUserType((short)0);
            reqVO.setChannelCode(CHANNEL_CODE);
            String body = HttpKit.jsonPost(urlBuilder.toString(), JSON.toJSONString(reqVO));
            BaseResponse baseResponse = JSONObject.toJavaObject(JSONObject.parseObject(body), BaseResponse.class);
            // Only a successful response with non-null data fills the result. Any other response
            // returns null without an exception.
            if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                // The data has no type after the first parse, so it is written back to JSON and
                // parsed again as UserInfoRespVO.
                userInfoRespVO= JSONObject.parseObject(JSON.toJSONString(baseResponse.getData()),UserInfoRespVO.class);
            }
            log.info("获取患者信息出参: {}", baseResponse);
        }catch (Exception e) {
            log.error("获取患者信息失败{}",e);
        }
        return userInfoRespVO;
    }


}
