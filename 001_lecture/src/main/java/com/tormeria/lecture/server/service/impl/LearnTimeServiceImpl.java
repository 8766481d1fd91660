/*
 * Adds learning time to a subscriber's record on each call. It loads the subscriber's valid-status
 * row. If there is none, it creates one whose duration is SumLearnTimeUtil.addTime applied to
 * DEFAULT_DURATION; otherwise it applies addTime to the stored duration and updates the row.
 */
package com.tormeria.lecture.server.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.constant.GlobalConstant;
import com.tormeria.lecture.server.dao.LearnTimeMapper;
import com.tormeria.lecture.server.model.LearnTimeEntity;
import com.tormeria.lecture.server.service.LearnTimeService;
import com.tormeria.lecture.server.util.SumLearnTimeUtil;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LearnTimeServiceImpl implements LearnTimeService {

    @Autowired
    private LearnTimeMapper learnTimeMapper;

    @Override
    public BaseResponse<String> sumLearnTime(Long subscriberId) {
        // The lookup uses only the subscriber and the valid status, not the date.
        LearnTimeEntity learnTimeEntity = learnTimeMapper.selectLearnTimeInfo(subscriberId, GlobalConstant.STATUS_VALID);
        if (learnTimeEntity == null) {
            learnTimeEntity = new LearnTimeEntity();
            learnTimeEntity.setSubscriberId(subscriberId);
            learnTimeEntity.setDuration(SumLearnTimeUtil.addTime(GlobalConstant.DEFAULT_DURATION));
            learnTimeEntity.setStatus(GlobalConstant.STATUS_VALID);
            learnTimeEntity.setCreateTime(new Date());
            learnTimeMapper.insertSelective(learnTimeEntity);
        } else {
            // Only the duration changes here; the selective update leaves the other columns as
            // loaded.
            learnTimeEntity.setDuration(SumLearnTimeUtil.addTime(learnTimeEntity.getDuration()));
            learnTimeMapper.updateByPrimaryKeySelective(learnTimeEntity);
        }
        return BaseResponse.success();
    }
}
