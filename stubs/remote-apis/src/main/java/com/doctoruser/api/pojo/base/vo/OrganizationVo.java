package com.doctoruser.api.pojo.base.vo;

import lombok.Data;

/**
 * Stand-in for the doctor-user service's organisation (hospital) under a platform: called members only.
 */
@Data
public class OrganizationVo {
    private String organId;
    private String organName;
}
