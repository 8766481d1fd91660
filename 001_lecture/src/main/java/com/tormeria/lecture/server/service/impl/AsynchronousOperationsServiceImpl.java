/*
 * Marks due courses as released from scheduled publishing in one bulk mapper update. The caller
 * already runs this on a thread pool and has already picked courses whose release time has passed.
 * This class keeps only those still flagged as scheduled (regularRelease 0) and hands them to the
 * mapper.
 */
package com.tormeria.lecture.server.service.impl;

import com.tormeria.lecture.common.vo.CourseListVo;
import com.tormeria.lecture.server.dao.CourseInfoMapper;
import com.tormeria.lecture.server.service.AsynchronousOperationsService;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 异步操作,调用方已在线程池中执行
 */
@Service
public class AsynchronousOperationsServiceImpl implements AsynchronousOperationsService {

    private static final Logger log = LoggerFactory.getLogger(AsynchronousOperationsServiceImpl.class);

    @Autowired
    private CourseInfoMapper courseInfoMapper;

    @Override
    public void asyncUpdateRegularRelease(List<CourseListVo> courseListVos) {
        // Null or empty input returns before any filtering or query.
        if (CollectionUtils.isEmpty(courseListVos)) {
            return;
        }
        // 调用方已筛出到时的课程,这里只取仍为定时发布(0)的课程
        List<CourseListVo> releaseList = courseListVos.stream()
                .filter(course -> Integer.valueOf(0).equals(course.getRegularRelease()))
                .collect(Collectors.toList());
        // If every course was already released, no update runs, so the mapper is never given an
        // empty list.
        if (CollectionUtils.isEmpty(releaseList)) {
            return;
        }
        // Logging the list size next to the returned count shows when fewer rows changed than
        // courses were sent.
        Integer num = courseInfoMapper.bulkChangesCourseRegularlyReleaseStatus(releaseList);
        log.info("定时发布课程数:{},更新结果:{}", releaseList.size(), num);
    }
}
