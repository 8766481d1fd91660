/*
 * Builds IM requests for a course's live chat room and sends them through the imsys Feign clients.
 * createGroup turns the course request and a list of users into a group-creation request for an
 * AVChatRoom that anyone may join. It returns the created group data, or null when the IM service
 * reports failure. getImAccount looks up a user's IM login by user ID and app code and hands back
 * the raw response. The public constants are shared, and DestroyRoom reuses APPCODE.
 */
package com.tormeria.lecture.server.consultation;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.dto.CreateRoomReqDTO;
import com.tormeria.lecture.common.vo.ImGroupUser;
import com.tormeria.lecture.server.client.ImClientClient;
import com.tormeria.lecture.server.client.ImGroupClient;
import com.tormeria.lecture.common.vo.imvo.IMCreatGroupMemVO;
import com.tormeria.lecture.common.vo.imvo.IMCreatGroupReqVO;
import com.lordeza.im.pojo.vo.IMCreateGroupRspVO;
import com.lordeza.im.pojo.vo.IMQueryUserLoginReqVO;
import com.lordeza.im.pojo.vo.IMQueryUserLoginRspVO;
import com.tormeria.lecture.common.vo.imvo.ImGroup;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CreateRoom {

    private static final Logger log = LoggerFactory.getLogger(CreateRoom.class);
    /**
     * BUSI_CODE is sent as the business code and also prefixes the group name.
     */
    public static final String BUSI_CODE = "ycjx";
    public static final String APPCODE = "EHOS_DOCTOR";
    public static final String GROUP_TYPE = "AVChatRoom";
    public static final String APPLY_JOIN_OPTION = "FreeAccess";
    @Autowired
    private ImGroupClient imGroupClient;

    @Autowired
    private ImClientClient imClientClient;

    /**
     * 创建群
     *
     * @param createRoomReqDTO 创建群房间入参
     * @param groupUsers 群成员
     * @return IMCreateGroupRspVO 群属性创建信息，失败时为null
     */
    public IMCreateGroupRspVO createGroup(CreateRoomReqDTO createRoomReqDTO, List<ImGroupUser> groupUsers) {

        IMCreatGroupReqVO imCreatGroupReqVO = new IMCreatGroupReqVO();
        //IM请求群组接口参数
        List<IMCreatGroupMemVO> groupMembers = getGroupMembers(groupUsers);
        //业务编码
        imCreatGroupReqVO.setBusiCode(BUSI_CODE);
        //创建人账号
        imCreatGroupReqVO.setCreateUser(createRoomReqDTO.getDoctorUserId());
        //课程uuid
        imCreatGroupReqVO.setTreatmentId(createRoomReqDTO.getCourseUuid());
        // The group name is BUSI_CODE joined to the doctor ID, so doctor D100 gives ycjxD100. Two
        // courses by the same doctor get the same name, and the course uuid, sent as treatmentId,
        // is what tells them apart.
        ImGroup imGroup = new ImGroup();
        imGroup.setAppCode(APPCODE);
        // AVChatRoom AVChatRoom 指定创建直播群为直播群（互动直播聊天室），一个 App 中的用户可以同时属于多个 AVChatRoom；
        imGroup.setGroupType(GROUP_TYPE);
        //FreeAccess 指定无需验证，任何人可以随意加群
        imGroup.setApplyJoinOption(APPLY_JOIN_OPTION);
        //群名称
        imGroup.setGroupName(BUSI_CODE + createRoomReqDTO.getDoctorId());
        //群成员
        imCreatGroupReqVO.setMembers(groupMembers);
        //群模型
        imCreatGroupReqVO.setImGroup(imGroup);
        log.info("创建房间时的传的json串是:{}", JSONObject.toJSONString(imCreatGroupReqVO));
        BaseResponse<IMCreateGroupRspVO> baseResponse =
                imGroupClient.creatGroup(imCreatGroupReqVO);
        log.info("=====返回后的字符串是:{}", baseResponse);
        // Null is the only failure signal the caller gets; the error details appear only in the
        // log line above.
        return baseResponse.isSuccess() ? baseResponse.getData() : null;
    }

    //获取群员信息
    private List<IMCreatGroupMemVO> getGroupMembers(List<ImGroupUser> groupMember) {
        // The list is presized to the input size. An empty input yields an empty member list, and
        // a null input throws NullPointerException here.
        List<IMCreatGroupMemVO> groupMemList = new ArrayList<>(groupMember.size());
        groupMember.forEach(member -> {
            IMCreatGroupMemVO memVO = new IMCreatGroupMemVO();
            // userName maps to perName and portrait maps to headLogo. Each member keeps its own
            // appCode rather than the group's APPCODE.
            memVO.setUserId(member.getUserId());
            memVO.setPerName(member.getUserName());
            memVO.setHeadLogo(member.getPortrait());
            memVO.setAppCode(member.getAppCode());
            groupMemList.add(memVO);
        });
        return groupMemList;
    }

    /**
     * @Title getImAccount
     * @Description 根据用户ID获取IM账号
     */
    public BaseResponse<IMQueryUserLoginRspVO> getImAccount(String userId, String appCode) {
        IMQueryUserLoginReqVO loginReqVO = new IMQueryUserLoginReqVO();
        //用户appCode
        loginReqVO.setAppCode(appCode);
        //用户ID
        loginReqVO.setUserId(userId);
        log.info("生成模拟IM账号参数为：{} ", loginReqVO);
        // Unlike createGroup, this returns the BaseResponse unchanged, so the caller must check
        // success itself.
        return imClientClient.queryUserLogin(loginReqVO);
    }
}
