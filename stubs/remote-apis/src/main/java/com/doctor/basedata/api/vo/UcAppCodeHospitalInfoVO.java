package com.doctor.basedata.api.vo;

import com.doctoruser.api.pojo.base.vo.OrganizationVo;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for the doctor base-data service's platform (appCode) with its hospitals: called members only.
 */
@Data
public class UcAppCodeHospitalInfoVO {
    private String hospitalCode;
    private String hospitalName;
    private List<OrganizationVo> listOrganVOList;
}
