package com.doctoruser.api.pojo.dto;

import lombok.Data;

/**
 * Stand-in for the doctor-user service's id query: called members only.
 */
@Data
public class BaseDTO {
    private Integer id;
}
