/*
 * Tests the course endpoints end to end. Rows are seeded in course_info and course_order through
 * helpers, requests go through post and get, and results are checked in the answer, the database,
 * Redis through the injected JedisCluster, and the captured console output. Where the effect shows
 * up later, such as pushes, a timed course being released or sign-ins moved out of Redis, the
 * tests poll with await instead of asserting at once. Times in request bodies are formatted in
 * GMT+8, and course ids are kept below two billion.
 */
package com.tormeria.lecture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.web.client.RestTemplate;

import redis.clients.jedis.JedisCluster;

/**
 * Captured output lets tests find the push messages and their answers as the server prints them.
 */
@ExtendWith(OutputCaptureExtension.class)
class CourseInfoControllerTest extends JobTest {

    /**
     * One hour in milliseconds, used for opening and end times and for the overlap checks.
     */
    private static final long HOUR = 3_600_000L;

    /**
     * Seeds sign-in hashes and heartbeat sets and checks afterwards that the server removed them.
     */
    @Autowired
    private JedisCluster jedis;

    /** A time as the request bodies carry it (GMT+8). */
    private static String at(Date time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // The zone is fixed so the text does not depend on the time zone of the machine running
        // the tests.
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(time);
    }

    /** A live course of doctor 1001 on the doctors' port, opening at the time given. */
    private long course(Date opening, Object... more) {
        // The id is reduced below two billion so it fits int parameters, and a second newId keeps
        // the name unique. The end time is the opening plus one hour. Map.of takes at most ten
        // pairs, which this call uses up, so the remaining defaults are put one by one.
        Map<String, Object> row = new HashMap<>(Map.of("id", newId() % 2_000_000_000L, "course_name", "讲座" + newId(),
                "doctor_id", 1001, "app_code", "hytys", "state", 1, "status", 1, "video_type", 1, "release_port", 1,
                "opening_time", new Timestamp(opening.getTime()), "end_time", new Timestamp(opening.getTime() + HOUR)));
        row.put("regular_release", 1);
        row.put("view_num", 0);
        row.put("show_index", 0);
        // Extra arguments come as name-value pairs that override the defaults; for example,
        // course(t, "status", 0) stores a course that is already down. An odd count fails on the
        // last name.
        for (int i = 0; i < more.length; i += 2) {
            row.put((String) more[i], more[i + 1]);
        }
        return insert("course_info", row);
    }

    /**
     * The enrolment has status 1 and belongs to doctor 1001; its price feeds the income totals.
     */
    private void order(long courseId, long subscriberId, int price) {
        insert("course_order", Map.of("course_id", courseId, "subscriber_id", subscriberId, "status", 1,
                "app_code", "hytys", "price", price, "doctor_id", 1001));
    }

    private Map<String, Object> row(long courseId) {
        return jdbc.queryForMap("SELECT * FROM course_info WHERE id = ?", courseId);
    }

    /**
     * A live course (video type 1) opening a day from now for 90 minutes, far enough ahead to pass
     * the rule against opening in the past.
     */
    private JSONObject saveLive(String name) throws Exception {
        return post("/courseInfo/save", Map.of("doctorId", 1001, "doctorUserId", "1001", "doctorName", "王明",
                "appCode", "hytys", "organId", 2001, "videoType", 1, "releasePort", 1, "courseName", name,
                "duration", "90", "openingTime", at(new Date(System.currentTimeMillis() + 24 * HOUR), "yyyy-MM-dd HH:mm")));
    }

    @Test
    void saveLiveCourseCreatesImGroup() throws Exception {
        JSONObject data = saveLive("心电图").getJSONObject("data");
        String groupId = data.getString("groupId");
        assertTrue(groupId.startsWith("ycjx_"), groupId);
        Map<String, Object> row = row(data.getLongValue("courseId"));
        assertEquals(groupId, row.get("group_id"));
        assertNotNull(row.get("room_number"));
        // The stored end time is the opening plus the duration: 90 × 60000 ms.
        assertEquals(90 * 60_000L, ((Date) row.get("end_time")).getTime() - ((Date) row.get("opening_time")).getTime());
        // The organ id sent with the save becomes the course's hospital permission.
        assertEquals("2001", jdbc.queryForObject("SELECT permissions_hospital FROM course_permissions WHERE course_id = ?",
                String.class, data.getLongValue("courseId")));
        // a live course may not open in the past
        JSONObject past = post("/courseInfo/save", Map.of("doctorId", 1001, "doctorUserId", "1001", "appCode", "hytys",
                "videoType", 1, "releasePort", 1, "duration", "30", "openingTime", at(new Date(System.currentTimeMillis() - HOUR), "yyyy-MM-dd HH:mm")));
        assertEquals("开课时间不能早于当前时间", past.getString("msg"));
    }

    @Test
    void savePatientCourseRemindsSubscribers(CapturedOutput output) throws Exception {
        // no release port: the patients' port, 2, is stored
        post("/v1/courseSubscription/save", Map.of("subscriberId", "3001", "appCode", "hytys", "organId", 2001));
        String name = "公开课" + newId();
        JSONObject answer = post("/courseInfo/save", Map.of("doctorId", 1001, "doctorUserId", "1001", "doctorName", "王明",
                "appCode", "hytys", "organId", 2001, "videoType", 2, "releasePort", 2, "courseName", name,
                "hospitalCode", "htzx", "timeIntervalTime", at(new Date(), "yyyy-MM-dd HH:mm:ss")));
        assertEquals("1", answer.getString("code"));
        long courseId = answer.getJSONObject("data").getLongValue("courseId");
        // The course is stored with regular_release 0.
        assertEquals(0, row(courseId).get("regular_release"));
        // seen on the platform chosen, by its hospitals
        assertEquals(Map.of("permissions_platform", "htzx", "permissions_hospital", "2291"), jdbc.queryForMap(
                "SELECT permissions_platform, permissions_hospital FROM course_permissions WHERE course_id = ?", courseId));
        // the stand-in answers how many of the pushed users belong to the app: patient 3001
        await(() -> output.getOut().contains(name) && output.getOut().contains("小程序推送出参:{\"code\":\"1\"")
                && output.getOut().contains("\"data\":1,"));
    }

    @Test
    void deleteById() throws Exception {
        long id = course(new Date());
        // Deleting removes the row outright rather than flagging it.
        assertEquals("1", get("/courseInfo/deleteById", "id", id).getString("code"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM course_info WHERE id = ?", Integer.class, id));
    }

    @Test
    void queryBydSplitsVideoLinks() throws Exception {
        // A video course keeps its videos as a JSON array in video_links; the query answer splits
        // it into videoModelList.
        long id = course(new Date(), "video_type", 2, "video_links", "[{\"videoId\":\"v1\",\"videoUrl\":\"http://v/1.mp4\"}]");
        JSONObject data = get("/courseInfo/queryByd", "id", id).getJSONObject("data");
        assertEquals("http://v/1.mp4", data.getJSONArray("videoModelList").getJSONObject(0).getString("videoUrl"));
    }

    @Test
    void updateCourseInfo() throws Exception {
        long id = course(new Date());
        assertEquals("1", post("/courseInfo/updateCourseInfo", Map.of("id", id, "courseName", "新名")).getString("code"));
        Map<String, Object> row = row(id);
        assertEquals("新名", row.get("course_name"));
        // An update also stamps update_time.
        assertNotNull(row.get("update_time"));
    }

    @Test
    void queryManageListPages() throws Exception {
        long first = course(new Date(), "create_time", new Timestamp(System.currentTimeMillis()));
        course(new Date(), "create_time", new Timestamp(System.currentTimeMillis() - HOUR));
        course(new Date(), "create_time", new Timestamp(System.currentTimeMillis() - 2 * HOUR));
        order(first, 1002, 10);
        // Courses come newest create_time first, so the one created now heads the first page; two
        // of the three rows fit on it.
        JSONObject page = post("/courseInfo/queryManageList", Map.of("pageNum", 1, "pageSize", 2)).getJSONObject("data");
        assertEquals(3, page.getIntValue("total"));
        assertEquals(2, page.getJSONArray("list").size());
        assertEquals(first, page.getJSONArray("list").getJSONObject(0).getLongValue("id"));
        // countNumber is the single order placed on that course.
        assertEquals(1, page.getJSONArray("list").getJSONObject(0).getIntValue("countNumber"));
    }

    @Test
    void updateStatusTakesCourseDownAndNotifies(CapturedOutput output) throws Exception {
        String name = "下架课" + newId();
        long id = course(new Date(), "course_name", name);
        order(id, 1002, 0);
        order(id, 1004, 0);
        JSONObject answer = post("/courseInfo/updateStatus", Map.of("courseId", id, "processReason", "违规", "operator", 9));
        // Taking the course down answers 下架成功 in data, sets status 0 and keeps the reason in
        // course_management.
        assertEquals("下架成功", answer.getString("data"));
        assertEquals(0, ((Number) row(id).get("status")).intValue());
        assertEquals("违规", jdbc.queryForObject("SELECT process_reason FROM course_management WHERE course_id = ?", String.class, id));
        // the enrolled doctors (U-M to a device each, 1004 has two iPhones) and the lecturer (GoEasy) are told
        await(() -> output.getOut().contains("您报名的" + name) && output.getOut().contains("您开设的《" + name + "》")
                && output.getOut().contains("\"iosDeviceNum\":{\"1004\":\"ios-1004-a\"}")
                && output.getOut().split("推送成功!").length > 3);
        // a course that is already down is not taken down twice
        assertEquals("课程已下架", post("/courseInfo/updateStatus", Map.of("courseId", id)).getString("msg"));
    }

    @Test
    void detectionTimeRefusesAnOverlap() throws Exception {
        // Now truncated to the whole hour plus 48 hours, so every time used below lies in the
        // future and on an hour mark.
        Date ten = new Date(System.currentTimeMillis() / HOUR * HOUR + 48 * HOUR);
        course(ten);
        Map<String, Object> query = new HashMap<>(Map.of("doctorId", 1001, "duration", "60",
                "openingTime", at(new Date(ten.getTime() + HOUR / 2), "yyyy-MM-dd HH:mm")));
        // Opening 30 minutes into the seeded hour overlaps it, so the type is 1.
        assertEquals(1, post("/courseInfo/detectionTime", query).getJSONObject("data").getIntValue("dtectionTimeType"));
        query.put("openingTime", at(new Date(ten.getTime() + HOUR), "yyyy-MM-dd HH:mm"));
        // Opening exactly at the seeded course's end, 60 minutes in, does not overlap, so the type
        // is 0.
        assertEquals(0, post("/courseInfo/detectionTime", query).getJSONObject("data").getIntValue("dtectionTimeType"));
        query.put("doctorId", 1002);
        query.put("openingTime", at(ten, "yyyy-MM-dd HH:mm"));
        // Another doctor may take the very same slot.
        assertEquals(0, post("/courseInfo/detectionTime", query).getJSONObject("data").getIntValue("dtectionTimeType"));
    }

    @Test
    void saveDoctorCourseListCountsOrdersAndGivesTakedownReason() throws Exception {
        long live = course(new Date());
        long down = course(new Date(), "status", 0);
        order(live, 1002, 10);
        order(live, 1003, 20);
        insert("course_management", Map.of("course_id", down, "process_reason", "违规"));
        // Both of doctor 1001's courses are listed, including the one that is down.
        JSONArray list = get("/courseInfo/saveDoctorCourseList", "doctorId", 1001).getJSONArray("data");
        assertEquals(2, list.size());
        for (JSONObject course : list.toJavaList(JSONObject.class)) {
            if (course.getLongValue("id") == live) {
                assertEquals(2, course.getIntValue("countNumber"));
                // Income sums the order prices: 10 + 20 = 30. The down course carries its reason
                // from course_management instead.
                assertEquals(30, course.getIntValue("income"));
            } else {
                assertEquals("违规", course.getString("processReason"));
            }
        }
    }

    @Test
    void getOtherCourseGivesAnotherCourseOfTheLecturer() throws Exception {
        long shown = course(new Date());
        long other = course(new Date(System.currentTimeMillis() - HOUR));
        order(other, 1002, 0);
        JSONObject data = get("/courseInfo/getOtherCourse", "id", shown, "doctorId", 1001).getJSONObject("data");
        // The other course, opening an hour earlier, is returned together with the count of its
        // one order.
        assertEquals(other, data.getLongValue("id"));
        assertEquals(1, data.getIntValue("countNumber"));
    }

    @Test
    void selectDoctorCourseAllReleasesTimedCoursesOnThePool() throws Exception {
        // Both courses are timed releases (state 4, regular_release 0); only this one's release
        // time has passed.
        long due = course(new Date(), "state", 4, "regular_release", 0, "time_interval_time", new Timestamp(System.currentTimeMillis() - HOUR));
        long later = course(new Date(), "state", 4, "regular_release", 0, "time_interval_time", new Timestamp(System.currentTimeMillis() + HOUR));
        JSONArray list = get("/courseInfo/selectDoctorCourseAll", "doctorId", 1001).getJSONArray("data");
        // Only the due course is listed.
        assertEquals(1, list.size());
        assertEquals(due, list.getJSONObject(0).getLongValue("id"));
        // The due course is switched to regular_release 1 after the answer, hence the polling,
        // while the later one stays at 0.
        await(() -> ((Number) row(due).get("regular_release")).intValue() == 1);
        assertEquals(0, ((Number) row(later).get("regular_release")).intValue());
    }

    @Test
    void getOpenCourseInfoById() throws Exception {
        long id = course(new Date(), "state", 2, "group_id", "g-1", "room_number", "7",
                "time_interval_time", new Timestamp(System.currentTimeMillis()));
        order(id, 1002, 0);
        JSONObject data = get("/courseInfo/getOpenCourseInfoById", "id", id, "doctorId", 1001).getJSONObject("data");
        assertEquals("g-1", data.getString("groupId"));
        // The answer carries the group id, a viewStatus of 2 for this state 2 course, and the
        // count of its single order.
        assertEquals(2, data.getIntValue("viewStatus"));
        assertEquals(1, data.getIntValue("countNumber"));
    }

    @Test
    void updateCourseStateByIdSavesSignInsFromRedis() throws Exception {
        long id = course(new Date());
        // Sign-ins wait in a Redis hash keyed by the course id, one field per doctor holding that
        // doctor's sign-in as JSON.
        jedis.hset(String.valueOf(id), "1002", JSON.toJSONString(Map.of("courseId", id, "doctorId", 1002,
                "creditNumber", "C1002", "startSigns", new Date())));
        // Setting state 3 answers at once; copying the sign-in into course_signs and deleting the
        // hash come afterwards, hence the two polls.
        assertEquals("1", get("/courseInfo/updateCourseStateById", "id", id, "state", 3).getString("code"));
        assertEquals(3, ((Number) row(id).get("state")).intValue());
        await(() -> jdbc.queryForObject("SELECT COUNT(*) FROM course_signs WHERE course_id = ? AND doctor_id = 1002 "
                + "AND credit_number = 'C1002' AND start_signs IS NOT NULL", Integer.class, id) == 1);
        await(() -> !jedis.exists(String.valueOf(id)));
    }

    @Test
    void updateCourseOverIntroduceDestroysTheImGroup() throws Exception {
        long id = saveLive("结束课").getJSONObject("data").getLongValue("courseId");
        // Truncated to whole seconds, because the stored time and the formatted text carry no
        // milliseconds.
        Date start = new Date(System.currentTimeMillis() / 1000 * 1000);
        jdbc.update("UPDATE course_info SET real_opening_time = ? WHERE id = ?", new Timestamp(start.getTime()), id);
        JSONObject answer = post("/courseInfo/updateCourseOverIntroduce", Map.of("id", id, "visitorsNumber", "12",
                "realEndTime", at(new Date(start.getTime() + 90 * 60_000L), "yyyy-MM-dd HH:mm:ss")));
        // The span from real opening to real end, 90 minutes, comes back as hh:mm:ss and is stored
        // as the minutes "90".
        assertEquals("01:30:00", answer.getString("data"));
        Map<String, Object> row = row(id);
        assertEquals("90", row.get("actual_duration"));
        assertEquals("12", row.get("visitors_number"));
        // the stand-in no longer knows the group
        JSONObject again = JSON.parseObject(new RestTemplate().postForObject("http://127.0.0.1:18090/im/group/destroyGroup",
                Map.of("groupId", row.get("group_id"), "roomNum", row.get("room_number")), String.class));
        // Destroying the group a second time answers code 0, which shows that ending the course
        // already destroyed it.
        assertEquals("0", again.getString("code"));
    }

    @Test
    void saveRealOpeningTime() throws Exception {
        long id = course(new Date());
        Date start = new Date(System.currentTimeMillis() / 1000 * 1000);
        assertEquals("1", post("/courseInfo/saveRealOpeningTime", Map.of("id", id,
                "realOpeningTime", at(start, "yyyy-MM-dd HH:mm:ss"))).getString("code"));
        // The stored time equals the sent one to the millisecond, thanks to the truncation above.
        assertEquals(start.getTime(), ((Date) row(id).get("real_opening_time")).getTime());
    }

    @Test
    void checkHealth() throws Exception {
        assertEquals("1", get("/courseInfo/check_health").getString("code"));
    }

    @Test
    void getImAccountGivesTheOtherAppsAccount() throws Exception {
        JSONObject data = get("/courseInfo/getImAccount", "userId", "1001", "sdkAccount", "1001*EHOS_PATIENT").getJSONObject("data");
        // For a patient account the answer gives the same user's doctor account.
        assertEquals("1001*EHOS_DOCTOR", data.getString("sdkAccount"));
    }

    @Test
    void updateHTCourseStateByIdSavesLiveRecordsFromHeartbeats() throws Exception {
        // The opening is ten minutes ago in whole seconds, so the heartbeats below fall inside the
        // course.
        Date opening = new Date(System.currentTimeMillis() / 1000 * 1000 - 10 * 60_000L);
        long id = course(opening, "state", 2);
        order(id, 1002, 0);
        // Heartbeats are kept in a set keyed by course id and subscriber id, as the heartbeat
        // endpoint writes them.
        String key = id + "-1002";
        for (long offset : new long[] {5, 15, 60}) {
            // Each member is the yyyy-MM-dd HH:mm:ss text of one beat, at 5, 15 and 60 seconds
            // after the opening.
            jedis.sadd(key, DateUtil.formatDateTime(new Date(opening.getTime() + offset * 1000)));
        }
        assertEquals("1", get("/courseInfo/updateHTCourseStateById", "id", id, "state", 3).getString("code"));
        Map<String, Object> record = jdbc.queryForMap("SELECT * FROM course_live_record WHERE course_id = ?", id);
        assertEquals(1002L, ((Number) record.get("doctor_id")).longValue());
        // into_time is the course opening time, not the first beat.
        assertEquals(DateUtil.formatDateTime(opening), record.get("into_time"));
        assertEquals("1", record.get("out_count"));
        // The beats span 55 seconds, so the duration comes out as 0 minutes.
        assertEquals("0分钟", record.get("duration"));
        assertEquals("1", record.get("lecturer_count"));
        assertEquals("0", record.get("credit_count"));
        // Once read into course_live_record, the heartbeat set is deleted.
        assertTrue(!jedis.exists(key));
    }

    @Test
    void updateHTStudentCourseByIdMarksTheLiveWatched() throws Exception {
        long id = course(new Date(), "state", 2);
        order(id, 1002, 0);
        assertEquals("学员信息更新成功", get("/courseInfo/updateHTStudentCourseById", "id", id, "subscriberId", 1002,
                "doctorAppCode", "hytys").getString("data"));
        // The enrolled subscriber's order now has live_state 2; one without an order gets the
        // not-found message instead.
        assertEquals(2, jdbc.queryForObject("SELECT live_state FROM course_order WHERE course_id = ?", Integer.class, id));
        assertEquals("没找到学员报名信息", get("/courseInfo/updateHTStudentCourseById", "id", id, "subscriberId", 1003,
                "doctorAppCode", "hytys").getString("msg"));
    }

    @Test
    void missingCourseIsRefused() throws Exception {
        // A fresh id, so no course row matches.
        long none = newId() % 2_000_000_000L;
        for (String path : List.of("/courseInfo/deleteById", "/courseInfo/updateCourseStateById",
                "/courseInfo/updateHTCourseStateById", "/courseInfo/updateHTStudentCourseById")) {
            // Every path gets the same full parameter set and must answer code 0.
            assertEquals("0", get(path, "id", none, "state", 3, "subscriberId", 1002, "doctorAppCode", "hytys").getString("code"), path);
        }
        assertEquals("0", post("/courseInfo/updateCourseInfo", Map.of("id", none, "courseName", "x")).getString("code"));
        assertEquals("没找到课程", post("/courseInfo/updateStatus", Map.of("courseId", none)).getString("msg"));
        assertEquals("没找到课程", post("/courseInfo/saveRealOpeningTime", Map.of("id", none)).getString("msg"));
        // A missing course gives no data rather than a failure code.
        assertNull(get("/courseInfo/getOpenCourseInfoById", "id", none).get("data"));
    }

    @Test
    void imFailures() throws Exception {
        // an unknown user has no IM account: the IM error is handed back
        assertEquals("0", get("/courseInfo/getImAccount", "userId", "9999", "sdkAccount", "9999*EHOS_PATIENT").getString("code"));
        // An account without the part after "*" is rejected as malformed.
        assertEquals("参数格式非法", get("/courseInfo/getImAccount", "userId", "1001", "sdkAccount", "1001").getString("msg"));
        // a group the IM system no longer knows does not stop the end of a lecture
        long id = course(new Date(), "group_id", "ycjx_none", "room_number", "1", "real_opening_time", new Timestamp(System.currentTimeMillis()));
        // Ending the lecture still succeeds and stores the visitor count.
        assertEquals("1", post("/courseInfo/updateCourseOverIntroduce", Map.of("id", id, "visitorsNumber", "3",
                "realEndTime", at(new Date(System.currentTimeMillis() + HOUR), "yyyy-MM-dd HH:mm:ss"))).getString("code"));
        assertEquals("3", row(id).get("visitors_number"));
    }
}
