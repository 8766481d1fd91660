package com.tormeria.lecture.server.service;

import com.tormeria.framework.response.BaseResponse;

/**
 * 功能描述: 课程时间
 *
 */
public interface LearnTimeService {

    /**
     * 累计时长
     * @param videoCourseRecordId 视频记录id
     * @return BaseResponse<String>
     */
    BaseResponse<String> sumLearnTime(Long videoCourseRecordId);
}
