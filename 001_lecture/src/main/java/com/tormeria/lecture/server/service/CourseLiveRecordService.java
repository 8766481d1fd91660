package com.tormeria.lecture.server.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.vo.HeartBeatVO;
import com.tormeria.lecture.server.model.CourseLiveRecordEntity;

/**
 * 直播记录表
 */
public interface CourseLiveRecordService {

    /**
     * 根据课程id和患者id查询直播记录信息
     *
     * @param courseId 课程id
     * @param userId   患者id
     */
    CourseLiveRecordEntity selectRecord(Long courseId, Long userId);

    /**
     * 保存直播记录
     *
     * @param courseId 课程id
     * @param userId   患者id
     */
    void insertRecord(Long courseId, Long userId);

    /**
     * 心跳接口
     *
     * @param heartBeatVO HeartBeatVO
     * @return BaseResponse
     */
    BaseResponse heartBeat(HeartBeatVO heartBeatVO);
}
