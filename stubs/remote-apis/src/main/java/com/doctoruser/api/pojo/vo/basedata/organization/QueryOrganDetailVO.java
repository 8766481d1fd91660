package com.doctoruser.api.pojo.vo.basedata.organization;

import lombok.Data;

/**
 * Stand-in for the doctor-user service's organisation details: called members only.
 */
@Data
public class QueryOrganDetailVO {
    private String organName;
}
