package com.tormeria.stub.remote;

import com.lordeza.im.IMClientApi;
import com.lordeza.im.IMGroupApi;
import com.lordeza.im.IMPushMsgApi;
import com.lordeza.im.pojo.IMGroupDestroyVO;
import com.lordeza.im.pojo.vo.IMCreateGroupRspVO;
import com.lordeza.im.pojo.vo.IMQueryUserLoginReqVO;
import com.lordeza.im.pojo.vo.IMQueryUserLoginRspVO;
import com.lordeza.im.pojo.vo.PushGroupMsgDataVO;
import com.lordeza.im.pojo.vo.PushGroupMsgReqVO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.vo.imvo.IMCreatGroupReqVO;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for imsys: IM groups (created with a new group id and room number, destroyed on
 * request), IM login accounts and group messages, all kept in memory.
 */
@RestController
public class ImController implements IMGroupApi, IMClientApi, IMPushMsgApi {

    private static final Logger log = LoggerFactory.getLogger(ImController.class);

    private final Seed seed;
    private final AtomicInteger groupSeq = new AtomicInteger();
    private final Map<String, Group> groups = new ConcurrentHashMap<>();
    private final Map<String, IMQueryUserLoginRspVO> accounts = new ConcurrentHashMap<>();

    public ImController(Seed seed) {
        this.seed = seed;
    }

    @Override
    public BaseResponse<IMCreateGroupRspVO> creatGroup(IMCreatGroupReqVO reqVO) {
        int seq = groupSeq.incrementAndGet();
        Group group = new Group(reqVO.getBusiCode() + "_" + seq, 100000 + seq, reqVO);
        groups.put(group.groupId, group);
        log.info("IM group {} room {} created for {} {} with {} members", group.groupId, group.roomNum,
                reqVO.getBusiCode(), reqVO.getTreatmentId(), reqVO.getMembers() == null ? 0 : reqVO.getMembers().size());
        IMCreateGroupRspVO rspVO = new IMCreateGroupRspVO();
        rspVO.setGroupId(group.groupId);
        rspVO.setRoomNum(group.roomNum);
        return BaseResponse.success(rspVO);
    }

    @Override
    public BaseResponse<Boolean> destroyGroup(IMGroupDestroyVO destroyVO) {
        Group group = groups.get(String.valueOf(destroyVO.getGroupId()));
        if (group == null || !String.valueOf(group.roomNum).equals(destroyVO.getRoomNum())) {
            log.info("IM group {} room {} not found", destroyVO.getGroupId(), destroyVO.getRoomNum());
            return BaseResponse.error("群组不存在");
        }
        groups.remove(group.groupId);
        log.info("IM group {} room {} destroyed after {} messages", group.groupId, group.roomNum, group.messages.size());
        return BaseResponse.success(Boolean.TRUE);
    }

    /** The account of a seed user for an app, made on its first request. */
    @Override
    public BaseResponse<IMQueryUserLoginRspVO> queryUserLogin(IMQueryUserLoginReqVO reqVO) {
        if (!seed.user(reqVO.getUserId()).isPresent()) {
            return BaseResponse.error("用户不存在");
        }
        String sdkAccount = reqVO.getUserId() + "*" + reqVO.getAppCode();
        return BaseResponse.success(accounts.computeIfAbsent(sdkAccount, key -> {
            IMQueryUserLoginRspVO rspVO = new IMQueryUserLoginRspVO();
            rspVO.setSdkAccount(key);
            log.info("IM account {} made", key);
            return rspVO;
        }));
    }

    /** Adds the messages to the live group of the business code and treatment id; answers its group id. */
    @Override
    public BaseResponse<String> pushGroupMsg(PushGroupMsgReqVO reqVO) {
        Group group = groups.values().stream()
                .filter(g -> Objects.equals(g.request.getTreatmentId(), reqVO.getTreatmentId()) && Objects.equals(g.request.getBusiCode(), reqVO.getBusiCode()))
                .findFirst().orElse(null);
        if (group == null) {
            log.info("no IM group for {} {}", reqVO.getBusiCode(), reqVO.getTreatmentId());
            return BaseResponse.error("群组不存在");
        }
        for (PushGroupMsgDataVO msg : reqVO.getMsgData()) {
            group.messages.add(msg);
            log.info("IM group {} message from {}: {} {}", group.groupId, msg.getFromAccount(), msg.getActionType(), msg.getMessage());
        }
        return BaseResponse.success(group.groupId);
    }

    private static class Group {
        private final String groupId;
        private final int roomNum;
        private final IMCreatGroupReqVO request;
        private final List<PushGroupMsgDataVO> messages = new CopyOnWriteArrayList<>();

        Group(String groupId, int roomNum, IMCreatGroupReqVO request) {
            this.groupId = groupId;
            this.roomNum = roomNum;
            this.request = request;
        }
    }
}
