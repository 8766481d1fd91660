/*
 * Manages course enrollment orders: creating one from a stored course and a subscriber, deleting,
 * updating and reading an order by id, setting status -1 on the orders of a course and subscriber,
 * and checking whether a subscriber already has an order. Creation and the existence check use the
 * same lookup by course id, subscriber id and app code, so an order for that combination is what
 * counts as subscribed. Each method reports its outcome, including not-found and zero-row cases,
 * in a BaseResponse.
 */
package com.tormeria.lecture.server.service.impl;

import com.tormeria.common.pojo.vo.UserInfoRespVO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.constant.VideoConstant;
import com.tormeria.lecture.common.query.CourseOrderQuery;
import com.tormeria.lecture.common.query.order.CourseOrderSaveQuery;
import com.tormeria.lecture.common.vo.CourseDetailsVo;
import com.tormeria.lecture.server.consultation.HttpSend;
import com.tormeria.lecture.server.dao.CourseInfoMapper;
import com.tormeria.lecture.server.dao.CourseOrderMapper;
import com.tormeria.lecture.server.model.CourseOrderEntity;
import com.tormeria.lecture.server.service.CourseOrderService;
import com.tormeria.lecture.server.service.UserCenterPushService;
import com.tormeria.lecture.server.util.UniqueKeyGenerator;

import java.util.Date;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CourseOrderServiceImpl implements CourseOrderService {

    public static final String UMAPPCODE = "hytys";
    public static final String ENROLL_BUSICODE = "doctor_sign_up_success";
   public static final short USERTYPE = 1;


    @Autowired
    private CourseOrderMapper courseOrderMapper;

    @Autowired
    private CourseInfoMapper courseInfoMapper;

    @Autowired
    private UserCenterPushService userCenterPushService;

    @Autowired
    private HttpSend httpSend;

    @Override
    public BaseResponse<String> saveCourseOrderById(CourseOrderSaveQuery courseOrderSaveQuery) {

        // Looks for an order with the same course, subscriber and app code. A match returns a
        // success response with the already-subscribed message, so a repeat submission is neither
        // an error nor a second insert.
        CourseOrderEntity existingOrder = courseOrderMapper.selectOrderCourse(
                courseOrderSaveQuery.getCourseId(),
                courseOrderSaveQuery.getSubscriberId(),
                courseOrderSaveQuery.getDoctorAppCode());
        //防止重复提交,添加记录
        if (null != existingOrder){
            return BaseResponse.success("您已订阅过该课程");


        }

        //根据课程信息id 获取医生的id和价格
        CourseOrderEntity courseOrderEntity = new CourseOrderEntity();
        // Doctor id, price and course id come from the stored course, not from the request. When
        // the course is missing, the error branch runs and nothing is inserted.
        CourseDetailsVo courseDetailsVo
                = courseInfoMapper.selectCourseById(courseOrderSaveQuery.getCourseId());
        if(courseDetailsVo != null){
            courseOrderEntity.setDoctorId(courseDetailsVo.getDoctorId());
            courseOrderEntity.setPrice(courseDetailsVo.getCoursePrice());
            courseOrderEntity.setCourseId(courseDetailsVo.getId());
            // ViewId is a fresh key from UniqueKeyGenerator, separate from the primary key. Status
            // 1 is also the order status that deletePatientOrderCourse requires before it sets
            // status 0.
            courseOrderEntity.setViewId(UniqueKeyGenerator.getPaymentId());
            courseOrderEntity.setCreateTime(new Date());
            courseOrderEntity.setStatus((byte)1);
            courseOrderEntity.setSubscriberId(courseOrderSaveQuery.getSubscriberId());
            courseOrderEntity.setAppCode(courseOrderSaveQuery.getDoctorAppCode());
            courseOrderEntity.setUserName(courseOrderSaveQuery.getUserName());
            courseOrderEntity.setOrganName(courseOrderSaveQuery.getOrganName());
            if (VideoConstant.PATIENT_PORT.equals(courseDetailsVo.getReleasePort())) {
                //患者端 2
                courseOrderEntity.setOrderSource(VideoConstant.ORDER_SOURCE_PATIENT);
            } else{
                //医生端 1
                courseOrderEntity.setOrderSource(VideoConstant.ORDER_SOURCE_DOCTOR);
            }
            //用户中心,查询手机号
            UserInfoRespVO userInfoRespVO =  userCenterPushService.getUserInfo(String.valueOf(courseOrderSaveQuery.getSubscriberId()),
                    courseOrderSaveQuery.getDoctorAppCode());
            // The registered mobile is optional: when the user-center lookup returns null, the
            // order is still saved without it.
            if (Objects.nonNull(userInfoRespVO)) {
                courseOrderEntity.setRegisterMobile(userInfoRespVO.getRegisterMobile());
            }
            // 申请课程保存数据
            courseOrderMapper.insertSelective(courseOrderEntity);
            return BaseResponse.success("报名成功");
        }else{
            return BaseResponse.error("调取课程信息失败");
        }


    }

    @Override
    public BaseResponse<String> deleteCourseOrderById(Long id) {
        // 删除订单
        int row = courseOrderMapper.deleteByPrimaryKey(id);
        // Exactly one deleted row counts as success. Zero rows, as for an unknown id, fall through
        // to the error.
        if (row == 1) {
            return BaseResponse.success();
        }
        return BaseResponse.error("删除订单失败");
    }

    @Override
    public BaseResponse<String> updateCourseOrder(CourseOrderQuery courseOrder) {
        CourseOrderEntity courseOrderEntity = courseOrderMapper.selectByPrimaryKey(courseOrder.getId());
        // 不存在该订单或者已删除
        if (courseOrderEntity == null) {
            return BaseResponse.error("订单为空或已删除");
        }
        // The update time is set on the request object itself, which then goes straight to the
        // mapper, so the fields sent in the query are what get written. The earlier select only
        // stops the update when no order exists.
        courseOrder.setUpdateTime(new Date());
        int row = courseOrderMapper.updateByPrimaryKeySelective(courseOrder);
        if (row == 1) {
            return BaseResponse.success();
        }
        return BaseResponse.error("订单修改失败");
    }

    @Override
    public BaseResponse<CourseOrderEntity> queryCourseOrderById(Long id) {
        CourseOrderEntity courseOrder = courseOrderMapper.selectByPrimaryKey(id);
        // 不存在该订单或者已删除
        if (courseOrder == null) {
            // A missing order still returns success, with null data, so callers must check the
            // payload rather than the response status.
            return BaseResponse.success(null);
        }
        return BaseResponse.success(courseOrder);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<String> updateStatusByCourseIdAndSubscriberId(int courseId, int subscriberId) {
        // Sets status -1 on the orders that match the course and subscriber. The affected row
        // count and both ids appear in the message on success and on failure, and any exception
        // rolls the transaction back.
        int num = courseOrderMapper.byCourseIdAndSubscriberIdUpdateStatus(-1,courseId, subscriberId);
        if (num > 0) {
            return BaseResponse.success("操作成功,结果为"+num+",参数为:courseId:"
                    +"["+courseId+"]"+",subscriberId:"+"["+subscriberId+"]");
            }else {
            return BaseResponse.error("操作失败,结果为"+num+",参数为:courseId:"
                +"["+courseId+"]"+",subscriberId:"+"["+subscriberId+"]");
        }
    }

    @Override
    public BaseResponse<String> queryCourseByUserId(CourseOrderSaveQuery courseOrderSaveQuery) {
        CourseOrderEntity existingOrder = courseOrderMapper.selectOrderCourse(
                courseOrderSaveQuery.getCourseId(),
                courseOrderSaveQuery.getSubscriberId(),
                courseOrderSaveQuery.getDoctorAppCode());
        // 是否已订阅该课程
        if (null != existingOrder){
            // Works as a yes/no check: success means an order exists for the course, subscriber
            // and app code, and an error with an empty message means it does not.
            return BaseResponse.success();
        }
        return BaseResponse.error("");
    }
}
