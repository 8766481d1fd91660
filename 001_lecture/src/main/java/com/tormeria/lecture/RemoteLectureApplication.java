/*
 * Boots the lecture service as a Spring Boot application that registers with Eureka, calls other
 * services through Feign interfaces, listens to RabbitMQ and runs scheduled, async and
 * transactional work. It also exposes one plain RestTemplate bean for HTTP calls made outside
 * Feign.
 */
package com.tormeria.lecture;

import org.springframework.amqp.rabbit.annotation.EnableRabbit;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.springframework.web.client.RestTemplate;

import java.util.TimeZone;

@EnableEurekaClient
@EnableFeignClients
@SpringBootApplication
@EnableRabbit
@EnableTransactionManagement
@EnableScheduling
@EnableAsync
public class RemoteLectureApplication {
    /** The service keeps GMT+8 time, as the value classes' @JsonFormat, whatever the machine's zone. */
    static {
        // Because this runs in a static initializer, the zone is set when the class loads, before
        // SpringApplication.run creates any bean that reads the clock.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    public static void main(String[] args) {
        SpringApplication.run(RemoteLectureApplication.class, args);
    }



    @Bean
    public RestTemplate restTemplate(){
        // This RestTemplate has default settings and no load-balancing annotation, so it needs
        // full URLs rather than registry service names.
        return new RestTemplate();
    }
}
