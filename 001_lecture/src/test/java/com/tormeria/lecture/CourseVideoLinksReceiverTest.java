/*
 * Checks that a RabbitMQ message on the ehos-im-topic exchange with routing key video.ycjx,
 * carrying a course uuid as treatmentId and a video URL, makes the application write that URL into
 * the matching course_info row while leaving its other columns as they were.
 */
package com.tormeria.lecture;

import java.util.Map;

import com.alibaba.fastjson.JSON;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;

class CourseVideoLinksReceiverTest extends JobTest {

    @Autowired
    private RabbitTemplate rabbit;

    @Test
    void videoMessageSavesTheCoursesLinks() throws Exception {
        String uuid = "uuid-" + newId();
        // Taking the new id modulo 2,000,000,000 keeps it inside the range of a Java int.
        long id = insert("course_info", Map.of("id", newId() % 2_000_000_000L, "course_uuid", uuid, "doctor_id", 1001,
                "visitors_number", "5", "status", 1, "regular_release", 1, "view_num", 0, "show_index", 0));
        rabbit.convertAndSend("ehos-im-topic", "video.ycjx",
                JSON.toJSONString(Map.of("treatmentId", uuid, "busiCode", "ycjx", "videoUrl", "http://v/1.mp4")));
        // convertAndSend only publishes the message, and the listener handles it separately, so
        // each check is handed to await as a lambda that queries the row again.
        await(() -> "http://v/1.mp4".equals(jdbc.queryForObject("SELECT video_links FROM course_info WHERE id = ?", String.class, id)));
        // visitors_number was inserted as "5" and must still read "5" after the update.
        await(() -> "5".equals(jdbc.queryForObject("SELECT visitors_number FROM course_info WHERE id = ?", String.class, id)));
    }
}
