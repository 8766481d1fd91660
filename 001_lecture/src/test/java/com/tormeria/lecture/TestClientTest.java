/*
 * Checks GET /test/testGet in two ways: through MockMvc, and through the TestClient Feign client
 * built in a second Spring context with no web server that points at this test's server. Both
 * expect code "1".
 */
package com.tormeria.lecture;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tormeria.lecture.client.TestClient;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The README's example for 002_client: a program that enables TestClient calls GET /test/testGet
 * of the running server.
 */
class TestClientTest extends JobTest {

    /**
     * This is the random port of the server started by SpringBootTest, which the second context
     * calls.
     */
    @LocalServerPort
    private int port;

    /** Not a @Configuration, which would replace the server as this test's configuration. */
    @EnableAutoConfiguration
    @EnableFeignClients(clients = TestClient.class)
    static class Caller {
    }

    @Test
    void testGetAnswersThroughTheClient() {
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(Caller.class)
                .web(org.springframework.boot.WebApplicationType.NONE)
                .properties("spring.config.name=none", "eureka.client.enabled=false",
                        "spring.autoconfigure.exclude=org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration,"
                                + "org.springframework.boot.autoconfigure.amqp.RabbitAutoConfiguration",
                        "spring.cloud.discovery.client.simple.instances.application-name[0].uri=http://127.0.0.1:" + port)
                .run()) {
            assertEquals("1", context.getBean(TestClient.class).testGet().getCode());
        }
    }

    @Test
    void testGetAnswersOverHttp() throws Exception {
        // JobTest.get parses the response body as JSON before code is read.
        assertEquals("1", get("/test/testGet").getString("code"));
    }
}
