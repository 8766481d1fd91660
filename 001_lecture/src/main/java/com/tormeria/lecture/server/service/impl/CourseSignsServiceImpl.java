/*
 * Records lecture sign-ins and live-attendance statistics, using Redis as a buffer in front of the
 * database mappers. signatureCourse stores each doctor's sign-in times as JSON in a Redis hash
 * keyed by course id, checkCourseSigns reads that hash, and batchSaveSignsTime copies the whole
 * hash into the database and deletes it. openSings appends open or closed marker rows and pushes a
 * group IM message through pushMsg and pushGroupMsg. getSingsStatus and signatureHTWeb read the
 * latest marker row to decide what a client sees or may do. batchHTSaveSignsTime turns
 * per-subscriber Redis sets of timestamps into attendance records.
 */
package com.tormeria.lecture.server.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.vo.CheckCourseSignsReqVO;
import com.tormeria.lecture.common.vo.GetSingsStatusVO;
import com.tormeria.lecture.common.vo.ImChatMsg;
import com.tormeria.lecture.common.vo.Message;
import com.tormeria.lecture.common.vo.OpenSingsVO;
import com.tormeria.lecture.common.vo.SignatureHTWebVO;
import com.tormeria.lecture.common.vo.Text;
import com.tormeria.lecture.common.vo.UpdateCourseSignsReqVO;
import com.tormeria.lecture.server.client.IMPushMsgApiClient;
import com.tormeria.lecture.server.config.RedisConfiguration;
import com.tormeria.lecture.server.dao.CourseInfoMapper;
import com.tormeria.lecture.server.dao.CourseLiveRecordMapper;
import com.tormeria.lecture.server.dao.CourseOrderMapper;
import com.tormeria.lecture.server.dao.CourseSignsMapper;
import com.tormeria.lecture.server.model.CourseInfoEntity;
import com.tormeria.lecture.server.model.CourseLiveRecordEntity;
import com.tormeria.lecture.server.model.CourseSignsEntity;
import com.tormeria.lecture.server.service.CourseSignsService;
import com.tormeria.lecture.server.util.EndTimeUtil;
import com.lordeza.im.pojo.vo.AccountVO;
import com.lordeza.im.pojo.vo.PushGroupMsgDataVO;
import com.lordeza.im.pojo.vo.PushGroupMsgReqVO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import redis.clients.jedis.JedisCluster;

/**
 * @Description 课程签到实现类
 */
@Service
@Transactional
@SuppressWarnings("ALL")
public class CourseSignsServiceImpl implements CourseSignsService {

    private static final Logger log = LoggerFactory.getLogger(CourseSignsServiceImpl.class);

    /**
     * Same logger category as log; only batchHTSaveSignsTime writes through this one.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(CourseSignsServiceImpl.class);

    /**
     * Seconds assumed between stored attendance timestamps; batchHTSaveSignsTime also uses it
     * alone as the cutoff for deciding whether the last timestamp is still recent.
     */
    public final static int INTERVAL_TIME = 10;

    /**
     * Tolerance added to INTERVAL_TIME, so 12 seconds is the threshold both for counting a gap as
     * leaving and for snapping the entry time to the course opening time.
     */
    public final static int DELAY_TIME = 2;

    /**
     * Text sent as the IM message body when openSings closes sign-in; OPEN is sent when it opens.
     */
    public final static String CLOSE = "close";

    public final static String OPEN = "open";

    /**
     * Suffix that separates the web client's timestamp set from the app client's set for the same
     * course and subscriber.
     */
    public final static String WEB = "web";

    @Autowired
    private CourseSignsMapper courseSignsMapper;

    @Autowired
    private CourseOrderMapper courseOrderMapper;

    @Autowired
    private CourseLiveRecordMapper courseLiveRecordMapper;

    @Autowired
    private IMPushMsgApiClient imPushMsgApiClient;

    @Autowired
    private CourseInfoMapper courseInfoMapper;

    @Override
    public void updateCourseSigns(UpdateCourseSignsReqVO courseSignsReqVO) {
        // The entity is built only from the request's same-named properties, so the row updated is
        // whichever key the request carries.
        CourseSignsEntity courseSignsEntity = new CourseSignsEntity();
        BeanUtils.copyProperties(courseSignsReqVO,courseSignsEntity);
        courseSignsMapper.updateByPrimaryKeySelective(courseSignsEntity);
    }

    @Override
    public BaseResponse signatureCourse(UpdateCourseSignsReqVO courseSignsReqVO) {
        JedisCluster jedisCluster = RedisConfiguration.getJedisCluster();
        // One Redis hash per course, one field per doctor, each value the doctor's entity
        // serialized as JSON.
        String redisKey = String.valueOf(courseSignsReqVO.getCourseId());
        String field = String.valueOf(courseSignsReqVO.getDoctorId());
        String jsonString = null;
        boolean flag = jedisCluster.hexists(redisKey,field);
        CourseSignsEntity courseSignsEntity = null;
        Date signsTime = courseSignsReqVO.getSignsTime();
        //查找用户之前是否签到过
        if (flag){
            // Reusing the stored entity keeps the times set by earlier phases when a later phase
            // is recorded.
            String jsonObject = jedisCluster.hget(redisKey, field);
            courseSignsEntity = JSONObject.parseObject(jsonObject, CourseSignsEntity.class);
        }else {
            // These fields are checked only on a doctor's first sign-in for the course; later
            // phases rely on the stored copy.
            if (courseSignsReqVO.getCourseId() == null
                    || courseSignsReqVO.getCreditNumber() == null
                    || courseSignsReqVO.getDoctorId() == null){
                return BaseResponse.error("签到失败!");
            }
            courseSignsEntity = new CourseSignsEntity();
            BeanUtils.copyProperties(courseSignsReqVO,courseSignsEntity);
        }
        // Phase 1 sets the start time, 2 the middle time, any other value the end time; e.g. a
        // doctor with a stored start time who sends phase 3 keeps the start time and gains an end
        // time.
        switch (courseSignsReqVO.getSugnsStates()){
            case 1 : courseSignsEntity.setStartSigns(signsTime);break;
            case 2 : courseSignsEntity.setMiddleSigns(signsTime);break;
            default:courseSignsEntity.setEndSigns(signsTime);
        }
        jsonString = JSONObject.toJSONString(courseSignsEntity);
        // The whole JSON value is overwritten, so the hash always holds the merged result of all
        // phases so far.
        jedisCluster.hset(redisKey,field,jsonString);
        return BaseResponse.success();
    }


    /**
     * With Spring async support enabled, this runs on another thread and the caller returns before
     * the rows are written.
     */
    @Override
    @Async
    public void batchSaveSignsTime(Long courseId) {
        JedisCluster jedisCluster = RedisConfiguration.getJedisCluster();
        //取出所有的存储数据
        Map<String, String> map = jedisCluster.hgetAll(courseId.toString());
        //json转为实体类
        List<CourseSignsEntity> signsEntities = map.values().stream()
                .filter(Objects::nonNull)
                .map(item -> JSONObject.parseObject(item, CourseSignsEntity.class))
                .collect(Collectors.toList());
        // Entries are inserted in chunks of 100; with 250 entries the slices are 0–100, 100–200,
        // then toIndex becomes 50 for 200–250.
        int listSize = signsEntities.size();
        int toIndex = 100;
        for (int i = 0; i < signsEntities.size(); i += 100) {
            if (i + 100 > listSize) { //作用为toIndex最后没有100条数据则剩余几条newList中就装几条
                toIndex = listSize - i;
            }
            List newList = signsEntities.subList(i, i + toIndex);
            courseSignsMapper.insertList(newList);
        }
        // The hash is deleted even when it was empty, so later signatureCourse calls for this
        // course start a fresh hash.
        jedisCluster.del(courseId.toString());
    }


    /**
     * Converts seconds to hours and minutes, dropping leftover seconds; 3725 gives hour 1 and
     * minute (3725−3600)/60 = 2, so "1小时2分钟", while 50 gives "0分钟".
     */
    public String getDuration(long durationTime){
        long hour = durationTime / 3600;
        long minute = (durationTime - hour * 3600) / 60;
        if (hour > 0){
            return String.valueOf(hour) + "小时" + String.valueOf(minute) + "分钟";
        }
        return String.valueOf(minute) + "分钟";

    }

    /**
     * Always answers with a success response whose data is "FAIL" or "SUCCESS"; a doctor missing
     * from the course hash gets "FAIL" without reading any times.
     */
    @Override
    public BaseResponse checkCourseSigns(CheckCourseSignsReqVO courseSignsReqVO) {
        JedisCluster jedisCluster = RedisConfiguration.getJedisCluster();
        String judge = "FAIL";
        String redisKey = courseSignsReqVO.getCourseId().toString();
        String field = courseSignsReqVO.getDoctorId().toString() ;
        boolean flag = jedisCluster.hexists(redisKey,field);
        log.info("验证用户有没有签到过,结果为={}",flag);
        if (!flag){
            return BaseResponse.success(judge);
        }
        String jsonObject = jedisCluster.hget(redisKey, field);
        log.info("获取用户之前签到信息,签到信息为={}",jsonObject);
        CourseSignsEntity courseSignsEntity = JSONObject.parseObject(jsonObject, CourseSignsEntity.class);
        Date signsTime = null;
        // Uses the same phase mapping as signatureCourse: 1 start, 2 middle, anything else end.
        switch (courseSignsReqVO.getSugnsStates()){
            case 1 : signsTime =  courseSignsEntity.getStartSigns();break;
            case 2 : signsTime = courseSignsEntity.getMiddleSigns();break;
            default: signsTime = courseSignsEntity.getEndSigns();
        }
        log.info("是否已有签到时间={},第{}次签到",signsTime,courseSignsReqVO.getSugnsStates());
        if (signsTime != null){
            judge = "SUCCESS";
        }
        return BaseResponse.success(judge);
    }

    @Override
    public BaseResponse openSings(OpenSingsVO openSingsVO) {
        // Loaded first because pushMsg needs the course's doctor id and course uuid for every
        // branch.
        CourseInfoEntity courseInfoEntity = courseInfoMapper.selectByPrimaryKey(openSingsVO.getCourseId());
        // Each call appends a new marker row instead of updating one, so the latest row is always
        // the current sign-in state: 1 open, 2 closed.
        CourseSignsEntity entity = courseSignsMapper.selectLastSings(openSingsVO.getCourseId());
        // With no marker row yet, sign-in is opened; the marker stores the lecturer id as its
        // doctor id too.
        if (ObjectUtil.isNull(entity)){
            CourseSignsEntity courseSignsEntity = new CourseSignsEntity();
            courseSignsEntity.setLecturerId(openSingsVO.getLecturerId());
            courseSignsEntity.setSigninStatus(1);
            courseSignsEntity.setCourseId(openSingsVO.getCourseId());
            courseSignsEntity.setDoctorId(openSingsVO.getLecturerId());
            courseSignsMapper.insertSelective(courseSignsEntity);
            pushMsg(courseInfoEntity,OPEN);
            return BaseResponse.success();
        }
        // An open window is closed; any other status on the latest row reopens it, so repeated
        // calls toggle the state.
        if (entity.getSigninStatus() == 1){
            CourseSignsEntity courseSignsEntity = new CourseSignsEntity();
            courseSignsEntity.setLecturerId(openSingsVO.getLecturerId());
            courseSignsEntity.setSigninStatus(2);
            courseSignsEntity.setCourseId(openSingsVO.getCourseId());
            courseSignsEntity.setDoctorId(openSingsVO.getLecturerId());
            courseSignsMapper.insertSelective(courseSignsEntity);
            pushMsg(courseInfoEntity,CLOSE);
            return BaseResponse.success();
        }else {
            CourseSignsEntity courseSignsEntity = new CourseSignsEntity();
            courseSignsEntity.setLecturerId(openSingsVO.getLecturerId());
            courseSignsEntity.setSigninStatus(1);
            courseSignsEntity.setCourseId(openSingsVO.getCourseId());
            courseSignsEntity.setDoctorId(openSingsVO.getLecturerId());
            courseSignsMapper.insertSelective(courseSignsEntity);
            pushMsg(courseInfoEntity,OPEN);
            return BaseResponse.success();
        }
    }

    @Override
    public BaseResponse getSingsStatus(GetSingsStatusVO getSingsStatusVO) {
        //说明是讲座者请求
        if (ObjectUtil.isNull(getSingsStatusVO.getLecturerId())){
            // Returns the latest marker row as stored, which is null when sign-in was never opened
            // for the course.
            CourseSignsEntity courseSignsEntity = courseSignsMapper.selectLastSings(getSingsStatusVO.getCourseId());
            return BaseResponse.success(courseSignsEntity);
        }
        CourseInfoEntity courseInfoEntity = courseInfoMapper.selectByPrimaryKey(getSingsStatusVO.getCourseId());
        Date openingTime = courseInfoEntity.getOpeningTime();
        // Hutool's between returns the absolute difference, so this is the distance to the opening
        // time on either side; with opening at 10:00, a request at 9:57 gives 180 and one at 10:10
        // gives 600.
        long between = DateUtil.between(new Date(), openingTime, DateUnit.SECOND);
        //距开课时间5分钟以内
        if (between < 300){
            // Near opening time the status depends on whether this lecturer id already has a first
            // sign-in row: none reports open (1), an existing one reports closed (2).
            CourseSignsEntity entity = courseSignsMapper.selectFirstSings(getSingsStatusVO.getCourseId(), getSingsStatusVO.getLecturerId());
            if (ObjectUtil.isNull(entity)){
                CourseSignsEntity cse = new CourseSignsEntity();
                cse.setSigninStatus(1);
                return BaseResponse.success(cse);
            }
            CourseSignsEntity cse = new CourseSignsEntity();
            cse.setSigninStatus(2);
            return BaseResponse.success(cse);
        }
        //上课后走
        CourseSignsEntity courseSignsEntity = courseSignsMapper.selectLastSings(getSingsStatusVO.getCourseId());
        // Outside that window the latest marker decides; no marker reads as closed, and a status
        // other than 1 or 2 yields a success response without data.
        if (ObjectUtil.isNull(courseSignsEntity)){
            CourseSignsEntity cse = new CourseSignsEntity();
            cse.setSigninStatus(2);
            return BaseResponse.success(cse);
        }
        if (1 == courseSignsEntity.getSigninStatus()){
            CourseSignsEntity cse = new CourseSignsEntity();
            cse.setSigninStatus(1);
            return BaseResponse.success(cse);
        }
        if (2 == courseSignsEntity.getSigninStatus()){
            CourseSignsEntity cse = new CourseSignsEntity();
            cse.setSigninStatus(2);
            return BaseResponse.success(cse);
        }
        return BaseResponse.success();
    }

    @Override
    public void batchHTSaveSignsTime(Long courseId, CourseInfoEntity courseInfoEntity) {
        JedisCluster jedisCluster = RedisConfiguration.getJedisCluster();
        // Duplicate subscriber ids are collapsed by the set below so each subscriber gets one
        // record.
        List<Long> subscriberIds = courseOrderMapper.selectSubSubscriberArray(courseId);
        LOGGER.info("subscriberIds: {}", subscriberIds.size());
        if (CollectionUtil.isEmpty(subscriberIds)){
            return ;
        }
        Set<Long> set = new HashSet<>(subscriberIds);
        for (Long subscriberId: set) {
            LOGGER.info("subscriberId: {}", subscriberId);
            CourseLiveRecordEntity courseLiveRecordEntity = new CourseLiveRecordEntity();
            int outCount = 0;
            String appKey = courseId.toString() + "-" + subscriberId.toString();
            Set<String> appTimes = jedisCluster.smembers(appKey);
            LOGGER.info("appTimes: {}", appTimes.size());
            String webKey = courseId.toString() + "-" + subscriberId.toString() + "-" + WEB;
            Set<String> webTimes = jedisCluster.smembers(webKey);
            LOGGER.info("webTimes: {}", webTimes.size());
            List<String> list = null;
            // Only the larger of the app and web timestamp sets is used; on equal sizes the web
            // set wins.
            if (appTimes.size() > webTimes.size() ){
                list = new ArrayList<>(appTimes);
            }else {
                list = new ArrayList<>(webTimes);
            }
            LOGGER.info("list: {}", list);
            LOGGER.info("list.size: {}", list.size());
            if (CollectionUtil.isNotEmpty(list)){
                // Plain string order matches time order only while every timestamp has the same
                // fixed-width format.
                List<String> collect = list.stream().sorted(Comparator.comparing(String::toString)).collect(Collectors.toList());
                for (int i = 0; i < collect.size()-1; i++) {
                    Date date1 = DateUtil.parse(collect.get(i));
                    Date date2 = DateUtil.parse(collect.get(i+1));
                    long between = DateUtil.between(date1, date2, DateUnit.SECOND);
                    // Counts gaps longer than 12 seconds as departures; stamps 10:00:00, 10:00:10,
                    // 10:00:40 give gaps of 10 and 30, so outCount is 1.
                    if (between > INTERVAL_TIME+ DELAY_TIME){
                        outCount++;
                    }
                }
                //判断最后一条记录时间,没有超过10s,说明学员是清楚主动退出来的,有大于10s,需要过滤掉时间
                long between = DateUtil.between(new Date(), DateUtil.parse(collect.get(collect.size() - 1)), DateUnit.SECOND);
                // A last stamp more than 10 seconds away is taken as the exit time; otherwise the
                // subscriber is treated as still watching and the current time is used.
                if (between > INTERVAL_TIME){
                    courseLiveRecordEntity.setOutTime(collect.get(collect.size() - 1));
                }else {
                    String format = DateUtil.format(new Date(), EndTimeUtil.FORMAT_SECOND);
                    courseLiveRecordEntity.setOutTime(format);
                }
                //如果在开课关闭后的前12s,说明学员已经准备好,所以最早的时间为开课时间,
                long openBetween = DateUtil.between(courseInfoEntity.getOpeningTime(), DateUtil.parse(collect.get(0)), DateUnit.SECOND);
                //开课后12秒内
                if (openBetween < INTERVAL_TIME + DELAY_TIME){
                    String format = DateUtil.format(courseInfoEntity.getOpeningTime(), EndTimeUtil.FORMAT_SECOND);
                    courseLiveRecordEntity.setIntoTime(format);
                }else {//点击预约时间-小于开课时间,大于开课12s --算点击的时间
                    courseLiveRecordEntity.setIntoTime(collect.get(0));
                }
            }
            // With no stamps at all the record still gets written, with no entry or exit time,
            // outCount 0 and duration "0分钟".
            courseLiveRecordEntity.setCourseId(courseId);
            courseLiveRecordEntity.setDoctorId(subscriberId);
            courseLiveRecordEntity.setOutCount(String.valueOf(outCount));
            //计算总时长多少秒
            long durationTime = 10L * list.size();
            //转换为小时和分钟
            courseLiveRecordEntity.setDuration(getDuration(durationTime));
            // One more than the mapper's count; this value is the same for every subscriber of the
            // course.
            Long lecturerCount = courseSignsMapper.selectLecturerCount(courseId)+1;
            courseLiveRecordEntity.setLecturerCount(lecturerCount.toString());
            Long creditCount = courseSignsMapper.selectCreditCount(courseId,subscriberId);
            courseLiveRecordEntity.setCreditCount(creditCount.toString());
            LOGGER.info("courseLiveRecordEntity: {}", courseLiveRecordEntity.toString());
            courseLiveRecordMapper.insertRecordEntity(courseLiveRecordEntity);
            // Both sets are deleted after the record is inserted, so a second run for the course
            // produces records built from empty sets.
            jedisCluster.del(appKey);
            jedisCluster.del(webKey);
        }
    }

    @Override
    public BaseResponse signatureHT(UpdateCourseSignsReqVO courseSignsReqVO) {
        // Inserts a sign-in row straight from the request, with no check on timing, marker state
        // or duplicates.
        CourseSignsEntity courseSignsEntity = new CourseSignsEntity();
        BeanUtils.copyProperties(courseSignsReqVO,courseSignsEntity);
        courseSignsMapper.insertSelective(courseSignsEntity);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse signatureHTWeb(SignatureHTWebVO signatureHTWebVO) {
        CourseInfoEntity courseInfoEntity = courseInfoMapper.selectByPrimaryKey(signatureHTWebVO.getCourseId());
        long openTime = courseInfoEntity.getOpeningTime().getTime();
        long nowTime = new Date().getTime();
        // Sign-in is refused before the course's opening time.
        if (nowTime < openTime){
            return BaseResponse.error("签到失败！课程未开始！");
        }
        CourseSignsEntity entity = courseSignsMapper.selectLastSings(signatureHTWebVO.getCourseId());
        // With no marker row yet, a doctor may sign in once: only when selectCreditCount reports 0
        // existing rows for this doctor.
        if (ObjectUtil.isNull(entity)){
            Long creditCount = courseSignsMapper.selectCreditCount(signatureHTWebVO.getCourseId(), signatureHTWebVO.getDoctorId());
            if (0 == creditCount){
                CourseSignsEntity courseSignsEntity = new CourseSignsEntity();
                BeanUtils.copyProperties(signatureHTWebVO,courseSignsEntity);
                courseSignsMapper.insertSelective(courseSignsEntity);
                return BaseResponse.success("签到成功！");
            }
        }
        else if (1 == entity.getSigninStatus()){
            // Under an open marker, the duplicate check goes through selectCreditCountLast with
            // the latest marker's id, so the count is tied to that open window.
            Long creditCount = courseSignsMapper.selectCreditCountLast(signatureHTWebVO.getCourseId(),signatureHTWebVO.getDoctorId(),entity.getId());
            if (0 == creditCount){
                CourseSignsEntity courseSignsEntity = new CourseSignsEntity();
                BeanUtils.copyProperties(signatureHTWebVO,courseSignsEntity);
                courseSignsMapper.insertSelective(courseSignsEntity);
                return BaseResponse.success("签到成功！");
            }
        }
        // Reached when the latest marker is closed or the doctor's count was non-zero.
        return BaseResponse.error("签到失败！签到未开启或已经签过到！");
    }

    /**
     * 推送群消息
     * @param courseInfoEntity
     * @param data
     */
    public void pushMsg(CourseInfoEntity courseInfoEntity,String data) {

        // The sender is the course's doctor, under the EHOS_DOCTOR application code.
        AccountVO fromAccount = new AccountVO();
        fromAccount.setAppCode("EHOS_DOCTOR");
        fromAccount.setUserId(courseInfoEntity.getDoctorId().toString());
        List<Message> messages = new ArrayList<>();
        Text text = new Text();
        text.setText(data);
        // A system message (type 2) under business code YKT_SIGN, addressed by the course uuid,
        // with a fresh random id from IdUtil.simpleUUID for each push.
        Message message = new Message.MsgBuilder()
                .messageType(2) //系统
                .businessCode("YKT_SIGN")
                .admissionId(courseInfoEntity.getCourseUuid())
                .data(text)
                .applicationCode("EHOS_DOCTOR")
                .msgRandom(IdUtil.simpleUUID())
                .build();
        messages.add(message);
        ImChatMsg<Message> imChatMsg = new ImChatMsg();
        // The course uuid becomes the IM session, which pushGroupMsg passes on as the treatment
        // id.
        imChatMsg.setSessionId(courseInfoEntity.getCourseUuid());
        imChatMsg.setMsgType("system");
        imChatMsg.setType(1);
        imChatMsg.setModelList(messages);
        // The push result is discarded here, so openSings reports success whatever the IM service
        // answers.
        pushGroupMsg(imChatMsg,fromAccount);
    }

    /**
     * 发送群消息
     *
     * @param imChatMsg
     * @param fromAccount
     * @return
     */
    public BaseResponse pushGroupMsg(ImChatMsg<Message> imChatMsg, AccountVO fromAccount) {

        PushGroupMsgReqVO reqVO = new PushGroupMsgReqVO();
        reqVO.setBusiCode("ycjx");
        reqVO.setTreatmentId(imChatMsg.getSessionId());
        List<PushGroupMsgDataVO> msgData = new ArrayList<>();
        // Each message becomes one data entry: serialized to a JSON string, tagged with the chat's
        // msgType as its action type, and sent from the same account.
        imChatMsg.getModelList().forEach(msg -> {
            PushGroupMsgDataVO msgDataVO = new PushGroupMsgDataVO();
            msgDataVO.setActionType(imChatMsg.getMsgType());
            String content = JSON.toJSONString(msg);
            msgDataVO.setMessage(content);
            msgDataVO.setFromAccount(fromAccount);
            msgData.add(msgDataVO);
        });

        reqVO.setMsgData(msgData);
        log.info("发送群聊消息入参：{}", reqVO);
        // The IM client's response is logged and returned to the caller unchanged.
        BaseResponse baseResponse = imPushMsgApiClient.pushGroupMsg(reqVO);
        log.info("发送群聊消息出参：{}", baseResponse);
        return baseResponse;
    }
}
