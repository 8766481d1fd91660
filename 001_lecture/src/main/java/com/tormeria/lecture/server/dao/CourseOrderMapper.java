/*
 * MyBatis mapper for course orders, which link subscribers to courses with a status. Beyond keyed
 * row access, it answers enrolment counts per course, subscriber id lists per course, course id
 * lists per subscriber, a doctor's students and income for a status, rosters and per-course
 * totals, and it updates an order's status by course and subscriber.
 */
package com.tormeria.lecture.server.dao;

import com.tormeria.lecture.common.query.CourseOrderQuery;
import com.tormeria.lecture.common.query.order.CourseOrderSubVO;
import com.tormeria.lecture.common.vo.CourseTotalVo;
import com.tormeria.lecture.common.vo.StatusRosterListVO;
import com.tormeria.lecture.common.vo.SubscriberIdVo;
import com.tormeria.lecture.server.model.CourseOrderEntity;
import com.tormeria.lecture.server.model.CoursePerformanceDo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CourseOrderMapper {
    int deleteByPrimaryKey(Long id);

    int insert(CourseOrderEntity record);

    int insertSelective(CourseOrderEntity record);

    CourseOrderEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(CourseOrderQuery courseOrderQuery);

    int updateByPrimaryKey(CourseOrderEntity record);

    /**
     * The primitive int return means a null result throws a BindingException instead of counting
     * as zero.
     */
    int selectCountNumber(Long id);

    /**
     * courseId and subscriberId are primitive ints here, while every other method in this mapper
     * takes them as Long, so ids above Integer.MAX_VALUE cannot be passed; the int return is the
     * affected-row count.
     */
    int byCourseIdAndSubscriberIdUpdateStatus(@Param("status") int status,
                                              @Param("courseId") int courseId,
                                              @Param("subscriberId") int subscriberId);

    /**
     * endNumber is a primitive int, so callers must always supply it, and it can never be null.
     */
    List<Long> selectSubSubscriberListById(@Param("courseId") Long courseId,
                                           @Param("endNumber") int endNumber);

    List<Long> selectSubSubscriberArray(@Param("courseId")Long courseId);

    CoursePerformanceDo getStudentsAndIncome(@Param("doctorId")Long doctorId,
                                             @Param("status")int status);

    List<Long> selectCourseListById(@Param("subscriberId")Long subscriberId,@Param("status")int status);

    /**
     * 根据课程id和用户id查询订单信息
     * @param courseId
     * @param subscriberId
     * @return
     */
    List<CourseOrderEntity> selectEnrollStatus(@Param("courseId")Long courseId, @Param("subscriberId")Long subscriberId);

    /**
     * courseIds is bound under the name list.
     */
    List<CourseTotalVo> getCourseTotalByIds(@Param("list") List<Long> courseIds);

    /**
     * Adds an appCode argument to the subscriberId and status pair that selectCourseListById
     * takes.
     */
    List<Long> selectCoursePatientListById(@Param("subscriberId")Long subscriberId, @Param("status")int status,@Param("appCode") String appCode);

    int updateOrderStatus(CourseOrderEntity courseOrderEntity);

    /**
     * Because the return is a single object, several orders for the same course, subscriber and
     * app code make MyBatis throw TooManyResultsException, while no order gives null.
     */
    CourseOrderEntity selectOrderCourse(@Param("courseId")Long courseId, @Param("subscriberId")Long subscriberId, @Param("appCode")String appCode);

    List<SubscriberIdVo> selectSubscriberIds(@Param("courseId") Long courseId);

    List<StatusRosterListVO> getRosterListByCourseId(@Param("courseId") Long courseId);

    /**
     * 查询用户订单的补充字段数据
     *
     * @param subscriberId
     * @return
     */
    CourseOrderSubVO getCourseOrderSubInfo(@Param("subscriberId") Long subscriberId);

    List<Long> selectBycourseId(Long courseId);
}
