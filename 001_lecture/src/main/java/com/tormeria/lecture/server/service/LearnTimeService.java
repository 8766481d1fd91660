package com.tormeria.lecture.server.service;

import com.tormeria.framework.response.BaseResponse;

/**
 * 功能描述: 课程时间
 *
 */
public interface LearnTimeService {

    /**
     * 累计时长
     * @param subscriberId 订阅人id
     * @return BaseResponse<String>
     */
    BaseResponse<String> sumLearnTime(Long subscriberId);
}
