/*
 * Records a video study entry, inserting a row only when getStudyRecord finds none for the
 * request, so repeated calls leave the stored record as it was.
 */
package com.tormeria.lecture.server.service.impl;

import com.tormeria.lecture.common.vo.VideoStudyRecordReqVO;
import com.tormeria.lecture.server.dao.VideoStudyRecordMapper;
import com.tormeria.lecture.server.model.VideoStudyRecordEntity;
import com.tormeria.lecture.server.service.VideoStudyRecordService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VideoStudyRecordServiceImpl implements VideoStudyRecordService {

    private static final Logger log = LoggerFactory.getLogger(VideoStudyRecordServiceImpl.class);

    @Autowired
    private VideoStudyRecordMapper videoStudyRecordMapper;

    @Override
    public void saveVideoStudyRecord(VideoStudyRecordReqVO videoStudyRecordReqVO) {
        // 查询是否已有学习记录，没有才保存
        VideoStudyRecordEntity studyRecord = videoStudyRecordMapper.getStudyRecord(videoStudyRecordReqVO);

        if (studyRecord == null){
            // BeanUtils.copyProperties copies matching readable properties from the request onto
            // the new entity. Entity properties with no counterpart keep their initial values and
            // are written as such.
            VideoStudyRecordEntity videoStudyRecordEntity = new VideoStudyRecordEntity();
            BeanUtils.copyProperties(videoStudyRecordReqVO,videoStudyRecordEntity);
            videoStudyRecordMapper.insertSelective(videoStudyRecordEntity);
        }
    }
}
