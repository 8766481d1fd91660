package com.tormeria.lecture.client.error;

import com.tormeria.lecture.client.TestClient;

import feign.hystrix.FallbackFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Fallback factory for TestClient; Hystrix would pass each failed call's cause to create. TestClient's
 * @FeignClient does not name it.
 */
@Component
public class TestError implements FallbackFactory<TestClient> {
    private static final Logger log = LoggerFactory.getLogger(TestError.class);

    @Override
    public TestClient create(Throwable throwable) {
        return null;
    }
}
