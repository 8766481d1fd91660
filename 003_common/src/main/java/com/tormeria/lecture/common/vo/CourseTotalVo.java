/*
 * Holds a subscriber id together with its course total; Lombok generates accessors.
 */
package com.tormeria.lecture.common.vo;

import lombok.Data;

@Data
public class CourseTotalVo {
    private Long subscriberId;
    private Integer courseTotal;
}
