package com.doctoruser.api;

import com.doctoruser.api.pojo.dto.organization.QueryOrganDetailDTO;
import com.doctoruser.api.pojo.vo.basedata.organization.QueryOrganDetailVO;
import com.tormeria.framework.response.BaseResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Stand-in for the doctor-user service's organisation API: called members only.
 */
public interface OrganizationApi {

    @PostMapping("/organization/queryOrganDetail")
    BaseResponse<QueryOrganDetailVO> queryOrganDetail(@RequestBody QueryOrganDetailDTO queryOrganDetailDTO);
}
