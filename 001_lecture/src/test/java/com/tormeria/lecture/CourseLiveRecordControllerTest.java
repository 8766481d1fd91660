/*
 * Checks that the heartbeat endpoint records presence in Redis sets keyed by course and
 * subscriber, with a separate set suffixed by the source when one is sent. The keys are deleted at
 * the end because Redis keeps them after the test.
 */
package com.tormeria.lecture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.core.date.DateUtil;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import redis.clients.jedis.JedisCluster;

class CourseLiveRecordControllerTest extends JobTest {

    @Autowired
    private JedisCluster jedis;

    @Test
    void heartBeatRecordsPresenceByCourseSubscriberAndSource() throws Exception {
        long courseId = newId();
        assertEquals("1", post("/courseLiveRecord/heartBeat", Map.of("courseId", courseId, "subscriberId", 1002)).getString("code"));
        post("/courseLiveRecord/heartBeat", Map.of("courseId", courseId, "subscriberId", 1002, "source", "web"));
        // as batchHTSaveSignsTime reads it back: one time of day per beat
        String beat = jedis.smembers(courseId + "-1002").iterator().next();
        // The stored beat must be within five seconds of now.
        assertTrue(Math.abs(DateUtil.parse(beat).getTime() - System.currentTimeMillis()) < 5000, beat);
        // The beat marked web goes only into the key suffixed -web.
        assertEquals(1, jedis.scard(courseId + "-1002-web"));
        jedis.del(courseId + "-1002");
        jedis.del(courseId + "-1002-web");
    }
}
