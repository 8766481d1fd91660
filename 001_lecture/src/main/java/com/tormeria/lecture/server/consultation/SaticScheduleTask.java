/*
 * Every five minutes, at second zero, walks the course list from CourseInfoMapper and sends start
 * reminders for each course whose time difference from now to its opening time lies strictly
 * between 55 and 61. The lecturer is reminded first through HttpSend. The course's subscribers are
 * then fetched from CourseOrderMapper and split by order source: doctor-side subscribers get the
 * two HttpSend pushes, and all others get the mini-program push through SmallProgramPushService.
 * No state is kept between runs, so a course is reminded on every run while its difference stays
 * inside the window.
 */
package com.tormeria.lecture.server.consultation;

import com.alibaba.fastjson.JSON;
import com.tormeria.lecture.common.constant.VideoConstant;
import com.tormeria.lecture.common.vo.SubscriberIdVo;
import com.tormeria.lecture.server.dao.CourseInfoMapper;
import com.tormeria.lecture.server.dao.CourseOrderMapper;
import com.tormeria.lecture.server.model.CourseInfoEntity;
import com.tormeria.lecture.server.service.SmallProgramPushService;
import com.tormeria.lecture.server.util.EndTimeUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
@Configuration
@EnableScheduling
public class SaticScheduleTask {
    private static final Logger log = LoggerFactory.getLogger(SaticScheduleTask.class);

    @Autowired
    private CourseInfoMapper courseInfoMapper;

    @Autowired
    private CourseOrderMapper courseOrderMapper;

    @Autowired
    private HttpSend httpSend;

    @Autowired
    private SmallProgramPushService smallProgramPushService;
    //添加定时任务
    @Scheduled(cron = "0 0/5 * * * ?")
    private void configureTasks() {
        List<CourseInfoEntity> courseList = courseInfoMapper.getCourseList();
        for (CourseInfoEntity courseInfoEntity : courseList) {
            // The difference comes back as a string and is parsed with Integer.valueOf. A
            // non-numeric or out-of-range result therefore throws NumberFormatException and ends
            // this run before later courses are checked.
            String subtractTime = EndTimeUtil.subtractTime(new Date(), courseInfoEntity.getOpeningTime());
            Integer timeValue = Integer.valueOf(subtractTime);
            String courseName = courseInfoEntity.getCourseName();
            log.info("当前时间为:{},开课时间为:{},时间差为:{}",new Date(),courseInfoEntity.getOpeningTime(),subtractTime);
            // Only the integers 56 to 60 pass; for example 58 triggers the reminders, while 55 or
            // 61 do not.
            if (timeValue > 55 && timeValue < 61){
                log.info("提前一小时推送,课程信息为{}",courseInfoEntity);
                log.info("=====courseStartRemind执行前=====");
                // The lecturer's reminder is sent before the subscriber query, so it goes out even
                // when the course has no subscribers.
                httpSend.courseStartRemind(courseInfoEntity.getDoctorId(),courseInfoEntity.getCourseName());
                log.info("=====courseStartRemind执行后=====");

                List<Long> subscriberArray = new ArrayList<>();
                List<SubscriberIdVo> subscriberIdVos = courseOrderMapper.selectSubscriberIds(courseInfoEntity.getId());
                log.info("查询课程id:{}的订阅人subscriberIdVos:{}",JSON.toJSONString(courseInfoEntity.getId()),JSON.toJSONString(subscriberIdVos));
                List<Long> patientUserIds = new ArrayList<>();
                String openCourseRemindJson = "";
                // Each subscriber lands in exactly one list: an order source equal to
                // ORDER_SOURCE_DOCTOR goes to subscriberArray, and anything else goes to
                // patientUserIds.
                for (SubscriberIdVo subscriberIdVo : subscriberIdVos) {
                    if(VideoConstant.ORDER_SOURCE_DOCTOR == subscriberIdVo.getOrderSource()){
                        Long subscriberId = subscriberIdVo.getSubscriberId();
                        subscriberArray.add(subscriberId);
                    }else{
                        Long subscriberId = subscriberIdVo.getSubscriberId();
                        patientUserIds.add(subscriberId);
                    }
                }
                log.info("subscriberArray:{}",JSON.toJSONString(subscriberArray));
                // An empty list skips its pushes, so the two HttpSend calls are made only when at
                // least one doctor-side subscriber exists.
                if(!CollectionUtils.isEmpty(subscriberArray)){
                    httpSend.openCourseRemindSendUm(subscriberArray,courseName,openCourseRemindJson);
                    httpSend.openCourseRemindSendGoeasy(subscriberArray,courseName,openCourseRemindJson);
                }
                log.info("patientUserIds:{}",JSON.toJSONString(patientUserIds));
                //小程序推送
                if(!CollectionUtils.isEmpty(patientUserIds)){
                    log.info("=====liveStartPreOneHour小程序推送执行前=====");
                    // Receives the patient ids together with the course name, lecturer name,
                    // opening time, app code and course id.
                    smallProgramPushService.liveStartPreOneHour(patientUserIds,
                            courseInfoEntity.getCourseName(),
                            courseInfoEntity.getDoctorName(),
                            courseInfoEntity.getOpeningTime(),
                            courseInfoEntity.getAppCode(),
                            courseInfoEntity.getId());
                }
            }
        }
        log.info("执行静态定时任务时间={}" ,LocalDateTime.now());
        System.out.println("执行静态定时任务时间: " + LocalDateTime.now());
    }
}
