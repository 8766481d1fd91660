/*
 * Copies each element of an arbitrary list into a new CourseListVo by matching bean property names
 * through Spring's BeanUtils, keeping the source order.
 */
package com.tormeria.lecture.server.util;

import com.tormeria.lecture.common.vo.CourseListVo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.BeanUtils;

public class BeanCopyUtils {
    public static List<CourseListVo> listCourseInfoVoCopyToCourseListVo(List<?> source) {
        if (CollectionUtils.isNotEmpty(source)) {
            List<CourseListVo> courseListVoList = new ArrayList<>();
            source.forEach(course -> {
                CourseListVo courseListVo = new CourseListVo();
                BeanUtils.copyProperties(course, courseListVo);
                courseListVoList.add(courseListVo);
            });
            return courseListVoList;
        }
        // A null or empty source yields null rather than an empty list, so callers must null-check
        // the result.
        return null;
    }
}
