/*
 * Tests the roster pages, their xlsx downloads and the entry and exit recording of recorded
 * courses under /doctorCourseInfo. Courses and enrolments come from the inherited fixtures, and
 * liveRecord adds a course_live_record row for one viewer. xlsx runs a request through perform and
 * parses the response bytes with EasyExcel. The entry and exit tests also use the Redis cluster.
 * There, videoCourseRecord keeps the entry time under courseId-doctorId-entry between a status 1
 * call and a status 2 call. The tests overwrite that time to make minutes appear to have passed.
 */
package com.tormeria.lecture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.core.date.DateUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import redis.clients.jedis.JedisCluster;

/** The rosters, their xlsx exports and the recorded-course entry and exit of /doctorCourseInfo. */
class DoctorCourseInfoRosterTest extends DoctorCourseJobTest {

    /**
     * Reads and overwrites the entry-time key that videoCourseRecord keeps between an entry and an
     * exit.
     */
    @Autowired
    JedisCluster jedis;

    /** The header row and the data rows of the xlsx that the request returns. */
    List<Map<Integer, String>> xlsx(MockHttpServletRequestBuilder request) throws Exception {
        byte[] bytes = perform(request).getResponse().getContentAsByteArray();
        // headRowNumber(0) keeps the header as the first map instead of skipping it, so index 0
        // holds column titles and data rows start at index 1. Each map is keyed by column index.
        return EasyExcel.read(new ByteArrayInputStream(bytes)).sheet().headRowNumber(0).doReadSync();
    }

    List<Map<Integer, String>> downloadAll(long courseId) throws Exception {
        // This endpoint takes courseId as a form parameter, while the HT download below takes it
        // in a JSON body.
        return xlsx(MockMvcRequestBuilders.post(BASE + "downloadAllStatusRoster").param("courseId", String.valueOf(courseId)));
    }

    List<Map<Integer, String>> downloadHT(long courseId) throws Exception {
        return xlsx(MockMvcRequestBuilders.post(BASE + "downloadHTAllStatusRoster")
                .contentType(MediaType.APPLICATION_JSON).content("{\"courseId\":" + courseId + "}"));
    }

    JSONObject roster(String path, long courseId) throws Exception {
        // Asks for the first page of up to 10 rows.
        return post(BASE + path, Map.of("pageNum", 1, "pageSize", 10, "courseId", courseId)).getJSONObject("data");
    }

    void liveRecord(long courseId, long doctorId, Object... columns) {
        // The defaults are copied into a HashMap because Map.of returns an immutable map and the
        // overrides below must be put into it.
        Map<String, Object> row = new HashMap<>(Map.of("course_id", courseId, "doctor_id", doctorId,
                "into_time", "2024-05-01 09:00", "out_time", "2024-05-01 10:00", "out_count", "2", "duration", "55分钟",
                "lecturer_count", "3", "credit_count", "2"));
        // columns are read as name and value pairs, so an odd number of arguments fails on
        // columns[i + 1].
        for (int i = 0; i < columns.length; i += 2) {
            row.put((String) columns[i], columns[i + 1]);
        }
        insert("course_live_record", row);
    }

    @Test
    void statusRosterListsTheEnrolledWithTheirSignIns() throws Exception {
        long course = course("doctor_id", 1003, "organ_id", 2291);
        order(course, 1001, 1003, 0);
        // Subscriber 1001 also enrols in a second course, so studyCourseNumber counts 2 even
        // though this course's roster has one row.
        order(course(), 1001, 1001, 0);
        // Only start_signs is set, so startSigns is filled and middleSigns stays null.
        insert("course_signs", Map.of("course_id", course, "doctor_id", 1001, "start_signs", new Date()));
        JSONObject page = roster("status_roster", course);
        assertEquals(1, page.getIntValue("total"));
        JSONObject row = page.getJSONArray("content").getJSONObject(0);
        assertEquals("王明", row.getString("name"));
        assertEquals(1, row.getIntValue("gender"));
        // The roster page masks the phone number and ID number, while the export below shows the
        // full phone number.
        assertEquals("138****1001", row.getString("registerMobile"));
        assertEquals("1101**********0011", row.getString("credNo"));
        assertEquals("2", row.getString("studyCourseNumber"));
        assertNotNull(row.get("startSigns"));
        assertNull(row.get("middleSigns"));
    }

    @Test
    void downloadAllStatusRosterExportsTheLiveRosterWithSignIns() throws Exception {
        long course = course("doctor_id", 1003, "organ_id", 2291);
        order(course, 1001, 1003, 0);
        insert("course_signs", Map.of("course_id", course, "doctor_id", 1001, "start_signs", new Date()));
        List<Map<Integer, String>> rows = downloadAll(course);
        // One header row plus one row for the single enrolment.
        assertEquals(2, rows.size());
        assertEquals("学员", rows.get(0).get(0));
        assertEquals("课前签到", rows.get(0).get(10));
        assertEquals("王明", rows.get(1).get(0));
        assertEquals("男", rows.get(1).get(1));
        assertEquals("13800001001", rows.get(1).get(8));
        assertNotNull(rows.get(1).get(10));
    }

    @Test
    void statusHTRosterListsTheEnrolledWithTheirLiveRecords() throws Exception {
        long course = course("doctor_id", 1003, "organ_id", 2291);
        order(course, 1001, 1003, 0);
        liveRecord(course, 1001);
        // The expected values below are liveRecord's defaults.
        JSONObject row = roster("statusHTRoster", course).getJSONArray("content").getJSONObject(0);
        assertEquals("王明", row.getString("name"));
        assertEquals("2024-05-01 09:00", row.getString("intoTime"));
        assertEquals("55分钟", row.getString("duration"));
        assertEquals("3", row.getString("lecturerCount"));
        assertEquals("2", row.getString("creditCount"));
    }

    @Test
    void downloadHTAllStatusRosterExportsTheLiveRecords() throws Exception {
        long course = course("doctor_id", 1003, "organ_id", 2291);
        order(course, 1001, 1003, 0);
        liveRecord(course, 1001);
        List<Map<Integer, String>> rows = downloadHT(course);
        assertEquals(2, rows.size());
        assertEquals("学员签到次数", rows.get(0).get(15));
        assertEquals("王明", rows.get(1).get(0));
        assertEquals("2024-05-01 09:00", rows.get(1).get(10));
        assertEquals("55分钟", rows.get(1).get(13));
        assertEquals("2", rows.get(1).get(15));
    }

    @Test
    void videoCourseRecordKeepsEntryAndExit() throws Exception {
        long course = course("video_type", 2, "state", 4);
        // The entry key is the course id, the doctor id and "entry", joined by hyphens.
        String key = course + "-1002-entry";
        // Entry both writes the Redis key and creates the record with out_count 1 and duration
        // 0分钟. Its into_time is expected to equal the value stored in Redis.
        assertEquals("1", post(BASE + "videoCourseRecord", Map.of("courseId", course, "doctorId", 1002, "status", 1)).getString("code"));
        assertNotNull(jedis.get(key));
        Map<String, Object> record = jdbc.queryForMap("SELECT * FROM course_live_record WHERE course_id = ?", course);
        assertEquals("1", record.get("out_count"));
        assertEquals("0分钟", record.get("duration"));
        assertEquals(jedis.get(key), record.get("into_time"));

        // Exit must delete the key and fill out_time.
        assertEquals("1", post(BASE + "videoCourseRecord", Map.of("courseId", course, "doctorId", 1002, "status", 2)).getString("code"));
        assertFalse(jedis.exists(key));
        assertNotNull(jdbc.queryForObject("SELECT out_time FROM course_live_record WHERE course_id = ?", String.class, course));
    }

    /** Re-entry counts; an exit adds the minutes since the entry and finishes the course at its duration. */
    @Test
    void videoCourseRecordAddsUpTheMinutesAndFinishes() throws Exception {
        long course = course("video_type", 2, "state", 4, "duration", "30");
        Map<String, Object> enter = Map.of("courseId", course, "doctorId", 1002, "status", 1);
        Map<String, Object> leave = Map.of("courseId", course, "doctorId", 1002, "status", 2);
        post(BASE + "videoCourseRecord", enter);
        // The entry time is pushed back 20 minutes, in the minute format that the endpoint stores.
        jedis.set(course + "-1002-entry", DateUtil.format(
                new Date(System.currentTimeMillis() - 20 * 60_000), "yyyy-MM-dd HH:mm"));
        post(BASE + "videoCourseRecord", leave);
        String sql = "SELECT CONCAT(out_count, '/', duration, '/', finish_course) FROM course_live_record WHERE course_id = ?";
        String first = jdbc.queryForObject(sql, String.class, course);
        // With the course duration at 30 minutes, 20 minutes already gives finish_course 1.
        assertTrue(first.matches("1/2[01]分钟/1"), first); // 21 when a minute turns in between

        post(BASE + "videoCourseRecord", enter);
        jedis.set(course + "-1002-entry", DateUtil.format(
                new Date(System.currentTimeMillis() - 15 * 60_000), "yyyy-MM-dd HH:mm"));
        post(BASE + "videoCourseRecord", leave);
        String second = jdbc.queryForObject(sql, String.class, course);
        assertTrue(second.matches("2/3[5-7]分钟/2"), second);

        // An exit with no entry key left must change nothing.
        post(BASE + "videoCourseRecord", leave);
        assertEquals(second, jdbc.queryForObject(sql, String.class, course));
    }

    /** A doctor without a sex on file (1002) takes the sex of the ID-card check: an even 17th digit is a woman. */
    @Test
    void rostersTakeTheSexFromTheIdCheck() throws Exception {
        long course = course("doctor_id", 1003, "organ_id", 2291);
        order(course, 1002, 1003, 0);
        // Doctor 1002 has no sex on file, so the page's gender 2 and the exports' 女 all come from
        // the ID-card check.
        assertEquals(2, roster("statusHTRoster", course).getJSONArray("content").getJSONObject(0).getIntValue("gender"));
        assertEquals("女", downloadAll(course).get(1).get(1));
        assertEquals("女", downloadHT(course).get(1).get(1));
    }

    /** Recorded courses export the viewing record; HYT courses export none; an unknown course exports nothing. */
    @Test
    void exportsPickTheirColumnsByCourseKind() throws Exception {
        long recorded = course("video_type", 2, "state", 4);
        order(recorded, 1001, 1001, 0);
        liveRecord(recorded, 1001, "finish_course", 2);
        List<Map<Integer, String>> rows = downloadAll(recorded);
        // Only the recorded-course export has this column, at index 14, holding 是 for
        // finish_course 2.
        assertEquals("是否完成课程", rows.get(0).get(14));
        assertEquals("55分钟", rows.get(1).get(13));
        assertEquals("是", rows.get(1).get(14));
        // For a recorded course of the default app code, both download endpoints give the same
        // rows.
        assertEquals(rows, downloadHT(recorded));

        long hyt = course("video_type", 2, "state", 4, "app_code", "HYT");
        order(hyt, 1001, 1001, 0);
        liveRecord(hyt, 1001);
        rows = downloadHT(hyt);
        // With app_code HYT the export has 10 columns in both the header and the data row, and the
        // two endpoints agree.
        assertEquals(10, rows.get(0).size());
        assertEquals(10, rows.get(1).size());
        assertEquals(rows, downloadAll(hyt));

        // A course id matching no course returns an empty body of 0 bytes.
        assertEquals(0, perform(MockMvcRequestBuilders.post(BASE + "downloadAllStatusRoster").param("courseId", "1"))
                .getResponse().getContentAsByteArray().length);
    }

    /** A recorded course's roster shows the viewing record; a course without enrolments gives an empty page. */
    @Test
    void statusRosterOfARecordedCourseShowsTheViewingRecord() throws Exception {
        long course = course("video_type", 2, "state", 4);
        order(course, 1001, 1001, 0);
        liveRecord(course, 1001, "finish_course", 1);
        JSONObject row = roster("status_roster", course).getJSONArray("content").getJSONObject(0);
        assertEquals("55分钟", row.getString("duration"));
        assertEquals(1, row.getIntValue("finishCourse"));
        // A course with no enrolments gives a page whose content is null on both roster endpoints.
        assertNull(roster("status_roster", course()).get("content"));
        assertNull(roster("statusHTRoster", course()).get("content"));
    }
}
