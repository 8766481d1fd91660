package com.tormeria.stub.remote;

import java.util.List;
import java.util.Optional;

import lombok.Data;

/**
 * Stand-in for the remote services' data: the doctors, organisations, platforms and users of
 * seed.json.
 */
@Data
public class Seed {
    private List<Organisation> organisations;
    private List<Platform> platforms;
    private List<User> users;
    private List<Doctor> doctors;

    public Optional<Doctor> doctor(String id) {
        return doctors.stream().filter(d -> String.valueOf(d.getId()).equals(id)).findFirst();
    }

    public Optional<Organisation> organisation(Long organId) {
        return organisations.stream().filter(o -> o.getOrganId().equals(organId)).findFirst();
    }

    public Optional<User> user(String userId) {
        return users.stream().filter(u -> u.getUserId().equals(userId)).findFirst();
    }

    @Data
    public static class Organisation {
        private Long organId;
        private String organName;
    }

    @Data
    public static class Platform {
        private String hospitalCode;
        private String hospitalName;
        private List<Long> organIds;
    }

    @Data
    public static class User {
        private String userId;
        private String appCode;
        private String registerMobile;
    }

    @Data
    public static class Doctor {
        private Long id;
        private String userId;
        private String name;
        private Integer gender;
        private String credNo;
        private String creditCard;
        private String profession;
        private String post;
        private Long organId;
        private Integer hospitalDeptId;
        private String hospitalDeptName;
        private String headPortrait;
        private String profile;
        private List<Device> devices;
    }

    @Data
    public static class Device {
        private String deviceNumber;
        private String loginBussinessCode;
    }
}
