package com.tormeria.stub.remote;

import com.doctor.basedata.api.DoctorBaseApi;
import com.doctor.basedata.api.UcHospitalInfoApi;
import com.doctor.basedata.api.vo.DoctorPostRepVO;
import com.doctor.basedata.api.vo.UcAppCodeHospitalInfoVO;
import com.doctoruser.api.CheckInfoApi;
import com.doctoruser.api.DoctorApi;
import com.doctoruser.api.OrganizationApi;
import com.doctoruser.api.pojo.base.vo.OrganizationVo;
import com.doctoruser.api.pojo.dto.BaseDTO;
import com.doctoruser.api.pojo.dto.organization.QueryOrganDetailDTO;
import com.doctoruser.api.pojo.vo.CheckIdCardReqVO;
import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.doctoruser.api.pojo.vo.basedata.organization.QueryOrganDetailVO;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for CLOUD-DOCTOR-BASEDATA and doctoruser-service: doctors, organisations, platforms
 * and the ID-card check, answered from the seed data.
 */
@RestController
public class BaseDataController implements DoctorApi, OrganizationApi, UcHospitalInfoApi, DoctorBaseApi, CheckInfoApi {

    private static final Logger log = LoggerFactory.getLogger(BaseDataController.class);

    private final Seed seed;

    public BaseDataController(Seed seed) {
        this.seed = seed;
    }

    /** An unknown doctor is a success without data, which the callers read as "does not exist". */
    @Override
    public BaseResponse<DoctorEntityInfoVO> endQueryDoctorDetailInfo(BaseDTO baseDTO) {
        log.info("doctor detail of {}", baseDTO.getId());
        return BaseResponse.success(seed.doctor(String.valueOf(baseDTO.getId())).map(d -> {
            DoctorEntityInfoVO vo = new DoctorEntityInfoVO();
            vo.setId(d.getId());
            vo.setName(d.getName());
            vo.setHospitalDeptName(d.getHospitalDeptName());
            vo.setHeadPortrait(d.getHeadPortrait());
            vo.setProfession(d.getProfession());
            vo.setProfile(d.getProfile());
            vo.setOrganId(d.getOrganId());
            return vo;
        }).orElse(null));
    }

    @Override
    public BaseResponse<QueryOrganDetailVO> queryOrganDetail(QueryOrganDetailDTO queryOrganDetailDTO) {
        log.info("organisation detail of {}", queryOrganDetailDTO.getOrganId());
        return BaseResponse.success(seed.organisation(queryOrganDetailDTO.getOrganId()).map(o -> {
            QueryOrganDetailVO vo = new QueryOrganDetailVO();
            vo.setOrganName(o.getOrganName());
            return vo;
        }).orElse(null));
    }

    /** Platforms whose code equals hospitalCode and whose name holds hospitalName, with their hospitals whose name holds organName. */
    @Override
    public BaseResponse<List<UcAppCodeHospitalInfoVO>> queryAppCodeHospitalList(String hospitalCode, String hospitalName, String organName) {
        log.info("platforms hospitalCode={} hospitalName={} organName={}", hospitalCode, hospitalName, organName);
        return BaseResponse.success(seed.getPlatforms().stream()
                .filter(p -> isBlank(hospitalCode) || p.getHospitalCode().equals(hospitalCode))
                .filter(p -> isBlank(hospitalName) || p.getHospitalName().contains(hospitalName))
                .map(p -> {
                    UcAppCodeHospitalInfoVO vo = new UcAppCodeHospitalInfoVO();
                    vo.setHospitalCode(p.getHospitalCode());
                    vo.setHospitalName(p.getHospitalName());
                    vo.setListOrganVOList(p.getOrganIds().stream().map(seed::organisation).flatMap(Optional::stream)
                            .filter(o -> isBlank(organName) || o.getOrganName().contains(organName))
                            .map(o -> {
                                OrganizationVo organ = new OrganizationVo();
                                organ.setOrganId(String.valueOf(o.getOrganId()));
                                organ.setOrganName(o.getOrganName());
                                return organ;
                            }).collect(Collectors.toList()));
                    return vo;
                }).collect(Collectors.toList()));
    }

    /** The known doctors among doctorIds, in the order asked. */
    @Override
    public BaseResponse<List<DoctorPostRepVO>> getDoctorPostByDoctorIds(List<String> doctorIds) {
        log.info("doctor posts of {}", doctorIds);
        return BaseResponse.success(doctorIds.stream().map(seed::doctor).flatMap(Optional::stream).map(d -> {
            DoctorPostRepVO vo = new DoctorPostRepVO();
            vo.setId(d.getId());
            vo.setName(d.getName());
            vo.setGender(d.getGender());
            vo.setProfession(d.getProfession());
            vo.setPost(d.getPost());
            vo.setOrganId(d.getOrganId().intValue());
            vo.setOrganName(seed.organisation(d.getOrganId()).map(Seed.Organisation::getOrganName).orElse(null));
            vo.setHospitalDeptId(d.getHospitalDeptId());
            vo.setHospitalDeptName(d.getHospitalDeptName());
            vo.setRegisterMobile(seed.user(d.getUserId()).map(Seed.User::getRegisterMobile).orElse(null));
            vo.setHeadPortrait(d.getHeadPortrait());
            vo.setCreditCard(d.getCreditCard());
            vo.setCredNo(d.getCredNo());
            return vo;
        }).collect(Collectors.toList()));
    }

    /** DoctorBaseClient's variant, with the ids as query parameters. */
    @PostMapping("/getDoctorPostByDoctorIdsIM")
    public BaseResponse<List<DoctorPostRepVO>> getDoctorPostByDoctorIdsIM(@RequestParam("doctorIds") List<String> doctorIds) {
        return getDoctorPostByDoctorIds(doctorIds);
    }

    /** Passes when a doctor holds this ID number under this name; the sex is the 17th digit's (odd 男, even 女). */
    @Override
    public BaseResponse<CheckIdCardReqVO> verify(String credNo, String name) {
        log.info("ID check of {} {}", credNo, name);
        return seed.getDoctors().stream()
                .filter(d -> d.getCredNo().equals(credNo) && d.getName().equals(name) && credNo.length() == 18)
                .findFirst().map(d -> {
                    CheckIdCardReqVO vo = new CheckIdCardReqVO();
                    vo.setSex((credNo.charAt(16) - '0') % 2 == 0 ? "女" : "男");
                    return BaseResponse.success(vo);
                }).orElseGet(() -> BaseResponse.error("身份证号与姓名不一致"));
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
