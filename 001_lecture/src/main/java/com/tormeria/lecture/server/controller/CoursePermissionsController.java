/*
 * Lets the admin side change and read which platforms and hospitals may see a course. The update
 * handler checks the course id and that at least one scope value is present before calling
 * CoursePermissionsService. The find handler loads the course's scope list from the service and
 * filters it in memory by hospital name. The controller keeps only the logger and the injected
 * service.
 */
package com.tormeria.lecture.server.controller;

import com.tormeria.lecture.common.vo.CoursePermissionsVO;
import com.tormeria.lecture.common.vo.PlatformListVO;
import com.tormeria.lecture.server.service.CoursePermissionsService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 课程可见范围controller
 *
 */
@RestController
@RequestMapping(path = "/coursepermissions", produces = "application/json;charset:UTF-8")
@Api(tags = "课程可见范围")
public class CoursePermissionsController {

    private static final Logger log = LoggerFactory.getLogger(CoursePermissionsController.class);

    /**
     * 课程可见范围service
     */
    @Resource
    private CoursePermissionsService coursePermissionsServiceImpl;

    /**
     * 修改课程可见范围
     *
     * @param coursePermissionsVO 课程可见范围
     * @return 操作结构
     */
    @PostMapping(value = "/updatepermissions")
    @ApiOperation(value = "修改课程可见范围", notes = "超管端根据课程Id修改课程的可见范围")
    public BaseResponse<String> updatePermissions(@RequestBody @Validated CoursePermissionsVO coursePermissionsVO) {
        log.info("超管端请求修改课程可见范围,参数:CoursePermissionsVO" + coursePermissionsVO);
        // This explicit check returns a BaseResponse error for a missing courseId rather than
        // relying on bean validation.
        if (Objects.isNull(coursePermissionsVO.getCourseId())) {
            return BaseResponse.error("课程Id不能为空");
        }
        // isNotBlank treats null, empty and whitespace-only strings alike, so at least one field
        // needs a visible character: platform "3" with hospital null passes, while platform "  "
        // with hospital "" falls to the error branch.
        if (StringUtils.isNotBlank(coursePermissionsVO.getPermissionsPlatform())||StringUtils.isNotBlank(coursePermissionsVO.getPermissionsHospital())){
            coursePermissionsServiceImpl.updatePermissions(coursePermissionsVO);
        }else {
            log.info("修改课程可见范围:参数为空:[permissionsPlatform:"+coursePermissionsVO.getPermissionsPlatform()+"],[permissionsHospital:"+coursePermissionsVO.getPermissionsHospital());
            return BaseResponse.error("修改课程的权限医院或平台Id其一不能为空");
        }
        // Success is returned once the service call returns without throwing; its return value, if
        // any, is not looked at.
        return BaseResponse.success();
    }

    /**
     * 查询课程的可见范围
     *
     * @param courseId
     * @return
     */
    @GetMapping(value = "/findcoursepermissions")
    @ApiOperation(value = "查询课程的可见范围", notes = "根据课程Id查询课程的可见范围")
    public BaseResponse<List<PlatformListVO>> findCoursePermissions(Integer courseId,String search) {
        log.info("courseId:{},	search:{}",courseId,search);
        if (null!=courseId){
            BaseResponse<List<PlatformListVO>> coursePermissions = coursePermissionsServiceImpl.findCoursePermissions(courseId);
            List<PlatformListVO> data = coursePermissions.getData();
            // 根据search 判断是否进行模糊查询
            List<PlatformListVO> newList = data.parallelStream().filter(item -> item.getHospitalName().contains(search == null?"":search)).collect(Collectors.toList());
            return BaseResponse.success(newList);

        }else {
            return BaseResponse.error("课程Id不能为空");
        }
    }


}
