package com.tormeria.lecture.server.service;

import java.util.Map;

/**
 * Builds a Tencent Cloud live push URL with authentication, keyed by stream id, app name and
 * course.
 */
public interface TencentLiveService {


    /**
     * 获取腾讯云直播推流鉴权规则
     * @param streamId  直播id
     * @param appName   应用名
     * @param courseId 课程id
     * @return  Map
     */
    Map<String,String> createStreamUrl (String streamId,String appName,Long courseId);

}
