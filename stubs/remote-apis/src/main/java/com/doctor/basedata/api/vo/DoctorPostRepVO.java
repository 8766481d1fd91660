package com.doctor.basedata.api.vo;

import lombok.Data;

/**
 * Stand-in for the doctor base-data service's doctor with post and registration details: called members only.
 */
@Data
public class DoctorPostRepVO {
    private Long id;
    private String name;
    private Integer gender;
    private String profession;
    private String post;
    private Integer organId;
    private String organName;
    private Integer hospitalDeptId;
    private String hospitalDeptName;
    private String registerMobile;
    private String headPortrait;
    private String creditCard;
    private String credNo;
}
