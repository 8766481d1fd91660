package com.tormeria.lecture.server.service;

import com.tormeria.lecture.common.vo.CourseListVo;

import java.util.List;

/**
 * 异步操作
 */
public interface AsynchronousOperationsService {

    /**
     * 定期发布
     *
     * @param courseListVos List<CourseListVo>
     */
    void asyncUpdateRegularRelease(List<CourseListVo> courseListVos);
}
