package com.tormeria.lecture;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tormeria.lecture.server.consultation.HttpSend;
import com.tormeria.lecture.server.consultation.SaticScheduleTask;
import com.tormeria.lecture.server.service.impl.SmallProgramPushServiceImpl;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * The five-minute reminder: for a live course that opens in about an hour it pushes to the lecturer
 * and the enrolled doctors (push service) and to the enrolled patients (mini-program push). The
 * stand-in answers each push with the number of devices or users it reached, which the program logs.
 * The real schedule may fire during a test too, hence "at least" counts.
 */
class SaticScheduleTaskTest extends JobTest {

    @Autowired
    private SaticScheduleTask task;

    /** A released live course of doctor 1001 on hytys opening the given seconds from now, with doctor 1002 and patient 3001 enrolled. */
    private long course(String name, long seconds) {
        long courseId = insert("course_info", Map.of("course_name", name, "doctor_id", 1001,
                "app_code", "hytys", "opening_time", new Date(System.currentTimeMillis() + seconds * 1000),
                "video_type", 1, "state", 1, "status", 1, "regular_release", 1, "view_num", 0, "show_index", 0));
        insert("course_order", Map.of("course_id", courseId, "subscriber_id", 1002, "order_source", 1, "status", 1));
        insert("course_order", Map.of("course_id", courseId, "subscriber_id", 3001, "order_source", 2, "status", 1));
        return courseId;
    }

    @Test
    void remindsTheLecturerDoctorsAndPatientsAnHourBefore() throws Exception {
        course("心电图精讲", 58 * 60);
        try (LogCapture push = new LogCapture(HttpSend.class); LogCapture mini = new LogCapture(SmallProgramPushServiceImpl.class)) {
            ReflectionTestUtils.invokeMethod(task, "configureTasks");
            waitFor(() -> push.lines("需要UM推送信息").size() >= 2);
            List<String> sent = push.lines("需要UM推送信息");
            assertTrue(sent.stream().anyMatch(s -> s.contains("ios-1001-a") && s.contains("《心电图精讲》")), sent::toString);
            assertTrue(sent.stream().anyMatch(s -> s.contains("android-1002-a") && s.contains("你报名的心电图精讲")), sent::toString);
            assertTrue(push.lines("Goeasy需要推送信息").get(0).contains("\"userId\":\"1002\""));
            // U-M to 1001's and 1002's devices and GoEasy to 1002: each reached one
            waitFor(() -> push.lines("返回后的字符串是:BaseResponse(code=1, msg=成功, data=1)").size() >= 3);
            String answer = mini.lines("小程序推送出参").get(0);
            assertTrue(answer.contains("\"code\":\"1\"") && answer.contains("\"data\":1"), answer);
        }
    }

    @Test
    void remindsADoctorLoggedInOnTwoPhones() throws Exception {
        insert("course_order", Map.of("course_id", course("眼底病", 58 * 60), "subscriber_id", 1004, "order_source", 1, "status", 1));
        try (LogCapture push = new LogCapture(HttpSend.class)) {
            ReflectionTestUtils.invokeMethod(task, "configureTasks");
            waitFor(() -> push.lines("需要UM推送信息").stream().anyMatch(s -> s.contains("你报名的眼底病")
                    && s.contains("\"iosDeviceNum\":{\"1004\":\"ios-1004-a\"}")));
        }
    }

    @Test
    void remindsOnlyInsideTheWindowBeforeOpening() throws Exception {
        course("远", (long) (61.5 * 60));
        course("近", (long) (55.5 * 60));
        course("一小时", (long) (60.5 * 60));
        try (LogCapture push = new LogCapture(HttpSend.class)) {
            ReflectionTestUtils.invokeMethod(task, "configureTasks");
            List<String> reminded = push.lines("通知主播医生");
            assertFalse(reminded.isEmpty());
            assertTrue(reminded.stream().allMatch(line -> line.contains("一小时")), reminded::toString);
        }
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 50 && !condition.call(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.call());
    }
}
