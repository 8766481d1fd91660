/*
 * MyBatis mapper for course records and the widest mapper here, covering inserts from entities or
 * an AddCourseInfoQuery, lookups by id or uuid into several view objects, listings filtered by
 * doctor, organisation, status, state, app code and release port, and targeted updates of status,
 * opening time, classification, view count and index display. Methods with one unannotated
 * argument expose that argument directly to their statement, while methods with several arguments
 * rely on their @Param names. Methods that return PageHelper's Page are paged only when
 * PageHelper.startPage precedes them on the same thread.
 */
package com.tormeria.lecture.server.dao;

import com.tormeria.lecture.common.query.courseInfo.AddCourseInfoQuery;
import com.tormeria.lecture.common.query.courseInfo.CompareTimeQuery;
import com.tormeria.lecture.common.query.courseInfo.ManageCourseQuery;
import com.tormeria.lecture.common.query.courseInfo.UpdateCourseInfoQuery;
import com.tormeria.lecture.common.vo.CourseDetailsVo;
import com.tormeria.lecture.common.vo.CourseInfoVo;
import com.tormeria.lecture.common.vo.CourseListVo;
import com.tormeria.lecture.common.vo.DoctorCourseDetailsVo;
import com.tormeria.lecture.common.vo.DoctorCourseVo;
import com.tormeria.lecture.common.vo.ManageCourseInfoReqVO;
import com.tormeria.lecture.common.vo.MyCourseVo;
import com.tormeria.lecture.common.vo.OpenCourseInfoVo;
import com.tormeria.lecture.common.vo.OtherCourseVo;
import com.tormeria.lecture.server.model.CourseInfoEntity;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.web.bind.annotation.RequestParam;

@Mapper
public interface CourseInfoMapper {
    int deleteByPrimaryKey(Long id);

    int insert(CourseInfoEntity record);

    int insertSelective(CourseInfoEntity record);

    int insertSelectiveCourse(AddCourseInfoQuery addCourseInfoQuery);

    CourseInfoEntity selectByPrimaryKey(Long id);

    /**
     * Looks a course up by its uuid string instead of the numeric id; because the return is a
     * single object, a uuid that matches several rows makes MyBatis throw TooManyResultsException.
     */
    CourseInfoEntity selectCourseInfoByuuId(String courseUuid);

    /**
     * Takes the same Long id as selectByPrimaryKey but maps the row into a CourseInfoVo instead of
     * the entity.
     */
    CourseInfoVo selectCourseInfoById(Long id);

    /**
     * 根据id获取定时发布课程的基本信息
     * @param id
     * @return
     */
    CourseDetailsVo selectCourseById(Long id);

    /**
     * The int result is built from the properties of CompareTimeQuery, and because it is
     * primitive, a null result throws a BindingException instead of returning zero.
     */
    int selectCompareTime(CompareTimeQuery compareTimeQuery);

    /**
     * 查询后台课程列表（分页）
     * @return
     */
    List<CourseInfoVo> selectManageCourseList(ManageCourseQuery manageCourseQuery);

    /**
     * 编辑直播课程信息
     * @param updateCourseInfoQuery
     * @return
     */
    int updateByPrimaryKeySelective(UpdateCourseInfoQuery updateCourseInfoQuery);

    /**
     * 编辑课程的过程中，对课程基本信息的状态进行修改
     * @param courseInfoEntity
     */
    int updateCourseOverIntroduce(CourseInfoEntity courseInfoEntity);

    /**
     * 根据id修改课程状态和课程介绍
     * @param
     * @return
     */
    int updateStatusById(CourseInfoEntity entity);

    /**
     * 根据ID修改课程真实开播时间
     * @param entity
     * @return
     */
    int updateRealOpeningTimeById(CourseInfoEntity entity);

    /**
     * 取消课程
     * @param courseInfoEntity
     * @return
     */
    int updateStateById(CourseInfoEntity courseInfoEntity);

    int updateByPrimaryKey(CourseInfoEntity record);

    /**
     * 查询某医生下的课程信息集合
     * @param doctorId
     * @return
     */
    List<DoctorCourseVo> selectDoctorCourseList(@Param("doctorId")Long doctorId);

    DoctorCourseVo selectCountNumberAndSum(Long id);

    /**
     * Doctor ids come back as Integer, while methods such as selectDoctorCourseList take doctorId
     * as a Long, so callers convert between the two.
     */
    List<Integer> selectDoctorIdList(@Param("organId")Long organId);

    /**
     * state is a List that the statement can iterate, while status is a single primitive int that
     * callers must always supply; organId and videoType are separate filters bound by name.
     */
    List<CourseListVo> selectCourseInfoList(@Param("status")int status,
                                            @Param("state")List<Integer> state,
                                            @Param("organId")Long organId,
                                            @Param("videoType")String videoType);

    DoctorCourseDetailsVo selectCourseDetailsById(Long id);

    /**
     * state is an int array here, not the List used by selectCourseInfoList, so callers pass
     * int[]; MyBatis binds it under the name state either way, and selectDoctorCourseAll takes the
     * same array.
     */
    List<OtherCourseVo> selectOtherCourseById(@Param("id")Long id,
                                              @Param("doctorId")Long doctorId,
                                              @Param("status")int status,
                                              @Param("state")int[] state);

    List<OtherCourseVo> selectDoctorCourseAll(@Param("doctorId")Long doctorId,
                                              @Param("status")int status,
                                              @Param("state")int[] state);

    /**
     * ids is a Long array bound under the name ids.
     */
    List<MyCourseVo>  getMyCourseList(@Param("ids")Long[] ids);

    /**
     * The Java parameter courseId is bound under the name id, so the statement refers to id rather
     * than courseId.
     */
    OpenCourseInfoVo getOpenCourseInfoById(@Param("id") Long courseId,@Param("doctorId") Long doctorId);

    /**
     * Takes no arguments and returns one entity, so more than one row from its statement makes
     * MyBatis throw TooManyResultsException.
     */
    CourseInfoEntity selectOne();

    List<CourseInfoEntity> getCourseList();


    /**
     * 获取管理课程(新)
     * @param requestVO
     * @return
     */
    List<CourseInfoVo> getManageCourseInfoList(ManageCourseInfoReqVO requestVO);

    /**
     * Applies one statement to every course in the list, bound as list.
     */
    Integer bulkChangesCourseRegularlyReleaseStatus(@Param("list") List<CourseListVo> courseList);

    /**
     *   根据courseUuId查询直播Id
     * @param courseUuid
     * @return
     */
    Integer findIdByCourseUuid(@Param("courseUuid") String courseUuid);

    /**
     * status is a primitive int, so it can never be passed as null, while appCode and subscriberId
     * are boxed and can be.
     */
    List<CourseInfoEntity> queryPatientList(@Param("appCode") String appCode,
                                           @Param("subscriberId") Long subscriberId,
                                           @Param("status") int status);


    /**
     * Returns a PageHelper Page, and unlike queryPatientList, status is a boxed Integer and state
     * a String, so either can be passed as null.
     */
    Page<CourseInfoEntity> queryCourseByAppCodeAndStatus(@Param("appCode") String appCode,
                                                         @Param("status") Integer status, @Param("videoType") Byte videoType,
                                                         @Param("state") String state,@Param("releasePort")Integer releasePort);

    /**
     * firstClassifyId is bound as firstClassify and secondClassifyId as secondClassify, scoped to appCode.
     */
    int updateByClassify(@Param("firstClassify") Integer firstClassifyId,@Param("secondClassify") Integer secondClassifyId,@Param("appCode") String appCode);

    /**
     * The classify ids are bound under their own names, firstClassifyId and secondClassifyId,
     * whereas updateByClassify binds the same kind of values as firstClassify and secondClassify.
     */
    List<CourseListVo> selectClassifyCourse(@Param("firstClassifyId") Integer firstClassifyId,@Param("secondClassifyId") Integer secondClassifyId,@Param("appCode") String appCode);

    int addViewNum(@Param("courseId") Long courseId,@Param("viewNum") Integer viewNum);

    /**
     * state is a List bound as state, and releasePort is a boxed Integer that can be passed as
     * null.
     */
    List<CourseListVo> selectCourseList(@Param("state")List<Integer> state,@Param("releasePort") Integer releasePort);




    void setShowIndex(@RequestParam("courseId") Long courseId, @RequestParam("showIndex") Integer showIndex);

    List<CourseInfoVo> getShowIndexCourse(@RequestParam("appCode") String appCode,@RequestParam("organId") String organId);
}
