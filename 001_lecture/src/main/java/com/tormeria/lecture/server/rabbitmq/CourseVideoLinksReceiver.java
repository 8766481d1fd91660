/*
 * Consumes JSON messages from the configured queue and stores the video link each one carries
 * against a course. A message is parsed into a callback object and copied into a save DTO, and the
 * course is then looked up by the treatment ID. When no local course matches, the DTO is also
 * posted as JSON to a remote lecture endpoint, and failures there are only logged. The local save
 * is attempted in every case, and its result is logged.
 */
package com.tormeria.lecture.server.rabbitmq;

import com.alibaba.fastjson.JSON;
import com.tormeria.lecture.common.constant.URLConstant;
import com.tormeria.lecture.common.dto.SaveVideoLinksDTO;
import com.tormeria.lecture.common.vo.videolinksmqvo.RabbitMqCallbackVo;
import com.tormeria.lecture.server.model.CourseInfoEntity;
import com.tormeria.lecture.server.service.CourseInfoService;
import com.tormeria.lecture.server.util.HttpUtils;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 保存视频链接rabbit监听类
 */

@Component
public class CourseVideoLinksReceiver {
    private static final Logger log = LoggerFactory.getLogger(CourseVideoLinksReceiver.class);

    @Autowired
    private CourseInfoService courseInfoService;

    @RabbitListener(queues = RabbitMqConfig.DELAYED_QUEUE_NAME)/*对应的队列要一致*/
    @RabbitHandler
    public void process(String rabbitMqCallbackVoStr) {
        log.info("Fetch appointment info from rabbit mq： " + rabbitMqCallbackVoStr);
        // Malformed JSON makes parseObject throw, so the handler stops before any push or save.
        RabbitMqCallbackVo rabbitMqCallbackVo = JSON.parseObject(rabbitMqCallbackVoStr,RabbitMqCallbackVo.class);
        SaveVideoLinksDTO saveVideoLinksDTO = new SaveVideoLinksDTO();
        saveVideoLinksDTO.setTreatmentId(rabbitMqCallbackVo.getTreatmentId());
        saveVideoLinksDTO.setVideoUrl(rabbitMqCallbackVo.getVideoUrl());

        // The treatment ID is passed as the uuid for this lookup.
        CourseInfoEntity courseInfoEntity=courseInfoService.selectCourseInfoByuuId(saveVideoLinksDTO.getTreatmentId());
        if(Objects.isNull(courseInfoEntity)){
            //本地没有该课堂时，推送到示例医院云课堂
            try {
                String url="https://api.hospital.example/cloud/lecture" + URLConstant.COURSE_VIDEO_LINKS;
                log.info("=======>示例医院视频链接推送----->{}",JSON.toJSONString(saveVideoLinksDTO));
                String httpResult= HttpUtils.doPost(url,JSON.toJSONString(saveVideoLinksDTO),"UTF-8","application/json");
                log.info("=======>示例医院视频链接推送----->{}",httpResult);

            }catch (Exception e){
                log.info("推送示例医院云课堂视频异常",e);
            }
        }
        // Runs even when no local course was found. A return of zero is logged as a storage
        // failure.
        int saveVideoLinksState =  courseInfoService.saveVideoLinks(saveVideoLinksDTO);
        if(saveVideoLinksState != 0) {
            log.info("视频链接:"+rabbitMqCallbackVo.getVideoUrl()+",存储成功");
        } else {
            log.info("视频链接:"+rabbitMqCallbackVo.getVideoUrl()+",存储失败");
        }
    }
}
