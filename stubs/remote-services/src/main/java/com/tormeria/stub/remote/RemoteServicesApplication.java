package com.tormeria.stub.remote;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.core.io.ClassPathResource;

/**
 * Stand-in for the remote services the lecture server calls: CLOUD-DOCTOR-BASEDATA,
 * doctoruser-service, imsys, the push service, the doctor-info service, the user centre and the
 * mini-program push, in one program over seed.json.
 */
@SpringBootApplication
public class RemoteServicesApplication {

    public static void main(String[] args) {
        SpringApplication.run(RemoteServicesApplication.class, args);
    }

    @Bean
    public Seed seed(ObjectMapper objectMapper) throws IOException {
        return objectMapper.readValue(new ClassPathResource("seed.json").getInputStream(), Seed.class);
    }
}
