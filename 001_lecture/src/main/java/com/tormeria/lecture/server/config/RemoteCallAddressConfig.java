/*
 * Holds four base addresses read from configuration properties when the bean is created, for code
 * that builds remote calls by hand. Each field is filled from its own property key, and the
 * placeholders have no default value, so a missing key stops the context from starting. Lombok
 * generates equals, hashCode and toString from the four fields.
 */
package com.tormeria.lecture.server.config;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
@EqualsAndHashCode
@ToString
public class RemoteCallAddressConfig {

    @Value("${remote.call.address}")
    private String remoteCallAddress;

    @Value("${push.message.address}")
    private String pushMessageAddress;

    @Value("${doctor.info.address}")
    private String doctorInfoAddress;

    @Value("${smallProgram.push.address}")
    private String smallProgramAddress;

    public String getRemoteCallAddress() {
        return remoteCallAddress;
    }

    public String getPushMessageAddress() {
        return pushMessageAddress;
    }

    public String getDoctorInfoAddress() {
        return doctorInfoAddress;
    }

    public String getSmallProgramAddress() {
        return smallProgramAddress;
    }

    /**
     * Setters overwrite the injected value, and the getters return whatever was assigned last.
     */
    public void setRemoteCallAddress(String remoteCallAddress) {
        this.remoteCallAddress = remoteCallAddress;
    }

    public void setPushMessageAddress(String pushMessageAddress) {
        this.pushMessageAddress = pushMessageAddress;
    }

    public void setDoctorInfoAddress(String doctorInfoAddress) {
        this.doctorInfoAddress = doctorInfoAddress;
    }

    public void setSmallProgramAddress(String smallProgramAddress) {
        this.smallProgramAddress = smallProgramAddress;
    }

}
