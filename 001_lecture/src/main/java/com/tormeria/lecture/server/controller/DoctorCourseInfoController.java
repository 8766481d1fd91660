/*
 * Serves doctor and course data for the subscriber and management sides under /doctorCourseInfo,
 * and exports student rosters as Excel downloads. Most endpoints are thin: they bind query
 * parameters or a JSON body and return the BaseResponse from DoctorCourseInfoService unchanged.
 * The two export endpoints do more. They load the course through CourseInfoService, pick a header
 * set and a data list from DoctorCourseInfoService by the course's video type and app code, and
 * stream a single-sheet workbook with EasyExcel into the servlet response.
 */
package com.tormeria.lecture.server.controller;

import com.alibaba.excel.EasyExcel;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.constant.GlobalConstant;
import com.tormeria.lecture.common.constant.VideoConstant;
import com.tormeria.lecture.common.dto.GetCourseFromDTO;
import com.tormeria.lecture.common.vo.CourseDetailsVo;
import com.tormeria.lecture.common.vo.CourseInfoVo;
import com.tormeria.lecture.common.vo.CourseListVo;
import com.tormeria.lecture.common.vo.DoctorBaseInfoVo;
import com.tormeria.lecture.common.vo.DoctorCourseDetailsVo;
import com.tormeria.lecture.common.vo.DoctorInfoVo;
import com.tormeria.lecture.common.vo.DoctorInformationVo;
import com.tormeria.lecture.common.vo.DoctorLearnTimeVo;
import com.tormeria.lecture.common.vo.GetCourseFromVO;
import com.tormeria.lecture.common.vo.ManageCourseInfoReqVO;
import com.tormeria.lecture.common.vo.MyCourseVo;
import com.tormeria.lecture.common.vo.ShareCodeQueryReqVO;
import com.tormeria.lecture.common.vo.ShareCodeQueryRespVO;
import com.tormeria.lecture.common.vo.StatusRosterReqVO;
import com.tormeria.lecture.common.vo.StatusRosterRespVO;
import com.tormeria.lecture.common.vo.VideoCourseRecordReqVO;
import com.tormeria.lecture.server.model.CourseInfoEntity;
import com.tormeria.lecture.server.service.CourseInfoService;
import com.tormeria.lecture.server.service.DoctorCourseInfoService;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>医生课程信息前端控制器</p>
 *
 */
@RestController
@RequestMapping(value = "/doctorCourseInfo", produces = "application/json;charset:UTF-8")
@Api(tags = "医生课程信息")
public class DoctorCourseInfoController {

    /**
     * This charset name is used both for the response encoding and for URL-encoding the export
     * file name, so the two stay consistent.
     */
    public static final String UTF_8 = "UTF-8";

    @Autowired
    private DoctorCourseInfoService doctorCourseInfoService;
    /**
     * Used only by the export endpoints, to load the course entity whose video type and app code
     * choose the sheet layout.
     */
    @Autowired
    private CourseInfoService courseInfoService;

    /**
     * 查询
     */
    @GetMapping("/getDoctorBaseInfo")
    @ApiOperation("查询")
    public BaseResponse<DoctorBaseInfoVo> getDoctorBaseInfo(@RequestParam("doctorId") Long doctorId) {
        return doctorCourseInfoService.getDoctorBaseInfo(doctorId);
    }

    /**
     * organId is optional. When it is omitted, null is passed to the service, which decides how a
     * missing organId is handled.
     */
    @GetMapping("/selectDoctorInfoList")
    @ApiOperation(value = "订阅首页医生信息展示", notes = "订阅首页医生信息展示")
    public BaseResponse<List<DoctorInfoVo>> selectDoctorInfoList(@RequestParam(required = false) Long organId) {
        return doctorCourseInfoService.selectDoctorInfo(organId);
    }

    /**
     * All three filters are optional and arrive as null when absent. videoType and dateType are
     * passed as raw strings, so the service defines their accepted values.
     */
    @GetMapping("/selectCourseList")
    @ApiOperation(value = "订阅首页课程信息展示", notes = "订阅首页课程信息展示")
    public BaseResponse<List<CourseListVo>> selectCourseList(@RequestParam(required = false) Long organId,
                                                             @RequestParam(required = false) String videoType,
                                                             @RequestParam(required = false) String dateType) {
        return doctorCourseInfoService.selectCourseList(organId, videoType, dateType);
    }

    /**
     * Both id and subscriberId are required. A missing or non-numeric value is rejected by Spring
     * with a client error before the service runs.
     */
    @GetMapping("/selectDetailsById")
    @ApiOperation(value = "订阅端课程详情页", notes = "订阅端课程详情页,课程详情和医师详情")
    public BaseResponse<DoctorCourseDetailsVo> selectDoctorCourseDetailsById(@RequestParam("id") Long id, @RequestParam("subscriberId") Long subscriberId) {
        return doctorCourseInfoService.selectDoctorCourseDetailsById(id, subscriberId);
    }

    @GetMapping("/getDoctorInfoById")
    @ApiOperation(value = "订阅端医生主页医生信息", notes = "订阅端医生主页医生信息")
    public BaseResponse<DoctorInfoVo> getDoctorInfoById(@RequestParam  Long doctorId) {
        return doctorCourseInfoService.getDoctorInfoById(doctorId);
    }

    @GetMapping("/selectDoctorInformationById")
    @ApiOperation(value = "讲师信息设置", notes = "讲师信息设置")
    public BaseResponse<DoctorInformationVo> selectDoctorInformationById(@RequestParam  Long doctorId) {
        return doctorCourseInfoService.selectDoctorInformationById(doctorId);
    }

    @GetMapping("/getDoctorLearnDuration")
    @ApiOperation(value = "订阅端 我的课程头部信息", notes = "订阅端 我的课程头部信息")
    public BaseResponse<DoctorLearnTimeVo> getDoctorLearnDuration(@RequestParam  Long subscriberId) {
        return doctorCourseInfoService.getDoctorLearnDuration(subscriberId);
    }

    @GetMapping("/selectMyCourseList")
    @ApiOperation(value = "订阅端 我的课程 课程列表", notes = "订阅端 我的课程 课程列表")
    public BaseResponse<List<MyCourseVo>> selectMyCourseList(@RequestParam  Long subscriberId) {
        return doctorCourseInfoService.selectMyCourseList(subscriberId);
    }



    /**
     * Despite the path, this GET endpoint delegates to selectCourseDetails with the course id and
     * subscriber id; no save method is called here.
     */
    @GetMapping("/saveCourseDetails")
    @ApiOperation(value = "课程详情" ,notes = "课程详情,包括课程信息,医师信息,报名人数,评价列表")
    public BaseResponse<CourseDetailsVo> saveCourseDetails(@RequestParam  Long id,@RequestParam  Long subscriberId) {
        return doctorCourseInfoService.selectCourseDetails(id,subscriberId);
    }

    @GetMapping("/selectDoctorPortraitList")
    @ApiOperation(value = "随机8个头像" ,notes = "随机8个头像")
    public BaseResponse<List<String>> selectDoctorPortraitList(@RequestParam  Long courseId) {
        return doctorCourseInfoService.selectDoctorPortraitList(courseId);
    }


    @ApiOperation(value = "课程二维码查询接口", notes = "课程二维码查询接口")
    @RequestMapping(value = "/sharecode/query", method = RequestMethod.POST )
    public BaseResponse<ShareCodeQueryRespVO> queryShareCode(@RequestBody ShareCodeQueryReqVO reqVO) {
        return doctorCourseInfoService.queryShareCode(reqVO);
    }

    /**
     * 学员状态名单 公共方法
     */
    @PostMapping("/status_roster")
    @ApiOperation(value = "学员名单", notes = "报名X课程的学员名单")
    public BaseResponse<PageResult<StatusRosterRespVO>> getStatusRosterList(@RequestBody StatusRosterReqVO statusRosterReqVO) {
        // Paging and course selection come from the StatusRosterReqVO body. The service returns
        // the page wrapped in PageResult, whereas the management list below uses PageHelper's
        // PageInfo.
        return doctorCourseInfoService.getStatusRosterList(statusRosterReqVO);
    }

    /**
     * 获取管理端 课程列表
     */
    @PostMapping("/get_manage_list")
    @ApiOperation(value = "管理端课程列表", notes = "管理端课程列表")
    public BaseResponse<PageInfo<CourseInfoVo>> getManageCourseInfoList(@RequestBody ManageCourseInfoReqVO manageCourseQuery){
        return doctorCourseInfoService.getManageCourseInfoList(manageCourseQuery);
    }
    /**
     * 学员管理-->学员名单--->导出
     */
    @ApiOperation("导出学员名单")
    @PostMapping("/downloadAllStatusRoster")
    public void downloadAllStatusRoster(@RequestParam("courseId") Long courseId, HttpServletResponse response) throws IOException {
        // Headers are set before EasyExcel writes any bytes, because headers added after the
        // response body starts flowing may not reach the client.
        response.setContentType("application/vnd.ms-excel");
        response.setCharacterEncoding(UTF_8);
        // The base name is URL-encoded in UTF-8 so the non-ASCII text survives in the
        // Content-disposition header. The digits of the millisecond timestamp pass through
        // encoding unchanged, and .xlsx is appended after encoding.
        String fileName = URLEncoder.encode("学员名单信息" + System.currentTimeMillis(), UTF_8);
        response.setHeader("Content-disposition", "attachment;filename=" + fileName + ".xlsx");
        // 根据课程ID查询课程信息
        CourseInfoEntity courseInfoEntity = courseInfoService.selectByPrimaryKey(courseId);
        // 判断课程是否为空
        if (Objects.nonNull(courseInfoEntity)) {
            // The order of checks matters. A direct-video course uses the getHead/getDataList
            // layout even when its app code equals GlobalConstant.HYT, so only non-direct courses
            // are split by app code.
            if (courseInfoEntity.getVideoType() == VideoConstant.DIRECT_VIDEO) {
                EasyExcel.write(response.getOutputStream())
                        .head(doctorCourseInfoService.getHead())
                        .sheet("学员名单信息")
                        .doWrite(doctorCourseInfoService.getDataList(courseId));
            }
            else if(GlobalConstant.HYT.equals(courseInfoEntity.getAppCode())){
                EasyExcel.write(response.getOutputStream())
                        .head(doctorCourseInfoService.getHTLHead())
                        .sheet("学员名单信息")
                        .doWrite(doctorCourseInfoService.getMLDataList(courseId));
            }
            else{
                EasyExcel.write(response.getOutputStream())
                        .head(doctorCourseInfoService.getMLHead())
                        .sheet("学员名单信息")
                        .doWrite(doctorCourseInfoService.getMLDataList(courseId));
            }
        }
    }

    /**
     * A GET request that changes state. courseId and showIndex are both required, and showIndex is
     * passed through as given, so the service defines which values are meaningful.
     */
    @GetMapping("/setShowIndex")
    @ApiOperation(value = "设置课程是否在首页展示", notes = "设置课程是否在首页展示")
    public BaseResponse  setShowIndex(@RequestParam("courseId") Long  courseId,@RequestParam("showIndex") Integer showIndex) {
        return doctorCourseInfoService.setShowIndex(courseId,showIndex);
    }

    /**
     * organId is bound as a String here, unlike the Long used by selectDoctorInfoList, so the
     * service receives it unparsed. Either filter arrives as null when absent.
     */
    @GetMapping("/getShowIndexCourse")
    @ApiOperation(value = "查询展示在首页的课程", notes = "查询展示在首页的课程")
    public BaseResponse<List<CourseInfoVo>>  getShowIndexCourse(@RequestParam(name ="appCode",required = false) String  appCode,
                                                                @RequestParam(name = "organId",required = false) String organId) {
        return doctorCourseInfoService.getShowIndexCourse(appCode,organId);
    }

    @PostMapping("/getCourseFrom")
    @ApiOperation(value = "是否是航天直播")
    public BaseResponse<GetCourseFromDTO>  getCourseFrom(@RequestBody GetCourseFromVO getCourseFromVO) {
        return doctorCourseInfoService.getCourseFrom(getCourseFromVO);
    }

    @PostMapping("/statusHTRoster")
    @ApiOperation(value = "航天学员名单", notes = "报名X课程的学员名单")
    public BaseResponse<PageResult<StatusRosterRespVO>> statusHTRoster(@RequestBody StatusRosterReqVO statusRosterReqVO) {
        return doctorCourseInfoService.statusHTRoster(statusRosterReqVO);
    }

    /**
    * @Description 导出航天学员名单
    */
    @PostMapping("/downloadHTAllStatusRoster")
    @ApiOperation(value = "导出航天学员名单")
    public void downloadHTAllStatusRoster(@RequestBody GetCourseFromVO getCourseFromVO, HttpServletResponse response) throws IOException{
        // Follows the same export flow as downloadAllStatusRoster, but the course id comes from
        // the JSON body. Each branch uses the HT, HTL or L header with getHTDataList or
        // getLDataList rows, and a missing course again yields an empty attachment.
        response.setContentType("application/vnd.ms-excel");
        response.setCharacterEncoding(UTF_8);
        String fileName = URLEncoder.encode("学员名单信息" + System.currentTimeMillis(), UTF_8);
        response.setHeader("Content-disposition", "attachment;filename=" + fileName + ".xlsx");
        // 根据课程ID查询课程信息
        CourseInfoEntity courseInfoEntity = courseInfoService.selectByPrimaryKey(getCourseFromVO.getCourseId());
        // 判断课程是否为空
        if (Objects.nonNull(courseInfoEntity)) {
            if (courseInfoEntity.getVideoType() == VideoConstant.DIRECT_VIDEO) {
                EasyExcel.write(response.getOutputStream())
                        .head(doctorCourseInfoService.getHTHead())
                        .sheet("学员名单信息")
                        .doWrite(doctorCourseInfoService.getHTDataList(getCourseFromVO.getCourseId()));
            }
            else if(GlobalConstant.HYT.equals(courseInfoEntity.getAppCode())){
                EasyExcel.write(response.getOutputStream())
                        .head(doctorCourseInfoService.getHTLHead())
                        .sheet("学员名单信息")
                        .doWrite(doctorCourseInfoService.getLDataList(getCourseFromVO.getCourseId()));
            }
            else{
                EasyExcel.write(response.getOutputStream())
                        .head(doctorCourseInfoService.getLHead())
                        .sheet("学员名单信息")
                        .doWrite(doctorCourseInfoService.getLDataList(getCourseFromVO.getCourseId()));
            }
        }
    }

    @GetMapping("/selectHTDetailsById")
    @ApiOperation(value = "航天订阅端课程详情页", notes = "订阅端课程详情页,课程详情和医师详情")
    public BaseResponse<DoctorCourseDetailsVo> selectHTDoctorCourseDetailsById(@RequestParam("id") Long id, @RequestParam("subscriberId") Long subscriberId) {
        return doctorCourseInfoService.selectHTDoctorCourseDetailsById(id, subscriberId);
    }

    /**
     * Declared to throw Exception, so any checked failure from the service propagates to the
     * framework's exception handling instead of being turned into a BaseResponse here.
     */
    @PostMapping("/videoCourseRecord")
    @ApiOperation(value = "录播课堂新统计", notes = "医生端录播课程进入或者退出课程信息统计")
    public BaseResponse  videoCourseRecord(@RequestBody VideoCourseRecordReqVO videoPlayRecordReqVO) throws Exception {
        return doctorCourseInfoService.videoCourseRecord(videoPlayRecordReqVO);
    }


}
