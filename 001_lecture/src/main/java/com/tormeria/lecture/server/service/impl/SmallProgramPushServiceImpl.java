/*
 * Sends mini-program template messages for two events: a live course starting within an hour, and
 * a lecture opening. Each public method packs its event fields into a data JSON and calls push.
 * Push finds the template configured for the appCode and event, builds the request body and posts
 * it to the configured push address. A missing template or a failed post only writes a log, so
 * callers never see push errors.
 */
package com.tormeria.lecture.server.service.impl;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.utils.HttpKit;
import com.tormeria.lecture.common.constant.SmallProgramPushConstant;
import com.tormeria.lecture.common.constant.URLConstant;
import com.tormeria.lecture.server.dao.TemplateConfigMapper;
import com.tormeria.lecture.server.model.TemplateConfigEntity;
import com.tormeria.lecture.server.service.SmallProgramPushService;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 小程序推送. 推送模板按课程的 appCode 查找。
 */
@Service
public class SmallProgramPushServiceImpl implements SmallProgramPushService {

    private static final Logger log = LoggerFactory.getLogger(SmallProgramPushServiceImpl.class);

    /**
     * Base address; WECHAT_PUSH_URL is appended to it on each push.
     */
    @Value("${smallProgram.push.address}")
    private String smallProgramPushAddress;

    @Autowired
    private TemplateConfigMapper templateConfigMapper;

    @Override
    public void liveStartPreOneHour(List<Long> userIds, String roomName, String doctorName, Date startDate,
                                    String appCode, Long courseId) {
        JSONObject data = new JSONObject();
        data.put("roomName", roomName);
        data.put("doctorName", doctorName);
        // Start times are formatted to the minute, with no seconds.
        data.put("startDate", DateUtil.format(startDate, "yyyy-MM-dd HH:mm"));
        data.put("courseId", courseId);
        // This method builds the page link from courseId itself, whereas lectureOpeningCourse
        // takes a ready-made url.
        push(SmallProgramPushConstant.LIVE_START_PRE_ONE_HOUR, appCode, userIds,
                URLConstant.SKIP_PAGE + "courseId=" + courseId, data);
    }

    @Override
    public void lectureOpeningCourse(List<Long> userIds, String courseTitle, String courseTeacher, String courseOrganizer,
                                     Date startDate, String appCode, String url, Long userId, Integer type) {
        JSONObject data = new JSONObject();
        data.put("courseTitle", courseTitle);
        data.put("courseTeacher", courseTeacher);
        data.put("courseOrganizer", courseOrganizer);
        data.put("startDate", DateUtil.format(startDate, "yyyy-MM-dd HH:mm"));
        data.put("userId", userId);
        data.put("type", type);
        push(SmallProgramPushConstant.LECTURE_OPENING_COURSE, appCode, userIds, url, data);
    }

    /**
     * 按 appCode 和模板消息id 找模板,推送给 userIds; 推送失败只记日志
     */
    private void push(String templateId, String appCode, List<Long> userIds, String page, JSONObject data) {
        TemplateConfigEntity query = new TemplateConfigEntity();
        query.setAppCode(appCode);
        query.setTemplateId(templateId);
        // The template is looked up by both appCode and internal template id; the stored
        // wxTemplateId is what gets sent.
        TemplateConfigEntity template = templateConfigMapper.selectTemplateConfigInfo(query);
        if (template == null) {
            log.info("未配置小程序推送模板,appCode:{},templateId:{}", appCode, templateId);
            return;
        }
        JSONObject pushJson = new JSONObject();
        pushJson.put("appCode", appCode);
        pushJson.put("templateId", template.getWxTemplateId());
        pushJson.put("pushType", URLConstant.WX_PUSH_TYPE);
        pushJson.put("page", page);
        pushJson.put("userIds", userIds);
        pushJson.put("data", data);
        // Catching Exception keeps a push failure from reaching callers, including the async
        // opening-reminder path.
        try {
            String url = smallProgramPushAddress + URLConstant.WECHAT_PUSH_URL;
            log.info("小程序推送:{},入参:{}", url, pushJson);
            // The response body is only logged, never checked.
            String result = HttpKit.jsonPost(url, pushJson.toJSONString());
            log.info("小程序推送出参:{}", result);
        } catch (Exception e) {
            log.error("小程序推送失败", e);
        }
    }
}
