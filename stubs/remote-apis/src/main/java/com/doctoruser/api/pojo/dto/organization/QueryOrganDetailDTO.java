package com.doctoruser.api.pojo.dto.organization;

import lombok.Data;

/**
 * Stand-in for the doctor-user service's organisation detail query: called members only.
 */
@Data
public class QueryOrganDetailDTO {
    private Long organId;
}
