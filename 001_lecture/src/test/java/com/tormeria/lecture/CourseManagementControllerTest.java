/*
 * Tests the takedown record endpoints on course_management: saving a reason with its operator,
 * reading the latest record for a course, and deleting by id.
 */
package com.tormeria.lecture;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

class CourseManagementControllerTest extends JobTest {

    @Test
    void saveKeepsATakedownRecord() throws Exception {
        assertEquals("1", post("/courseManagement/save", Map.of("courseId", 77, "processReason", "违规", "operator", 9)).getString("code"));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM course_management WHERE course_id = 77");
        assertEquals("违规", row.get("process_reason"));
        // The operator is read through Number, since the column type decides the Java type JDBC
        // hands back.
        assertEquals(9L, ((Number) row.get("operator")).longValue());
    }

    @Test
    void queryGivesTheCoursesLatestRecord() throws Exception {
        insert("course_management", Map.of("course_id", 77, "process_reason", "旧"));
        insert("course_management", Map.of("course_id", 77, "process_reason", "新"));
        // Both records belong to course 77; the later one, 新, must be returned.
        assertEquals("新", get("/courseManagement/query", "courseId", 77).getJSONObject("data").getString("processReason"));
    }

    @Test
    void deleteByIdRemovesTheRecordOnce() throws Exception {
        long id = insert("course_management", Map.of("course_id", 77, "process_reason", "违规"));
        assertEquals("1", get("/courseManagement/deleteById", "id", id).getString("code"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM course_management", Integer.class));
        // A second delete of the same id removes nothing and answers code 0.
        assertEquals("0", get("/courseManagement/deleteById", "id", id).getString("code"));
    }
}
