package com.tormeria.stub.remote;

import com.tormeria.common.pojo.vo.GetUserInfoReqVO;
import com.tormeria.common.pojo.vo.UserInfoRespVO;
import com.tormeria.framework.response.BaseResponse;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the push service (U-M and GoEasy), the doctor-info service, the user centre and the
 * mini-program push, on the plain HTTP paths the lecture server posts to. Pushes are kept in
 * memory and logged.
 */
@RestController
public class PushController {

    private static final Logger log = LoggerFactory.getLogger(PushController.class);

    private final Seed seed;
    private final List<Map<String, Object>> pushes = new CopyOnWriteArrayList<>();

    public PushController(Seed seed) {
        this.seed = seed;
    }

    /** U-M cast to the listed devices; answers how many devices it reached. */
    @PostMapping("/push/umapi/push_cast_list")
    public BaseResponse<Integer> umCast(@RequestBody Map<String, Object> push) {
        keep("U-M", push);
        return BaseResponse.success(size(push.get("androidDeviceNum")) + size(push.get("iosDeviceNum")));
    }

    /** GoEasy push to comma-separated user ids; answers how many users it reached. */
    @PostMapping({"/push/goeasy/pushGoeasyMsgByBroadcast", "/push/goeasy/pushgoeasyuserid"})
    public BaseResponse<Integer> goeasy(@RequestBody Map<String, Object> push) {
        keep("GoEasy", push);
        return BaseResponse.success((int) Arrays.stream(String.valueOf(push.get("userId")).split(","))
                .filter(id -> !id.trim().isEmpty()).count());
    }

    /** Mini-program subscribe push to userIds; answers how many of them are users of its appCode. */
    @PostMapping("/cloud/push/wechat_message/subscribe_push")
    public BaseResponse<Integer> smallProgram(@RequestBody Map<String, Object> push) {
        keep("mini-program", push);
        List<?> userIds = push.get("userIds") instanceof List ? (List<?>) push.get("userIds") : List.of();
        return BaseResponse.success((int) userIds.stream().map(String::valueOf).map(seed::user).flatMap(Optional::stream)
                .filter(u -> u.getAppCode().equals(push.get("appCode"))).count());
    }

    /** The app devices the given doctors are logged in on, all fields as strings. */
    @PostMapping("/doctordetailinfo/pushtoteachinfo")
    public BaseResponse<List<Map<String, String>>> pushToTeachInfo(@RequestBody List<String> doctorIds) {
        log.info("devices of doctors {}", doctorIds);
        return BaseResponse.success(doctorIds.stream().map(seed::doctor).flatMap(Optional::stream)
                .flatMap(d -> d.getDevices().stream().map(device -> {
                    Map<String, String> info = new LinkedHashMap<>();
                    info.put("doctorId", String.valueOf(d.getId()));
                    info.put("userId", d.getUserId());
                    info.put("appCode", seed.user(d.getUserId()).map(Seed.User::getAppCode).orElse(null));
                    info.put("deviceNumber", device.getDeviceNumber());
                    info.put("loginBussinessCode", device.getLoginBussinessCode());
                    return info;
                })).collect(Collectors.toList()));
    }

    /** A user of the app named in the path. */
    @PostMapping("/{appCode}/usercenter/user/getuserinfo")
    public BaseResponse<UserInfoRespVO> getUserInfo(@PathVariable("appCode") String appCode, @RequestBody GetUserInfoReqVO reqVO) {
        log.info("user centre {}: {}", appCode, reqVO);
        return seed.user(reqVO.getUserId()).filter(u -> u.getAppCode().equals(appCode)).map(u -> {
            UserInfoRespVO vo = new UserInfoRespVO();
            vo.setRegisterMobile(u.getRegisterMobile());
            return BaseResponse.success(vo);
        }).orElseGet(() -> BaseResponse.error("用户不存在"));
    }

    private void keep(String kind, Map<String, Object> push) {
        pushes.add(push);
        log.info("{} push #{}: {}", kind, pushes.size(), push);
    }

    private static int size(Object deviceMap) {
        return deviceMap instanceof Map ? ((Map<?, ?>) deviceMap).size() : 0;
    }
}
