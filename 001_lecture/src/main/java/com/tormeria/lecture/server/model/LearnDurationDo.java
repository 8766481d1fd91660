/*
 * Holds one learning duration, kept as a string of minutes.
 */
package com.tormeria.lecture.server.model;

import lombok.Data;

@Data
public class LearnDurationDo {
    private String duration;          //学习时长(分钟)
}
