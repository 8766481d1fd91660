package com.doctoruser.api.pojo.vo.basedata.doctor;

import lombok.Data;

/**
 * Stand-in for the doctor-user service's doctor details: called members only.
 */
@Data
public class DoctorEntityInfoVO {
    private Long id;
    private String name;
    private String hospitalDeptName;
    private String headPortrait;
    private String profession;
    private String profile;
    private Long organId;
}
