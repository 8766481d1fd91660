/*
 * Checks the /coursepermissions endpoints that store and show which platforms (app codes) and
 * hospitals (organ ids) may see a course. course() writes a course_info row under a chosen int id
 * together with its course_permissions row, and update() posts a new scope. The find endpoint
 * answers with a list whose first entry is a summary, followed by one entry per platform with its
 * hospitals nested in hospitalListVO.
 */
package com.tormeria.lecture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** /coursepermissions: the platforms and hospitals (from the base-data stand-in) that see a course. */
class CoursePermissionsControllerTest extends JobTest {

    /** A course of app hytys and hospital 2001 with its permissions row; course ids are Integers here. */
    private int course(String platforms, String hospitals) {
        // newId() is cut below one billion so the id fits an int, e.g. 12_345_678_901 becomes
        // 345_678_901.
        int courseId = (int) (newId() % 1_000_000_000L);
        insert("course_info", Map.of("id", courseId, "course_name", "课", "app_code", "hytys", "organ_id", 2001,
                "status", 1, "regular_release", 1, "view_num", 0, "show_index", 0));
        insert("course_permissions", Map.of("course_id", courseId, "permissions_platform", platforms, "permissions_hospital", hospitals));
        return courseId;
    }

    private JSONObject update(Integer courseId, String platforms, String hospitals) throws Exception {
        // A HashMap is used because Map.of rejects null values and the refusal test sends a null
        // courseId.
        Map<String, Object> body = new HashMap<>();
        body.put("courseId", courseId);
        body.put("permissionsPlatform", platforms);
        body.put("permissionsHospital", hospitals);
        return post("/coursepermissions/updatepermissions", body);
    }

    @Test
    void updateAddsThePlatformsHospitals() throws Exception {
        int courseId = course("hytys", "2001");
        assertEquals("1", update(courseId, "htzx", "2001").getString("code"));
        // Sending platform htzx with hospital 2001 stores "2001,2291", more hospitals than were
        // sent, and the whole row is compared.
        assertEquals(Map.of("permissions_platform", "htzx", "permissions_hospital", "2001,2291"),
                jdbc.queryForMap("SELECT permissions_platform, permissions_hospital FROM course_permissions WHERE course_id = ?", courseId));
    }

    @Test
    void updateRefusesAMissingCourseOrScope() throws Exception {
        int courseId = course("hytys", "2001");
        assertEquals("0", update(null, "htzx", "2291").getString("code"));
        // A blank platform with an empty hospital list is refused just as a missing course id is.
        assertEquals("0", update(courseId, " ", "").getString("code"));
        // The query has no WHERE clause, so it reads the one course_permissions row this test made
        // and shows that both refused updates left it unchanged.
        assertEquals("2001", jdbc.queryForObject("SELECT permissions_hospital FROM course_permissions", String.class));
        assertEquals("0", get("/coursepermissions/findcoursepermissions").getString("code"));
    }

    @Test
    void findMarksTheVisibleAndLockedPlatformsAndHospitals() throws Exception {
        int courseId = course("hytys", "2001");
        JSONArray list = get("/coursepermissions/findcoursepermissions", "courseId", courseId).getJSONArray("data");
        assertEquals(List.of("全选", "hytys", "htzx"), List.of(list.getJSONObject(0).getString("hospitalName"),
                list.getJSONObject(1).getString("hospitalCode"), list.getJSONObject(2).getString("hospitalCode")));
        // The summary entry carries organPermissionsNumber 1, matching the single hospital the
        // course was given.
        assertEquals(1, list.getJSONObject(0).getIntValue("organPermissionsNumber"));
        JSONObject own = list.getJSONObject(1);
        assertTrue(own.getBoolean("visible"));
        // The course's own platform hytys and its own hospital 2001 are both visible and marked
        // notModify.
        assertTrue(own.getBoolean("notModify"));
        JSONObject hospital = own.getJSONArray("hospitalListVO").getJSONObject(0);
        assertEquals("2001", hospital.getString("organId"));
        assertTrue(hospital.getBoolean("visible"));
        assertTrue(hospital.getBoolean("notModify"));
        assertFalse(own.getJSONArray("hospitalListVO").getJSONObject(1).getBoolean("visible"));
        assertFalse(list.getJSONObject(2).getBoolean("visible"));

        // The search text narrows the answer to the htzx platform alone, with no summary entry in
        // front.
        JSONArray found = get("/coursepermissions/findcoursepermissions", "courseId", courseId, "search", "航天").getJSONArray("data");
        assertEquals(1, found.size());
        assertEquals("htzx", found.getJSONObject(0).getString("hospitalCode"));
    }
}
