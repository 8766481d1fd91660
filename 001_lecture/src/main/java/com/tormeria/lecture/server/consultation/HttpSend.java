/*
 * Sends course notifications to doctors through a remote push service. Every sender first calls
 * getPushToTeachInfo, which posts doctor ids to the doctor service and turns the reply into
 * records of user id, app code, device number and platform code. It then builds either a U-M
 * list-cast request, with device numbers keyed by user id for each platform, or a GoEasy request
 * addressed by user id, and hands it to pushReturn to post. Four senders run on a thread pool, so
 * the caller returns at once and failures are only logged. courseStartRemind runs on the caller's
 * thread.
 */
package com.tormeria.lecture.server.consultation;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.lecture.common.constant.URLConstant;
import com.tormeria.lecture.common.vo.sendVo.GoeasyPushVO;
import com.tormeria.lecture.common.vo.sendVo.PushToTeachInfoVO;
import com.tormeria.lecture.common.vo.sendVo.UmListCastReqVO;
import com.tormeria.lecture.server.config.RemoteCallAddressConfig;
import com.tormeria.lecture.server.enums.ReturnCodeEnum;
import com.tormeria.framework.response.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.annotation.PreDestroy;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.client.RestTemplate;

/**
 *  发送备注:
 *          1.发送Http 传值问题
 *          2.发送异常不影响主体流程
 *          3.推送的内容信息根据需求进行修改
 */
@Service
public class HttpSend {

    private static final Logger log = LoggerFactory.getLogger(HttpSend.class);
    public  static final String UMAPPCODE = "hytys";//业务类别
    /**业务标识码*/
    public static final String ENROLL_BUSICODE = "doctor_sign_ycjx_up_success";
    /**接收人类型，1:接收人为医生*/
    public static final short USERTYPE = 1;
    /**
     * 课程管理_推送地址
     * */
    public static final String COURSE_MANAGEMENT_URL = "/push/umapi/push_cast_list";

    /**
     * 开课提醒_推送GoEasy地址
     * */
    public static final String OPEN_COURSE_REMIND_URL = "/push/goeasy/pushGoeasyMsgByBroadcast";

    /**
     * Path for a GoEasy push to a single user id. Only courseShelvesRemindSendGoeasy uses it, and
     * it sends one request per user.
     */
    private final String DOCTOR_PUSH_SIDE_URL = "/push/goeasy/pushgoeasyuserid";

    /**
     * Ten worker threads shared by the older send methods. Extra tasks wait in an unbounded queue,
     * and the caller returns before any push has been made. The pool is shut down with the application.
     */
    ExecutorService fixedThreadPool = Executors.newFixedThreadPool(10);

    /**
     * shutdown() lets tasks already queued run to the end but refuses new ones. Any send method
     * that uses this pool after that throws RejectedExecutionException to its caller.
     */
    @PreDestroy
    public void shutdownFixedThreadPool() {
        fixedThreadPool.shutdown();
    }

    /**
     * Used only by courseShelvesRemindSendGoeasy. Being a Spring bean, its sizing and shutdown
     * belong to the container rather than to this class.
     */
    @Autowired
    private ThreadPoolTaskExecutor pushNoticeThreadPool;

    @Autowired
    private RestTemplate restTemplate;

    /**
     * Supplies the base addresses of the push service and the doctor service. The paths defined in
     * this class are appended to them.
     */
    @Autowired
    private RemoteCallAddressConfig remoteCallAddressConfig;



    /**
     * 推送发送 - 课程管理(U-M)
     * */
    public void courseManagementSend(List<Long> doctorIdList,String courseName,String processReason) {
        // Everything runs inside the task, and any exception is caught at the end of run. The
        // caller has already returned, so it never learns whether the push went out.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    //客户端标识码
                    String appCode = "";
                    // A blocking HTTP call on the pool thread. If the doctor service answers with
                    // a non-success code, the list is empty, the loop below never runs and nothing
                    // is pushed.
                    List<PushToTeachInfoVO> list = getPushToTeachInfo(doctorIdList);
                    //根据clientCode分组
                    Map<String,List<PushToTeachInfoVO>>  groupMap = list.stream().collect(Collectors.groupingBy(PushToTeachInfoVO::getClientCode));
                    // One U-M request is sent per client code. For example, doctors spread over
                    // two apps produce two requests. A record with a null appCode makes groupingBy
                    // throw, so the whole task is logged as failed and nothing is sent.
                    for(String key:groupMap.keySet()){
                        // Holds the current group key, which is later sent as clientCode so the
                        // push service targets that app.
                        appCode = key;

                        List<PushToTeachInfoVO> pushToTeachInfoVOS = groupMap.get(key);
                        // Splits the app's records by platform code. Records whose code matches
                        // neither the iOS nor the Android constant fall into other groups and are
                        // never sent.
                        Map<String,List<PushToTeachInfoVO>> pushMap = pushToTeachInfoVOS.stream().collect(Collectors.groupingBy(PushToTeachInfoVO::getLoginBussinessCode));
                        // get returns null when no device of that platform exists in this group,
                        // which is why both lists are checked for null before use.
                        List<PushToTeachInfoVO> doctorIos = pushMap.get(URLConstant.DOCTOR_LOGIN_BUSSINESS_CODE_IOS);
                        List<PushToTeachInfoVO> doctorAndroid = pushMap.get(URLConstant.DOCTOR_LOGIN_BUSSINESS_CODE_ANDROID);
                        Map<String,String> iosMap = new HashMap<>();
                        if(Objects.nonNull(doctorIos) && !doctorIos.isEmpty()){
                            // Of two records with the same userId, toMap keeps the first device.
                            // A null deviceNumber throws NullPointerException, which aborts this
                            // group and all later ones.
                            iosMap = doctorIos.stream().collect(Collectors.toMap(PushToTeachInfoVO::getUserId, PushToTeachInfoVO::getDeviceNumber, (device, other) -> device));
                        }
                        // Starts empty so that a group with no Android devices still sends an
                        // empty map instead of null.
                        Map<String,String> androidMap = new HashMap<>();
                        if(Objects.nonNull(doctorAndroid) && !doctorAndroid.isEmpty()){
                            androidMap = doctorAndroid.stream().collect(Collectors.toMap(PushToTeachInfoVO::getUserId, PushToTeachInfoVO::getDeviceNumber, (device, other) -> device));
                        }

                        // 开始推送消息
                        UmListCastReqVO umListCastReqVO = new UmListCastReqVO();
                        // Both maps are always set. A group with only iOS users sends an empty
                        // Android map.
                        umListCastReqVO.setAndroidDeviceNum(androidMap);
                        umListCastReqVO.setIosDeviceNum(iosMap);
                        Map<String, String> extra = new HashMap<>();
                        extra.put("businessCode", "ycjx");//目前固定写死
                        umListCastReqVO.setExtra(extra);
                        // Every push built in this class carries the same business code, whatever
                        // the message.
                        umListCastReqVO.setBusiCode(ENROLL_BUSICODE);

                        // 拼接消息内容
                        String ticket = "课程下架通知";
                        String title = "课程下架通知";
                        // courseName is concatenated directly, so a null name appears as the text
                        // "null" in the message.
                        String body = "非常抱歉，您报名的"+courseName+"课程已下架，将无法继续观看，您可以点击查看下架原因以及报名其他课程，感谢您的理解";
                        umListCastReqVO.setTicker(ticket);
                        umListCastReqVO.setTitle(title);
                        umListCastReqVO.setText(body);
                        umListCastReqVO.setClientCode(appCode);
                        log.info("需要推送信息:" + JSONObject.toJSONString(umListCastReqVO));
                        // The base address and the path are joined with no separator added, so the
                        // base must not already end with a slash.
                        String sendUrl = remoteCallAddressConfig.getPushMessageAddress() + COURSE_MANAGEMENT_URL;
                        log.info("推送URL:" + sendUrl);
                        // pushReturn catches its own errors, so a failed post for one app does not
                        // stop the groups that follow.
                        pushReturn(sendUrl, umListCastReqVO);
                    }
                } catch (Exception e) {
                    // Reached for failures in the doctor lookup, the grouping or the map building.
                    // Posting errors never get here.
                    log.error("推送失败", e);
                }
            }
        });
    }


    /**
     * 开课提醒_推送U-M
     * */
    public void openCourseRemindSendUm(List<Long> doctorIdList,String courseName, String processReason) {
        // Same path as courseManagementSend and the same U-M endpoint. Only the ticker, title and
        // text differ.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String appCode = "";
                    List<PushToTeachInfoVO> list = getPushToTeachInfo(doctorIdList);
                    log.info("um需要推送的医生数据={}", list);
                    //根据clientCode分组
                    Map<String,List<PushToTeachInfoVO>>  groupMap = list.stream().collect(Collectors.groupingBy(PushToTeachInfoVO::getClientCode));
                    //遍历不同的app进行消息推送
                    for (String key : groupMap.keySet()) {
                        appCode = key;

                        List<PushToTeachInfoVO> pushToTeachInfoVOS = groupMap.get(key);
                        Map<String, List<PushToTeachInfoVO>> pushMap = pushToTeachInfoVOS.stream().collect(Collectors.groupingBy(PushToTeachInfoVO::getLoginBussinessCode));
                        List<PushToTeachInfoVO> doctorIos = pushMap.get(URLConstant.DOCTOR_LOGIN_BUSSINESS_CODE_IOS);
                        List<PushToTeachInfoVO> doctorAndroid = pushMap.get(URLConstant.DOCTOR_LOGIN_BUSSINESS_CODE_ANDROID);
                        Map<String, String> iosMap = new HashMap<>();
                        if (Objects.nonNull(doctorIos) && !doctorIos.isEmpty()) {
                            iosMap = doctorIos.stream().collect(Collectors.toMap(PushToTeachInfoVO::getUserId, PushToTeachInfoVO::getDeviceNumber, (device, other) -> device));
                        }
                        Map<String, String> androidMap = new HashMap<>();
                        if (Objects.nonNull(doctorAndroid) && !doctorAndroid.isEmpty()) {
                            androidMap = doctorAndroid.stream().collect(Collectors.toMap(PushToTeachInfoVO::getUserId, PushToTeachInfoVO::getDeviceNumber, (device, other) -> device));
                        }

                        // 开始推送消息
                        UmListCastReqVO umListCastReqVO = new UmListCastReqVO();
                        umListCastReqVO.setAndroidDeviceNum(androidMap);
                        umListCastReqVO.setIosDeviceNum(iosMap);
                        Map<String, String> extra = new HashMap<>();
                        extra.put("businessCode", "ycjx");//目前固定写死
                        umListCastReqVO.setExtra(extra);
                        umListCastReqVO.setBusiCode(ENROLL_BUSICODE);

                        // 拼接消息内容
                        String ticket = "开课提醒";
                        String title = "开课提醒";
                        // Wording for doctors enrolled in the course.
                        String body = "你报名的" + courseName + "将于一小时后开课,记得按时去上课哦";
                        umListCastReqVO.setTicker(ticket);
                        umListCastReqVO.setTitle(title);
                        umListCastReqVO.setText(body);
                        umListCastReqVO.setClientCode(appCode);
                        log.info("需要UM推送信息:" + JSONObject.toJSONString(umListCastReqVO));
                        String sendUrl = remoteCallAddressConfig.getPushMessageAddress() + COURSE_MANAGEMENT_URL;
                        log.info("UM推送URL:" + sendUrl);
                        pushReturn(sendUrl, umListCastReqVO);
                    }
                } catch (Exception e) {
                    log.error("推送失败", e);
                }
            }
        });
    }

    /**
     * 开课提醒_推送GoEasy
     * */
    public void openCourseRemindSendGoeasy(List<Long> doctorIdList,String courseName, String processReason) {
        // Unlike the U-M senders, this sends one broadcast for all users instead of one request
        // per app.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    List<PushToTeachInfoVO> list = getPushToTeachInfo(doctorIdList);
                    log.info("Goeasy需要推送的医生数据={}", list);
                    //全部goeasy推送过去
                    List<String> userIdArrays = list.stream().map(t -> t.getUserId()).distinct().collect(Collectors.toList());
                    // Duplicate user ids are removed first, so the ids "a", "b", "a" become "a,b".
                    // A null id is joined as the text "null".
                    String userIds = String.join(",", userIdArrays);

                    String body = "你报名的" + courseName + "将于一小时后开课,记得按时去上课哦";

                    GoeasyPushVO goeasyPushVO = new GoeasyPushVO();
                    goeasyPushVO.setBody(body);
                    goeasyPushVO.setBusiCode(ENROLL_BUSICODE);
                    goeasyPushVO.setUserId(userIds);

                    log.info("Goeasy需要推送信息:" + JSONObject.toJSONString(goeasyPushVO));
                    // Broadcast path, distinct from the per-user path used for course removal.
                    String sendUrl = remoteCallAddressConfig.getPushMessageAddress() + OPEN_COURSE_REMIND_URL;
                    log.info("Goeasy推送URL:" + sendUrl);
                    pushReturn(sendUrl, goeasyPushVO);
                } catch (Exception e) {
                    log.error("推送失败", e);
                }
            }
        });
    }

    /**
     * 课程下架_推送GoEasy
     */
    public void courseShelvesRemindSendGoeasy(List<Long> doctorIdList,  String courseName, Boolean pushCopywriting) {
        // Runs on the injected executor rather than the fixed pool. The task still catches every
        // exception, so the caller sees nothing.
        pushNoticeThreadPool.execute(() -> {
            try {

                List<PushToTeachInfoVO> list = getPushToTeachInfo(doctorIdList);
                log.info("Goeasy需要推送的医生数据={}", list);
                //逐个用户goeasy推送
                List<String> userIdArrays = list.stream().map(PushToTeachInfoVO::getUserId).distinct().collect(Collectors.toList());
                // Logged after removing duplicates, so the count here is the number of requests
                // that can be sent.
                log.info("==========userIdArrays:" + userIdArrays);

                String body = "非常抱歉，您报名的" + courseName + "课程已下架，将无法继续观看，您可以点击查看下架原因以及报名其他课程，感谢您的理解";
                // FALSE picks the wording for the doctor who created the course. TRUE, the default
                // text, is for enrolled doctors. A null flag throws here, and the catch below logs
                // it.
                if(pushCopywriting.equals(Boolean.FALSE)){
                    body = "非常抱歉,您开设的《"+courseName+"》课程已下架,请通过医生电脑端查看下架原因";
                }
                // The lambda below can only capture an effectively final variable, and body may
                // have been reassigned above.
                String finalBody = body;
                // Sends one request per user, one after another on this thread. Each pushReturn
                // failure is caught inside it, so the remaining users are still sent to.
                userIdArrays.forEach(userId->{
                    GoeasyPushVO goeasyPushVO = new GoeasyPushVO();
                    goeasyPushVO.setBody(finalBody);
                    goeasyPushVO.setBusiCode(ENROLL_BUSICODE);
                    // A null or empty id is skipped. return only ends this lambda call, and the VO
                    // built above is discarded.
                    if(StringUtils.isEmpty(userId)){
                        return;
                    }
                    log.info("userIds:" + userId);
                    goeasyPushVO.setUserId(userId);


                    log.info("Goeasy需要推送信息:" + JSONObject.toJSONString(goeasyPushVO));
                    String sendUrl = remoteCallAddressConfig.getPushMessageAddress() + DOCTOR_PUSH_SIDE_URL;
                    log.info("Goeasy推送URL:" + sendUrl);
                    pushReturn(sendUrl, goeasyPushVO);
                });

            } catch (Exception e) {
                log.error("推送失败", e);
            }
        });

    }

    /**
     * 课程即将开始, 向主播医生的APP发送U-M消息推送
     */
    public void courseStartRemind(Long doctorId, String courseName){
        // Synchronous: a failure in the doctor lookup propagates to the caller, while a failure in
        // the final post is only logged.
        log.info("通知主播医生让提前1小时准备开课:医生doctorId:{},课程名称:{}", doctorId ,courseName);
        List<Long> doctorIdList = new ArrayList<>();
        doctorIdList.add(doctorId);
        List<PushToTeachInfoVO> pushToTeachInfo = getPushToTeachInfo(doctorIdList);
        if (CollectionUtils.isEmpty(pushToTeachInfo)){
            log.info("=======未查询到医生登录信息==========");
            return;
        }
        // Only the first record returned is used. Any other logins of the same doctor receive
        // nothing.
        PushToTeachInfoVO pushToTeachInfoVO = pushToTeachInfo.get(0);
        String loginBussinessCode = pushToTeachInfoVO.getLoginBussinessCode();
        Map<String,String> iosMap = new HashMap<>();
        Map<String,String> androidMap = new HashMap<>();
        // A single record fills at most one of the two maps. Any other platform code, or none,
        // ends the method without a push.
        if (StringUtils.isNotEmpty(loginBussinessCode) && URLConstant.DOCTOR_LOGIN_BUSSINESS_CODE_IOS.equals(loginBussinessCode)){
            iosMap.put(pushToTeachInfoVO.getUserId(), pushToTeachInfoVO.getDeviceNumber());
        }else if (StringUtils.isNotEmpty(loginBussinessCode) && URLConstant.DOCTOR_LOGIN_BUSSINESS_CODE_ANDROID.equals(loginBussinessCode)){
            androidMap.put(pushToTeachInfoVO.getUserId(),pushToTeachInfoVO.getDeviceNumber());
        }else {
            log.info("======医生APP的登录业务编码不存在=======");
            return;
        }
        // 开始推送消息
        UmListCastReqVO umListCastReqVO = new UmListCastReqVO();
        umListCastReqVO.setAndroidDeviceNum(androidMap);
        umListCastReqVO.setIosDeviceNum(iosMap);
        Map<String, String> extra = new HashMap<>();
        extra.put("businessCode", "ycjx");//目前固定写死
        umListCastReqVO.setExtra(extra);
        umListCastReqVO.setBusiCode(ENROLL_BUSICODE);

        // 拼接消息内容
        String ticket = "开课提醒";
        String title = "开课提醒";
        String body = "您开设的《"+courseName+"》课程将于1小时后直播，请准时前往电脑端直播间为学院进行授课";
        umListCastReqVO.setTicker(ticket);
        umListCastReqVO.setTitle(title);
        umListCastReqVO.setText(body);
        // The client code comes from the record itself, because no grouping happens here.
        umListCastReqVO.setClientCode(pushToTeachInfoVO.getClientCode());
        log.info("需要UM推送信息:" + JSONObject.toJSONString(umListCastReqVO));
        // Uses the same U-M list-cast endpoint as the batch senders, with a request that holds a
        // single device.
        String sendUrl = remoteCallAddressConfig.getPushMessageAddress() + COURSE_MANAGEMENT_URL;
        log.info("UM推送URL:" + sendUrl);
        pushReturn(sendUrl, umListCastReqVO);

    }

    /**
     * 根据医生id查询需要的数据信息
     */
    public List<PushToTeachInfoVO> getPushToTeachInfo(List<Long> doctorIdList){
        // The ids are sent as a JSON array of strings, so 12 and 34 become ["12","34"].
        List<String> doctorIdListStr = doctorIdList.stream().map(String::valueOf).collect(Collectors.toList());
        // No slash is added here, whereas the push paths begin with one. The doctor address is
        // therefore expected to end with a slash.
        String doctorUrl = remoteCallAddressConfig.getDoctorInfoAddress()+"doctordetailinfo/pushtoteachinfo";
        log.info("医生服务URL:" + doctorUrl);
        RestTemplate restTemplate = new RestTemplate();//TODO 需要注入进来
        log.info("查看restTemplate的值={}", restTemplate);

        BaseResponse baseResponse = new BaseResponse();
        // Connection or HTTP errors are thrown to the caller. The async senders catch them in
        // their tasks, and courseStartRemind does not.
        String baseResponseStr = restTemplate.postForObject(doctorUrl, doctorIdListStr, String.class);
        baseResponse = JSONObject.parseObject(baseResponseStr, BaseResponse.class);
        log.info("=====返回后的字符串是:" + baseResponse.toString());
        List<PushToTeachInfoVO> list = new ArrayList<>();
        // Any code other than success yields an empty list, and the body's data is then ignored.
        if (baseResponse.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())) {
            List data = (List) baseResponse.getData();
            for (Object datum : data) {
                PushToTeachInfoVO pushToTeachInfoVO = new PushToTeachInfoVO();
                // Unchecked cast. If a field arrives as a non-string value, such as a numeric
                // doctorId, assigning it to a String variable below throws ClassCastException.
                Map<String, String> map = (Map<String, String>) datum;
                String doctorId = map.get("doctorId");
                String userId = map.get("userId");
                pushToTeachInfoVO.setDoctorId(doctorId);
                pushToTeachInfoVO.setUserId(userId);
                // The reply field appCode becomes clientCode, which the U-M senders group by and
                // send as the target app.
                pushToTeachInfoVO.setClientCode(map.get("appCode"));
                pushToTeachInfoVO.setDeviceNumber(map.get("deviceNumber"));
                pushToTeachInfoVO.setLoginBussinessCode(map.get("loginBussinessCode"));
                list.add(pushToTeachInfoVO);
            }
        }
        log.info(list.size()+"");
        return list;
    }

    /**
     *  推送发送方法
     * */
    public void pushReturn(String sendUrl,Object obj){
        // Every posting error, including non-2xx replies, is caught here and logged by message
        // only. Callers are never told the outcome.
        BaseResponse sendBaseResponse = new BaseResponse();
        try {
            RestTemplate restTemplate = new RestTemplate();//TODO 需要注入进来
            log.info("查看restTemplate的值={}", restTemplate);

            String baseResponseStr = restTemplate.postForObject(sendUrl,obj, String.class);

            sendBaseResponse = JSONObject.parseObject(baseResponseStr, BaseResponse.class);
            log.info("=====返回后的字符串是:" + sendBaseResponse.toString());
            // A non-success code falls through silently. Only the raw response logged above
            // records it.
            if (sendBaseResponse.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())) {
                log.info("推送成功!");
            }
        } catch (Exception e) {
            log.error("推送失败:" + e.getMessage());
        }
    }
}
