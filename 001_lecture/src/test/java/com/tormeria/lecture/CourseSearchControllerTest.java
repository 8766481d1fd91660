/*
 * Covers the doctor-side course search under /v2/courseInfo: course lists, the classification
 * filter, live status, a subscriber's courses, the student roster with its two spreadsheet
 * exports, and view counting. course() writes a released course_info row with an explicit id plus
 * a course_permissions row naming the hospitals that may see it. order() adds a subscription with
 * a user name, organ name and optional mobile. list() posts page 1 of 10 for organ 2001 and
 * returns the data object, whose rows sit under "list", while export() reads the returned
 * spreadsheet back into rows.
 */
package com.tormeria.lecture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class CourseSearchControllerTest extends JobTest {

    /** A released course of doctor 1001 on the doctors' port, visible to the hospitals given. */
    private long course(int state, int videoType, String hospitals, Object... more) {
        // newId() is cut below two billion so the id stays under Integer.MAX_VALUE; these ten
        // pairs are all Map.of takes, so view_num and show_index go into the copy afterwards.
        Map<String, Object> row = new HashMap<>(Map.of("id", newId() % 2_000_000_000L, "course_name", "讲座",
                "doctor_id", 1001, "app_code", "hytys", "state", state, "status", 1, "video_type", videoType,
                "release_port", 1, "regular_release", 1, "opening_time", new Date()));
        row.put("view_num", 0);
        row.put("show_index", 0);
        for (int i = 0; i < more.length; i += 2) {
            row.put((String) more[i], more[i + 1]);
        }
        long id = insert("course_info", row);
        // permissions_hospital is a comma-separated list of organ ids, and only courses whose list
        // holds 2001 reach list() callers.
        insert("course_permissions", Map.of("course_id", id, "permissions_hospital", hospitals));
        return id;
    }

    private void order(long courseId, long subscriberId, String mobile) {
        Map<String, Object> row = new HashMap<>(Map.of("course_id", courseId, "subscriber_id", subscriberId,
                "status", 1, "app_code", "hytys", "user_name", "学员" + subscriberId, "organ_name", "第一人民医院",
                "live_state", 2, "doctor_id", 1001));
        // Without a mobile the column stays unset, which the roster tests use to make the endpoint
        // fetch the number elsewhere.
        if (mobile != null) {
            row.put("register_mobile", mobile);
        }
        insert("course_order", row);
    }

    private JSONObject list(String path, Object... fields) throws Exception {
        Map<String, Object> body = new HashMap<>(Map.of("pageNum", 1, "pageSize", 10, "organId", 2001));
        for (int i = 0; i < fields.length; i += 2) {
            body.put((String) fields[i], fields[i + 1]);
        }
        return post(path, body).getJSONObject("data");
    }

    @Test
    void selectCourseListShowsLiveCoursesSeenByTheHospital() throws Exception {
        // Of three courses only the first is both live (state 2) and visible to 2001: the second
        // is seen only by 2291 and the third has state 1.
        long seen = course(2, 1, "2001,2291");
        course(2, 1, "2291");
        course(1, 1, "2001");
        order(seen, 1002, "13800001002");
        JSONObject page = list("/v2/courseInfo/selectCourseList", "releasePort", 1, "dateType", "LIVE");
        assertEquals(1, page.getIntValue("total"));
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        assertEquals(seen, row.getLongValue("id"));
        // The doctor name, like the hospital and department checked later, comes from a lookup by
        // doctor id, not from any row written here.
        assertEquals("王明", row.getString("doctorName"));
        assertEquals(1, row.getIntValue("countNumber"));
    }

    @Test
    void selectClassifyCourseFiltersByClassification() throws Exception {
        // Both courses share first classification 7, so only second classification 8 tells them
        // apart.
        long inClass = course(1, 1, "2001", "first_classify", 7, "second_classify", 8);
        course(1, 1, "2001", "first_classify", 7, "second_classify", 9);
        JSONArray rows = list("/v2/courseInfo/selectClassifyCourse", "firstClassifyId", 7, "secondClassifyId", 8)
                .getJSONArray("list");
        assertEquals(1, rows.size());
        assertEquals(inClass, rows.getJSONObject(0).getLongValue("id"));
    }

    @Test
    void selectCourseStatusTellsLiveFromUpcoming() throws Exception {
        course(2, 1, "2001");
        JSONObject status = get("/v2/courseInfo/selectCourseStatus", "organId", 2001, "releasePort", 1)
                .getJSONObject("data");
        assertTrue(status.getBoolean("hasLive"));
        // One live course and no recorded one give hasLive true and hasVideo false.
        assertFalse(status.getBoolean("hasVideo"));
    }

    @Test
    void myCourseListShowsTheSubscribersCoursesWithLecturer() throws Exception {
        long mine = course(1, 1, "2001");
        // A second visible course without an order shows the list keeps to subscriber 1002's own
        // courses.
        course(1, 1, "2001");
        order(mine, 1002, null);
        JSONObject page = list("/v2/courseInfo/myCourseList", "subscriberId", 1002);
        assertEquals(1, page.getIntValue("total"));
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        assertEquals(mine, row.getLongValue("id"));
        assertEquals("第一人民医院", row.getString("doctorHospital"));
        assertEquals("心内科", row.getString("deptName"));
        assertEquals(1, row.getIntValue("countNumber"));
    }

    /** The base-data service does not know doctor 1004's organisation: no hospital name. */
    @Test
    void myCourseListOfALecturerOfAnUnknownOrganisation() throws Exception {
        order(course(1, 1, "2001", "doctor_id", 1004), 1002, null);
        JSONObject row = list("/v2/courseInfo/myCourseList", "subscriberId", 1002).getJSONArray("list").getJSONObject(0);
        assertEquals("眼科", row.getString("deptName"));
        // The row still comes back, with the hospital absent rather than blank.
        assertNull(row.get("doctorHospital"));
    }

    @Test
    void myCourseListGivesTheTakedownReason() throws Exception {
        // A course with status 0 is reported with viewStatus 0 and the process_reason of its
        // course_management row.
        long down = course(1, 1, "2001", "status", 0);
        insert("course_management", Map.of("course_id", down, "process_reason", "内容违规", "status", 0));
        order(down, 1002, null);
        JSONObject row = list("/v2/courseInfo/myCourseList", "subscriberId", 1002).getJSONArray("list")
                .getJSONObject(0);
        assertEquals(0, row.getIntValue("viewStatus"));
        assertEquals("内容违规", row.getString("processReason"));
    }

    @Test
    void myCourseListGivesARecordedCoursesLessonsAndProgress() throws Exception {
        long recorded = course(4, 2, "2001", "video_links", "[{\"videoId\":\"a\"},{\"videoId\":\"b\"}]");
        order(recorded, 1002, null);
        insert("video_study_record", Map.of("course_id", recorded, "doctor_id", 1001, "subscriber_id", 1002,
                "video_id", "b"));
        JSONObject row = list("/v2/courseInfo/myCourseList", "subscriberId", 1002).getJSONArray("list")
                .getJSONObject(0);
        // videoModelList keeps the order of video_links, so index 1 is video "b", the one with a
        // study record.
        assertEquals("b", row.getJSONArray("videoModelList").getJSONObject(1).getString("videoId"));
        assertEquals(1, row.getIntValue("learnedNumber"));
    }

    @Test
    void studentRosterMasksPhonesAndAsksTheUserCentreForMissingOnes() throws Exception {
        long id = course(1, 1, "2001");
        order(id, 1002, "13812345678");
        order(id, 3001, null);
        JSONArray rows = list("/v2/courseInfo/studentRoster", "courseId", id, "appCode", "hytys").getJSONArray("list");
        // Masking keeps the first three and last four digits: 13812345678 becomes 138****5678.
        assertEquals("138****5678", rows.getJSONObject(0).getString("registerMobile"));
        // Subscriber 3001 has no stored mobile, so the number comes from the user centre and is
        // masked the same way; the test expects rows in insertion order.
        assertEquals("139****3001", rows.getJSONObject(1).getString("registerMobile"));
    }

    private List<Map<Integer, String>> export(String path, long courseId) throws Exception {
        // The reply is a spreadsheet, not JSON, so the raw bytes are read from the MockMvc
        // response; the body is built by string concatenation.
        byte[] xlsx = perform(MockMvcRequestBuilders.post(path).contentType(MediaType.APPLICATION_JSON)
                .content("{\"courseId\":" + courseId + ",\"appCode\":\"hytys\"}")).getResponse().getContentAsByteArray();
        // EasyExcel reads the first sheet into maps from column index to cell text and by default
        // skips one header row, so the list holds data rows only.
        return EasyExcel.read(new ByteArrayInputStream(xlsx)).sheet().doReadSync();
    }

    @Test
    void exportStatusRosterWritesTheMaskedLiveRoster() throws Exception {
        long id = course(3, 1, "2001");
        order(id, 1002, "13812345678");
        List<Map<Integer, String>> rows = export("/v2/courseInfo/exportStatusRoster", id);
        assertEquals(1, rows.size());
        // Column 0 holds the order's user_name and column 1 the masked mobile.
        assertEquals("学员1002", rows.get(0).get(0));
        assertEquals("138****5678", rows.get(0).get(1));
        assertEquals("是", rows.get(0).get(3));
    }

    @Test
    void exportSupStatusRosterWritesFullPhonesWithoutViewingColumns() throws Exception {
        long id = course(4, 2, "2001");
        order(id, 1002, "13812345678");
        order(id, 3001, null);
        List<Map<Integer, String>> rows = export("/v2/courseInfo/exportSupStatusRoster", id);
        assertEquals(2, rows.size());
        // This export keeps full numbers, fills the missing one from the user centre and writes
        // three columns per row.
        assertEquals("13812345678", rows.get(0).get(1));
        assertEquals("13900003001", rows.get(1).get(1));
        assertEquals(3, rows.get(0).size());
    }

    @Test
    void countViewNumAddsOneView() throws Exception {
        long id = course(2, 1, "2001", "view_num", 5);
        assertEquals("1", get("/v2/courseInfo/countViewNum", "courseId", id).getString("code"));
        // One call raises view_num from 5 to 6, while an id with no course gets code "0".
        assertEquals(6, jdbc.queryForObject("SELECT view_num FROM course_info WHERE id = ?", Integer.class, id));
        assertEquals("0", get("/v2/courseInfo/countViewNum", "courseId", newId()).getString("code"));
    }

    @Test
    void timedCoursesShowOnceDueAndAreReleased() throws Exception {
        // With regular_release 0 the course due a minute ago is listed and the one due in an hour
        // is hidden; the due one is then switched to regular_release 1.
        long due = course(1, 1, "2001", "regular_release", 0, "time_interval_time", new Date(System.currentTimeMillis() - 60_000));
        course(1, 1, "2001", "regular_release", 0, "time_interval_time", new Date(System.currentTimeMillis() + 3_600_000));
        JSONArray rows = list("/v2/courseInfo/selectCourseList", "releasePort", 1).getJSONArray("list");
        assertEquals(1, rows.size());
        assertEquals(due, rows.getJSONObject(0).getLongValue("id"));
        await(() -> jdbc.queryForObject("SELECT regular_release FROM course_info WHERE id = ?", Integer.class, due) == 1);
    }

    @Test
    void courseListsPageInMemory() throws Exception {
        for (int i = 0; i < 3; i++) {
            course(1, 1, "2001");
        }
        // Page 2 of size 2 skips the first (2 - 1) * 2 = 2 of 3 rows, leaving 1, while total still
        // reports 3.
        JSONObject page = list("/v2/courseInfo/selectCourseList", "releasePort", 1, "pageNum", 2, "pageSize", 2);
        assertEquals(3, page.getIntValue("total"));
        assertEquals(1, page.getJSONArray("list").size());
    }
}
