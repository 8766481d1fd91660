/*
 * Reads and creates a user's attendance record for a live course, and records heartbeats in Redis.
 * Each heartbeat adds the current time string to a Redis set keyed by course and subscriber, with
 * a separate key for web clients, so the heartbeat times can be read back later to work out
 * attendance.
 */
package com.tormeria.lecture.server.service.impl;

import cn.hutool.core.date.DateUtil;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.vo.HeartBeatVO;
import com.tormeria.lecture.server.dao.CourseLiveRecordMapper;
import com.tormeria.lecture.server.model.CourseLiveRecordEntity;
import com.tormeria.lecture.server.service.CourseLiveRecordService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.JedisCluster;

/**
 * 直播记录
 */
@Service
public class CourseLiveRecordServiceImpl implements CourseLiveRecordService {

    private static final String WEB = "web";

    @Autowired
    private CourseLiveRecordMapper courseLiveRecordMapper;

    @Autowired
    private JedisCluster jedisCluster;

    @Override
    public CourseLiveRecordEntity selectRecord(Long courseId, Long userId) {
        return courseLiveRecordMapper.selectOneById(courseId, userId);
    }

    @Override
    public void insertRecord(Long courseId, Long userId) {
        courseLiveRecordMapper.insertRecord(courseId, userId, null);
    }

    @Override
    public BaseResponse heartBeat(HeartBeatVO heartBeatVO) {
        // 课程结束时 CourseSignsServiceImpl.batchHTSaveSignsTime 按 课程id-订阅人id(-web) 读回每次心跳的时间
        String key = heartBeatVO.getCourseId() + "-" + heartBeatVO.getSubscriberId();
        // For example, course 12 and subscriber 34 give key 12-34, or 12-34-web when the source is
        // web.
        if (WEB.equals(heartBeatVO.getSource())) {
            key = key + "-" + WEB;
        }
        // DateUtil.now() is precise to the second and the key is a set, so two heartbeats in the
        // same second are stored as one member.
        jedisCluster.sadd(key, DateUtil.now());
        return BaseResponse.success();
    }
}
