package com.tormeria.lecture;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Fixtures of the DoctorCourseInfoController tests. Doctors 1001 (王明, 男, 第一人民医院 2001), 1002 (李娜,
 * no sex on file, ID number of a woman, 2001), 1003 (张伟, 航天示例医院 2291) and 1004 (赵敏, of an
 * organisation the stand-in does not know) come from the stand-in's seed; a doctor's subscriber id is
 * his doctor id.
 */
abstract class DoctorCourseJobTest extends JobTest {

    static final String BASE = "/doctorCourseInfo/";

    /**
     * A live course (video_type 1, state 2) of doctor 1001 at organisation 2001, released; extra pairs
     * override. Its id fits course_permissions.course_id (INT, as CoursePermissionsEntity's Integer).
     */
    long course(Object... columns) {
        Map<String, Object> row = new HashMap<>();
        row.put("id", newId() % Integer.MAX_VALUE);
        row.put("course_name", "心电图判读");
        row.put("doctor_id", 1001);
        row.put("organ_id", 2001);
        row.put("app_code", "hytys");
        row.put("state", 2);
        row.put("status", 1);
        row.put("video_type", 1);
        row.put("regular_release", 1);
        row.put("release_port", 1);
        row.put("duration", "30");
        row.put("view_num", 0);
        row.put("show_index", 0);
        row.put("opening_time", new Date());
        row.put("create_time", new Date());
        for (int i = 0; i < columns.length; i += 2) {
            row.put((String) columns[i], columns[i + 1]);
        }
        return insert("course_info", row);
    }

    /** An enrolment (status 1) of subscriberId in the course of doctorId. */
    long order(long courseId, long subscriberId, long doctorId, double price) {
        return insert("course_order", Map.of("course_id", courseId, "subscriber_id", subscriberId,
                "doctor_id", doctorId, "price", price, "status", 1, "user_name", "学员" + subscriberId,
                "organ_name", "第一人民医院", "create_time", new Date()));
    }

    void visibleTo(long courseId, String hospitals) {
        insert("course_permissions", Map.of("course_id", courseId, "permissions_hospital", hospitals));
    }
}
