package com.doctoruser.api.pojo.vo;

import lombok.Data;

/**
 * Stand-in for the doctor-user service's ID-card check result: called members only.
 */
@Data
public class CheckIdCardReqVO {
    private String sex;
}
