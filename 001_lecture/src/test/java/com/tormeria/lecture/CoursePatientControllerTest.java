/*
 * Exercises the patient-side endpoints under /coursePatient by seeding course_info, course_order,
 * video_study_record and course_management rows, then reading the "data" of the paged lists or the
 * delete reply. course() and order() each write one row and return its id, so a course is inserted
 * before any order or study record that points at it. page() posts subscriber 3001's first page of
 * ten for app hytys, and its trailing key/value pairs override those defaults.
 */
package com.tormeria.lecture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CoursePatientControllerTest extends JobTest {

    /** A course of doctor 1001 on the patients' port of hytys. */
    private long course(int state, int videoType, int status, Object... more) {
        // Map.of takes at most ten pairs, which these are, and returns an immutable map, so it is
        // copied into a HashMap to take opening_time and the overrides.
        Map<String, Object> row = new HashMap<>(Map.of("course_name", "讲座" + state, "doctor_id", 1001,
                "app_code", "hytys", "state", state, "status", status, "video_type", videoType, "release_port", 2,
                "regular_release", 1, "view_num", 0, "show_index", 0));
        row.put("opening_time", new Date());
        // The varargs are read as key, value pairs, and a later pair replaces a default, as
        // "regular_release", 0 does; an odd count throws on the missing value.
        for (int i = 0; i < more.length; i += 2) {
            row.put((String) more[i], more[i + 1]);
        }
        return insert("course_info", row);
    }

    private long order(long courseId, long subscriberId) {
        return insert("course_order", Map.of("course_id", courseId, "subscriber_id", subscriberId, "status", 1,
                "app_code", "hytys", "doctor_id", 1001, "create_time", new Date()));
    }

    private JSONObject page(String path, Object... fields) throws Exception {
        // subscriberId is sent as the text "3001" while the seeded orders hold the number 3001.
        Map<String, Object> body = new HashMap<>(Map.of("pageNum", 1, "pageSize", 10, "appCode", "hytys",
                "subscriberId", "3001"));
        for (int i = 0; i < fields.length; i += 2) {
            body.put((String) fields[i], fields[i + 1]);
        }
        return post(path, body).getJSONObject("data");
    }

    @Test
    void queryCoursePatientListShowsEnrolledCoursesWithProgress() throws Exception {
        // State 4 and video type 2 with two entries in video_links give periodNumber 2; the one
        // study record for video "a" gives learnedNumber 1.
        long recorded = course(4, 2, 1, "video_links", "[{\"videoId\":\"a\"},{\"videoId\":\"b\"}]");
        order(recorded, 3001);
        // The order by subscriber 3002 on another course is what lets a total of 1 show that the
        // list keeps to subscriber 3001.
        order(course(1, 1, 1), 3002);
        insert("video_study_record", Map.of("course_id", recorded, "doctor_id", 1001, "subscriber_id", 3001,
                "video_id", "a"));
        JSONObject page = page("/coursePatient/queryCoursePatientList");
        assertEquals(1, page.getIntValue("total"));
        JSONObject row = page.getJSONArray("content").getJSONObject(0);
        assertEquals(recorded, row.getLongValue("id"));
        assertEquals(4, row.getIntValue("playState"));
        assertEquals(2, row.getIntValue("periodNumber"));
        assertEquals(1, row.getIntValue("learnedNumber"));
        assertEquals("主任医师", row.getString("doctorTitle"));
    }

    @Test
    void queryCoursePatientListGivesTakedownReasonAndPages() throws Exception {
        long down = course(1, 1, 0);
        insert("course_management", Map.of("course_id", down, "process_reason", "内容违规", "status", 0));
        order(down, 3001);
        order(course(3, 1, 1), 3001);
        // With pageSize 1 and pageNum 2 the total still counts both enrolled courses while the
        // content holds only the second.
        JSONObject page = page("/coursePatient/queryCoursePatientList", "pageSize", 1, "pageNum", 2);
        assertEquals(2, page.getIntValue("total"));
        assertEquals(1, page.getJSONArray("content").size());
        JSONArray all = page("/coursePatient/queryCoursePatientList").getJSONArray("content");
        // Row order is not asserted, so the taken-down course is picked out by its id.
        JSONObject taken = all.getJSONObject(all.getJSONObject(0).getLongValue("id") == down ? 0 : 1);
        assertEquals(0, taken.getIntValue("status"));
        assertEquals("内容违规", taken.getString("processReason"));
    }

    @Test
    void queryLiveOrRecordedCourseListsLiveCoursesWithEnrolment() throws Exception {
        long live = course(2, 1, 1);
        // Neither this state-1 course nor the state-4 recorded one matches videoType 1 with
        // liveType 1, so only the enrolled state-2 course is left.
        course(1, 1, 1);
        course(4, 2, 1);
        order(live, 3001);
        JSONObject page = page("/coursePatient/queryLiveOrRecordedCourse", "videoType", 1, "liveType", 1);
        assertEquals(1, page.getIntValue("total"));
        JSONObject row = page.getJSONArray("content").getJSONObject(0);
        assertEquals(live, row.getLongValue("id"));
        assertTrue(row.getBoolean("enrollStatus"));
        assertEquals(1, row.getIntValue("countNumber"));
    }

    @Test
    void queryLiveOrRecordedCourseHidesTimedCoursesNotYetDue() throws Exception {
        // With regular_release 0 a course shows only once time_interval_time has passed: the one a
        // minute back is listed, the one an hour ahead is not.
        long due = course(4, 2, 1, "regular_release", 0, "time_interval_time", new Date(System.currentTimeMillis() - 60_000));
        course(4, 2, 1, "regular_release", 0, "time_interval_time", new Date(System.currentTimeMillis() + 3_600_000));
        JSONArray rows = page("/coursePatient/queryLiveOrRecordedCourse", "videoType", 2).getJSONArray("content");
        assertEquals(1, rows.size());
        assertEquals(due, rows.getJSONObject(0).getLongValue("id"));
        assertFalse(rows.getJSONObject(0).getBoolean("enrollStatus"));
        // The switch of regular_release to 1 is checked through await rather than asserted at
        // once, so the listing's reply need not wait for it.
        await(() -> jdbc.queryForObject("SELECT regular_release FROM course_info WHERE id = ?", Integer.class, due) == 1);
    }

    @Test
    void deletePatientOrderCourseDropsATakenDownCourse() throws Exception {
        long down = course(1, 1, 0);
        long orderId = order(down, 3001);
        Map<String, Object> body = Map.of("subscriberId", "3001", "courseId", String.valueOf(down), "appCode", "hytys");
        assertEquals("已删除课程", post("/coursePatient/deletePatientOrderCourse", body).getString("data"));
        // The order row stays and only its status goes to 0, so the repeat call finds no active
        // subscription and gets the other reply text.
        assertEquals(0, jdbc.queryForObject("SELECT status FROM course_order WHERE id = ?", Integer.class, orderId));
        assertEquals("未查询到订阅课程", post("/coursePatient/deletePatientOrderCourse", body).getString("data"));
    }
}
