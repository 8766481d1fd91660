/*
 * Calls the three small controllers through the inherited get and post helpers and checks both the
 * JSON code they return and, where they write, the rows left in learn_time and video_study_record.
 * A code of "1" means success and "0" means no data.
 */
package com.tormeria.lecture;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The single-job controllers: /doctorCheck, /learnTime and /studyRecord. */
class DoctorCheckLearnTimeStudyRecordTest extends JobTest {

    @Test
    void doctorInfoCheckVerifiesTheDoctorsIdNumber() throws Exception {
        // Doctor 1002 has no sex on file, so "女" here comes from the check of the ID number.
        JSONObject checked = get("/doctorCheck/doctor_info_check", "doctorId", 1002);
        assertEquals("1", checked.getString("code"));
        assertEquals("女", checked.getJSONObject("data").getString("sex"));
    }

    @Test
    void doctorInfoCheckOfAnUnknownDoctorFindsNone() throws Exception {
        // A fresh id from newId matches no seeded doctor.
        JSONObject checked = get("/doctorCheck/doctor_info_check", "doctorId", newId());
        assertEquals("0", checked.getString("code"));
        assertEquals("数据不存在", checked.getString("msg"));
    }

    @Test
    void sumLearnTimeAddsFiveMinutesToTodaysRow() throws Exception {
        // A new subscriber id makes sure no learn_time row exists for it before the first call.
        long subscriberId = newId();
        assertEquals("1", get("/learnTime/sumLearnTime", "subscriberId", subscriberId).getString("code"));
        assertEquals("1", get("/learnTime/sumLearnTime", "subscriberId", subscriberId).getString("code"));
        // Two calls on the same day leave a single status-1 row whose duration went from 5 to 10,
        // rather than two rows of 5.
        assertEquals(List.of("10"), jdbc.queryForList("SELECT duration FROM learn_time WHERE subscriber_id = ? AND status = 1", String.class, subscriberId));
    }

    @Test
    void saveStudyRecordKeepsOneRowPerVideo() throws Exception {
        long courseId = newId();
        // Posting the same map twice must not create a second row for v1.
        Map<String, Object> record = Map.of("courseId", courseId, "doctorId", 1001, "subscriberId", 1002, "videoId", "v1");
        assertEquals("1", post("/studyRecord/save_study_record", record).getString("code"));
        assertEquals("1", post("/studyRecord/save_study_record", record).getString("code"));
        assertEquals("1", post("/studyRecord/save_study_record", Map.of("courseId", courseId, "doctorId", 1001, "subscriberId", 1002, "videoId", "v2")).getString("code"));
        // ORDER BY id returns the rows in insertion order, so the list also shows that the repeat
        // of v1 added nothing between v1 and v2.
        assertEquals(List.of("v1", "v2"), jdbc.queryForList("SELECT video_id FROM video_study_record WHERE course_id = ? ORDER BY id", String.class, courseId));
    }
}
