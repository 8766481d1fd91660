/*
 * Reads and writes which platforms and hospitals can see a course. updatePermissions passes the
 * selected platform ids and the comma-separated hospital id string to a helper in
 * CourseInfoServiceImpl, then stores the result by course id. findCoursePermissions loads the
 * course and its stored permission strings, then fetches all platforms with their hospitals from
 * the hospital client. It marks each platform and hospital as visible or locked against change.
 * The mappers and the client are injected, and the class keeps no other state between calls.
 */
package com.tormeria.lecture.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.doctor.basedata.api.vo.UcAppCodeHospitalInfoVO;
import com.doctoruser.api.pojo.base.vo.OrganizationVo;
import com.tormeria.lecture.common.vo.CoursePermissionsVO;
import com.tormeria.lecture.common.vo.HospitalListVO;
import com.tormeria.lecture.common.vo.PlatformListVO;
import com.tormeria.lecture.server.client.HospitalInfoClient;
import com.tormeria.lecture.server.dao.CourseInfoMapper;
import com.tormeria.lecture.server.dao.CoursePermissionsMapper;
import com.tormeria.lecture.server.model.CourseInfoEntity;
import com.tormeria.lecture.server.model.CoursePermissionsEntity;
import com.tormeria.lecture.server.service.CoursePermissionsService;
import com.tormeria.framework.response.BaseResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class CoursePermissionsServiceImpl implements CoursePermissionsService {

    private static final Logger log = LoggerFactory.getLogger(CoursePermissionsServiceImpl.class);

    @Resource
    private CoursePermissionsMapper coursePermissionsMapper;

    @Resource
    private HospitalInfoClient ucHospitalInfoApi;

    @Resource
    private CourseInfoMapper courseInfoMapper;

    /**
     * 设置课程权限数据
     *
     * @param coursePermissionsVO /
     * @return /
     */
    @Override
    public BaseResponse<String> updatePermissions(CoursePermissionsVO coursePermissionsVO) {

        /**
         * 获取医院ID
         */
        StringBuffer organIdsStr = new StringBuffer();
        // The hospital ids go into the buffer first, so the helper call below starts from them.
        if (StringUtils.isNotBlank(coursePermissionsVO.getPermissionsHospital())) {
            organIdsStr.append(coursePermissionsVO.getPermissionsHospital());
        }

        if (StringUtils.isNotBlank(coursePermissionsVO.getPermissionsPlatform())) {
            List<String> coursePermissionPlatformIds = Arrays
                    .stream(coursePermissionsVO.getPermissionsPlatform().split(",")).collect(Collectors.toList());
            // The buffer is handed to the helper with the split platform ids and the hospital
            // client, and whatever it holds afterwards becomes the stored hospital string.
            CourseInfoServiceImpl.permissionsOrganIdToDealWith(organIdsStr, coursePermissionPlatformIds,
                    ucHospitalInfoApi);
        }

        CoursePermissionsEntity coursePermissionsEntity = new CoursePermissionsEntity();
        BeanUtils.copyProperties(coursePermissionsVO, coursePermissionsEntity);
        // This replaces the hospital field copied above with the final buffer content.
        coursePermissionsEntity.setPermissionsHospital(String.valueOf(organIdsStr));
        log.info("修改课程可见权限参数:CoursePermissionsEntity:[" + coursePermissionsEntity + "]");
        //只更新可见权限
        int num = coursePermissionsMapper.updatePermissionByCourseId(coursePermissionsEntity);
        log.info("修改课程可见权限参数最终返回值为" + num);
        // Success is returned whatever row count the update gave, zero included.
        return BaseResponse.success();
    }

    //课程可见权限
    @Override
    public BaseResponse<List<PlatformListVO>> findCoursePermissions(Integer courseId) {
        // The course row supplies the app code and organ id used below to lock the course's own
        // platform and hospital against change.
        CourseInfoEntity courseInfoEntity = courseInfoMapper.selectByPrimaryKey(Long.valueOf(courseId));
        log.info("courseInfoEntity:{}", JSON.toJSONString(courseInfoEntity));
        // Timing starts here, so the logged elapsed time covers the permission lookup, the client
        // call and the assembly, but not the course lookup.
        long beforeTime = System.currentTimeMillis();
        CoursePermissionsVO coursePermissionsVO = coursePermissionsMapper.findByCourseId(courseId);

        //获取课程可见平台id
        Optional<String> permissionsPlatformOpt = Optional.ofNullable(coursePermissionsVO.getPermissionsPlatform());
        // An empty or null platform string gives the set {""}, so the isNotEmpty check below
        // always passes and only contains() decides. For example, "a,b" gives {a, b}.
        Set<String> coursePermissionsPlatformIdSet = Arrays.stream(permissionsPlatformOpt.orElse("").trim().split(",")).collect(Collectors.toSet());
        log.info("coursePermissionsPlatformIdSet:{}", coursePermissionsPlatformIdSet);
        //获取课程可见医院id数组
        Set<String> coursePermissionsIdSet =
                Arrays.stream(coursePermissionsVO.getPermissionsHospital().trim().split(",")).collect(Collectors.toSet());
        log.info("coursePermissionsIdSet:{}", coursePermissionsIdSet);
        //查询
        Optional<List<UcAppCodeHospitalInfoVO>> data = Optional.ofNullable(ucHospitalInfoApi.queryAppCodeHospitalList("", "", "").getData());
        log.info("超管端-下拉框平台医院信息data:{}", JSON.toJSONString(data));

        //封装结果数据
        List<PlatformListVO> list = new LinkedList<>();
        List<HospitalListVO> permissionHospitals = new ArrayList<>();
        // When the client returns no data, this loop is skipped and the result holds only the
        // summary row.
        data.ifPresent(platforms -> platforms.forEach(platform -> {
            PlatformListVO platformVO = new PlatformListVO();
            //转化
            BeanUtils.copyProperties(platform, platformVO);
            //允许修改
            platformVO.setVisible(Boolean.FALSE);
            platformVO.setNotModify(Boolean.FALSE);
            // Platform visibility first follows the platform set, and the course's own platform is
            // also locked. For example, with set {P1} and course app code P1, platform P1 is
            // visible and locked, while P2 stays hidden unless one of its hospitals matches below.
            if (CollectionUtils.isNotEmpty(coursePermissionsPlatformIdSet)
                    && coursePermissionsPlatformIdSet.contains(platform.getHospitalCode())) {
                platformVO.setVisible(Boolean.TRUE);
                if (platform.getHospitalCode().equals(courseInfoEntity.getAppCode())) {
                    platformVO.setNotModify(Boolean.TRUE);
                }
            }

            //该平台下所有医院信息
            List<OrganizationVo> listOrganVOList = platform.getListOrganVOList();
            //初始化结果集，用于存储医院名称、是否可选信息、权限范围内医院信息（可复选）
            List<HospitalListVO> collect = listOrganVOList.stream().map(item -> {
                HospitalListVO hospitalVO = new HospitalListVO();
                BeanUtils.copyProperties(item, hospitalVO);
                hospitalVO.setVisible(false);
                hospitalVO.setNotModify(Boolean.FALSE);
                // Every hospital of every platform enters permissionHospitals here, whether it
                // matches or not.
                permissionHospitals.add(hospitalVO);

                //设置平台唯一标识
                hospitalVO.setPlatformCode(platform.getHospitalCode());
                return hospitalVO;
            }).collect(Collectors.toList());

            // Only hospitals whose organ id is in the stored set pass the filter, and peek marks
            // them while count tallies them. The result is the number of visible hospitals on this
            // platform.
            long count = collect.stream()
                    .filter(item -> coursePermissionsIdSet.contains(item.getOrganId()))
                    .peek(item -> {
                        item.setVisible(Boolean.TRUE);
                        // One visible hospital is enough to make its platform visible, even when
                        // the platform id is not in the platform set.
                        platformVO.setVisible(Boolean.TRUE);
                        // The course's organ id is turned into a string so it can be compared with
                        // the hospital's organ id, which locks the course's own hospital.
                        if (String.valueOf(courseInfoEntity.getOrganId()).equals(item.getOrganId())) {
                            item.setNotModify(Boolean.TRUE);
                        }
                        // This adds the same object a second time, and distinct() below drops the
                        // repeat.
                        permissionHospitals.add(item);
                    })
                    .count();

            //数量统计
            platformVO.setOrganPermissionsNumber(count);
            //医院列表
            platformVO.setHospitalListVO(collect);
            //加入到集合
            list.add(platformVO);

        }));

        // A leading summary row named 全选 gathers every hospital from all platforms without
        // repeats.
        PlatformListVO platformListVO = new PlatformListVO();
        platformListVO.setHospitalName("全选");
        platformListVO.setHospitalListVO(permissionHospitals.stream().distinct().collect(Collectors.toList()));
        //汇总各平台的可见医院数量
        platformListVO.setOrganPermissionsNumber(list.stream().map(PlatformListVO::getOrganPermissionsNumber).reduce(Long.valueOf(0), Long::sum));
        // Inserting at index 0 puts the summary row ahead of the platform rows.
        list.add(0, platformListVO);
        log.info("全部:" + platformListVO);
        long elapsedTime = System.currentTimeMillis() - beforeTime;
        log.info("时间相差:" + elapsedTime);

        return BaseResponse.success(list);
    }

}
