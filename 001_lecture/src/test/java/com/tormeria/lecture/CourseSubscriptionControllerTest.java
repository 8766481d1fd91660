/*
 * Tests /v1/courseSubscription: saving a subscription for subscriber 3001 of app hytys, organ 2001
 * and release port 2, asking whether one exists, and refusing a body without a subscriber. rows()
 * counts the whole table to show what was written.
 */
package com.tormeria.lecture;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class CourseSubscriptionControllerTest extends JobTest {

    /**
     * The immutable map serves as the body of every test without being changed.
     */
    private static final Map<String, Object> SUB = Map.of("subscriberId", "3001", "appCode", "hytys",
            "organId", 2001, "releasePort", 2);

    private int rows() {
        return jdbc.queryForObject("SELECT COUNT(*) FROM course_subscription", Integer.class);
    }

    @Test
    void saveSubscribesOnce() throws Exception {
        assertEquals("订阅成功", post("/v1/courseSubscription/save", SUB).getString("data"));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM course_subscription");
        assertEquals("3001", row.get("subscriber_id"));
        // organ_id is read through Number, so the check holds whatever numeric type the driver
        // returns.
        assertEquals(2001L, ((Number) row.get("organ_id")).longValue());
        // A second save with the same body gets a different reply and adds no row.
        assertEquals("您已订阅", post("/v1/courseSubscription/save", SUB).getString("data"));
        assertEquals(1, rows());
    }

    @Test
    void queryCourseSubscriptionTellsWhetherSubscribed() throws Exception {
        insert("course_subscription", Map.of("subscriber_id", "3001", "app_code", "hytys", "organ_id", 2001,
                "release_port", 2));
        assertEquals("1", post("/v1/courseSubscription/queryCourseSubscription", SUB).getString("code"));
        // Another appCode, without organ or port, finds nothing and gets code "0".
        assertEquals("0", post("/v1/courseSubscription/queryCourseSubscription",
                Map.of("subscriberId", "3001", "appCode", "htzx")).getString("code"));
    }

    @Test
    void saveRefusesARequestWithoutSubscriber() throws Exception {
        // A body without subscriberId is turned away with HTTP 400, and nothing is stored.
        assertEquals(400, perform(MockMvcRequestBuilders.post("/v1/courseSubscription/save").contentType("application/json").content("{\"appCode\":\"hytys\"}"))
                .getResponse().getStatus());
        assertEquals(0, rows());
    }
}
