/*
 * Data record for taking a course off the shelf: which course, the reason, when, who did it, and a
 * status byte.
 */
package com.tormeria.lecture.server.model;

import lombok.Data;

import java.util.Date;

@Data
public class CourseManagementEntity {
    private Long id;                  //下架记录ID
    private Long courseId;            //课程ID
    private String processReason;     //下架原因
    private Date processTime;         //下架时间
    private Long operator;            //下架人ID
    /**
     * CourseManagementServiceImpl writes new records with status 0.
     */
    private Byte status;              //状态
    private Date createTime;          //创建时间
}
