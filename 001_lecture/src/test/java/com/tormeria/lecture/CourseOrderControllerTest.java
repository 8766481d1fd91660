/*
 * Tests the enrolment endpoints on course_order. Enrolling through save copies the price and
 * doctor from the course and fills a mobile number by subscriber; other tests cover deleting,
 * updating, reading and marking orders, and asking whether a user is enrolled. Courses are
 * inserted with an id below two billion, price 9.90 and a chosen release port, and orders directly
 * with status 1. Refusals come back either as code 0 or as a message in data.
 */
package com.tormeria.lecture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CourseOrderControllerTest extends JobTest {

    /** A course of doctor 1001; ids fit the int parameters of updateStatus. */
    private long course(int releasePort) {
        // This call holds exactly ten pairs, the most Map.of accepts.
        return insert("course_info", Map.of("id", newId() % 2_000_000_000L, "doctor_id", 1001,
                "course_price", new BigDecimal("9.90"), "release_port", releasePort, "status", 1, "state", 1,
                "video_type", 1, "regular_release", 1, "view_num", 0, "show_index", 0));
    }

    private long order(long courseId, long subscriberId) {
        return insert("course_order", Map.of("course_id", courseId, "subscriber_id", subscriberId, "status", 1,
                "app_code", "hytys"));
    }

    private Map<String, Object> enrol(long courseId, long subscriberId) {
        // The request body for one enrolment, sent under app hytys together with the names stored
        // on the order.
        return new HashMap<>(Map.of("courseId", courseId, "subscriberId", subscriberId, "doctorAppCode", "hytys",
                "userName", "学员", "organName", "第一人民医院"));
    }

    private Map<String, Object> row(long courseId) {
        return jdbc.queryForMap("SELECT * FROM course_order WHERE course_id = ?", courseId);
    }

    @Test
    void saveEnrolsWithTheUserCentresMobile() throws Exception {
        long id = course(2);
        JSONObject answer = post("/courseOrder/save", enrol(id, 3001));
        assertEquals("报名成功", answer.getString("data"));
        Map<String, Object> row = row(id);
        // Subscriber 3001 is enrolled with the mobile 13900003001.
        assertEquals("13900003001", row.get("register_mobile"));
        assertEquals(1001L, ((Number) row.get("doctor_id")).longValue());
        assertEquals(new BigDecimal("9.90"), row.get("price"));
        // Price and doctor come from the course row, and order_source follows the course's release
        // port, here 2.
        assertEquals(2, ((Number) row.get("order_source")).intValue());
        assertEquals(1, ((Number) row.get("status")).intValue());
        assertEquals("学员", row.get("user_name"));
    }

    @Test
    void saveRefusesASecondEnrolmentAndAnUnknownCourse() throws Exception {
        long id = course(1);
        post("/courseOrder/save", enrol(id, 1002));
        // A second enrolment answers with a message in data and adds no row.
        assertEquals("您已订阅过该课程", post("/courseOrder/save", enrol(id, 1002)).getString("data"));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM course_order", Integer.class));
        // On a port 1 course the order source is 1.
        assertEquals(1, ((Number) row(id).get("order_source")).intValue());
        // An id that no course has is refused with code 0.
        assertEquals("0", post("/courseOrder/save", enrol(newId(), 1002)).getString("code"));
    }

    @Test
    void saveEnrolsAUserTheUserCentreDoesNotKnowWithoutMobile() throws Exception {
        long id = course(1);
        assertEquals("1", post("/courseOrder/save", enrol(id, 9999)).getString("code"));
        // Subscriber 9999 is still enrolled, only without a mobile number.
        assertNull(row(id).get("register_mobile"));
    }

    @Test
    void deleRemovesTheOrder() throws Exception {
        long orderId = order(course(1), 1002);
        assertEquals("1", get("/courseOrder/dele", "id", orderId).getString("code"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM course_order", Integer.class));
        // Deleting the same order again answers code 0.
        assertEquals("0", get("/courseOrder/dele", "id", orderId).getString("code"));
    }

    @Test
    void updateChangesTheStatus() throws Exception {
        long orderId = order(course(1), 1002);
        assertEquals("1", post("/courseOrder/update", Map.of("id", orderId, "status", 0)).getString("code"));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM course_order WHERE id = ?", orderId);
        assertEquals(0, ((Number) row.get("status")).intValue());
        // Updating also stamps update_time; an unknown order id answers 0.
        assertNotNull(row.get("update_time"));
        assertEquals("0", post("/courseOrder/update", Map.of("id", newId(), "status", 0)).getString("code"));
    }

    @Test
    void queryReadsTheOrder() throws Exception {
        long courseId = course(1);
        long orderId = order(courseId, 1002);
        JSONObject data = get("/courseOrder/query", "id", orderId).getJSONObject("data");
        assertEquals(courseId, data.getLongValue("courseId"));
        assertEquals(1002, data.getLongValue("subscriberId"));
    }

    @Test
    void updateStatusMarksTheSubscribersOrder() throws Exception {
        long courseId = course(1);
        long mine = order(courseId, 1002);
        long other = order(courseId, 1003);
        assertEquals("1", get("/courseOrder/updateStatus", "courseId", courseId, "subscriberId", 1002).getString("code"));
        // The comparison id = ? yields 0 or 1, so the other order sorts first: it keeps status 1,
        // and the subscriber's own order becomes -1.
        List<Integer> status = jdbc.queryForList("SELECT status FROM course_order WHERE id IN (?, ?) ORDER BY id = ?",
                Integer.class, mine, other, mine);
        assertEquals(List.of(1, -1), status);
        // Subscriber 1001 has no order for this course, so the call answers code 0.
        assertEquals("0", get("/courseOrder/updateStatus", "courseId", courseId, "subscriberId", 1001).getString("code"));
    }

    @Test
    void queryCourseByUserIdTellsWhetherEnrolled() throws Exception {
        long courseId = course(1);
        order(courseId, 1002);
        assertEquals("1", post("/courseOrder/queryCourseByUserId", enrol(courseId, 1002)).getString("code"));
        // Code 1 means enrolled and 0 means not: 1002 has an order for the course and 1003 has
        // none.
        assertEquals("0", post("/courseOrder/queryCourseByUserId", enrol(courseId, 1003)).getString("code"));
    }
}
