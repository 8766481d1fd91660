package com.tormeria.lecture.server.model;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 课堂绩效
 */

@Data
public class CoursePerformanceDo implements Serializable {

    /**
     * 订阅人数
     */
    private Long subscriberNum;

    /**
     * 视频总收益
     */
    private BigDecimal totalIncome;
}
