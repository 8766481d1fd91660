package com.tormeria.lecture.server.service;

import com.tormeria.lecture.common.vo.VideoStudyRecordReqVO;

/**
 * @Description: 视频学习记录
 */
public interface VideoStudyRecordService {

    /**
     * 新增视频学习记录
     *
     * @param videoStudyRecordReqVO
     */
    void saveVideoStudyRecord(VideoStudyRecordReqVO videoStudyRecordReqVO);

}
