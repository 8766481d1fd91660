/*
 * Asks the IM service to dissolve a course's group, identified by group ID and room number. The
 * request carries the same app code that CreateRoom uses when it creates groups.
 */
package com.tormeria.lecture.server.consultation;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.server.client.ImGroupClient;
import com.lordeza.im.pojo.IMGroupDestroyVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DestroyRoom {

    private static final Logger log = LoggerFactory.getLogger(DestroyRoom.class);
    @Autowired
    private ImGroupClient imGroupClient;

    /**
     * 腾讯IM解散群组
     *
     * @param groupId 群组ID
     * @param roomNum 房间号
     */
    public void tencentDestroyGroupMsg(String groupId, String roomNum) {
        IMGroupDestroyVO imGroupDestroyVO = new IMGroupDestroyVO();
        imGroupDestroyVO.setGroupId(groupId);
        imGroupDestroyVO.setRoomNum(roomNum);
        imGroupDestroyVO.setAppCode(CreateRoom.APPCODE);
        log.info("腾讯IM解散群组请求参数imGroupDestroyVO：{}", imGroupDestroyVO);
        // The response is only logged and the method returns nothing, so a failed dissolution is
        // not reported to the caller.
        BaseResponse<Boolean> baseResponse = imGroupClient.destroyGroup(imGroupDestroyVO);
        log.info("腾讯IM解散群组返参 baseResponse:{}", baseResponse);
    }

}
