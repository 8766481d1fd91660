/*
 * Course permission record. Lombok generates the accessors, equals/hashCode, and both a no-arg and
 * an all-args constructor.
 */
package com.tormeria.lecture.server.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CoursePermissionsEntity {
    private Integer permissionsId;       //课堂权限id
    private Integer courseId;            //课堂ID
    private String permissionsPlatform;  //允许出现的平台
    private String permissionsHospital;  //允许出现的医院

    /**
     * Partial constructor that sets only courseId and permissionsHospital, leaving the other two
     * fields null.
     */
    public CoursePermissionsEntity(Integer courseId, String permissionsHospital) {
        this.courseId = courseId;
        this.permissionsHospital = permissionsHospital;
    }

}
