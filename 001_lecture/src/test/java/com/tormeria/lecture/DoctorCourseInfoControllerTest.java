/*
 * Exercises the read endpoints of /doctorCourseInfo against rows built with the course, order and
 * visibleTo fixtures and against the seeded doctors 1001 to 1004. Each test inserts its own course
 * under a fresh id, calls an endpoint through get or post, and checks fields of the returned data
 * object. Facts about a doctor, such as name and hospital, come from the seed. Counts, income,
 * evaluations and visibility come from the rows each test adds. A few tests also read course_info
 * afterwards to see what an endpoint wrote back.
 */
package com.tormeria.lecture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** The doctor and course pages of DoctorCourseInfoController /doctorCourseInfo. */
class DoctorCourseInfoControllerTest extends DoctorCourseJobTest {

    @Test
    void getDoctorBaseInfoCountsEnrolmentsAndIncome() throws Exception {
        long course = course();
        // Two enrolments priced 10 and 20.5 should give subscriberNum 2 and totalIncome 10 + 20.5
        // = 30.5.
        order(course, 1002, 1001, 10);
        order(course, 1003, 1001, 20.5);
        JSONObject data = get(BASE + "getDoctorBaseInfo", "doctorId", 1001).getJSONObject("data");
        assertEquals("王明", data.getString("doctorName"));
        assertEquals("心内科", data.getString("deptName"));
        assertEquals(2, data.getIntValue("subscriberNum"));
        // 30.5 is exact as a binary double, so an equality check without a tolerance is enough.
        assertEquals(30.5, data.getDoubleValue("totalIncome"));
    }

    @Test
    void selectDoctorInfoListShowsTheOrganisationsLecturers() throws Exception {
        course();
        // This course belongs to doctor 1003 at organisation 2291, so it must not add a lecturer
        // to organisation 2001's list.
        course("doctor_id", 1003, "organ_id", 2291);
        JSONArray data = get(BASE + "selectDoctorInfoList", "organId", 2001).getJSONArray("data");
        assertEquals(1, data.size());
        assertEquals("王明", data.getJSONObject(0).getString("doctorName"));
        assertEquals("第一人民医院", data.getJSONObject(0).getString("hospitalName"));
    }

    @Test
    void selectCourseListShowsVisibleCoursesWithLecturerAndEnrolments() throws Exception {
        long course = course();
        // visibleTo stores a comma-separated list of organisation ids. The course belongs to 2001,
        // but 2291 is in its list, so it must show when the list is asked for with organId 2291.
        visibleTo(course, "2001,2291");
        order(course, 1002, 1001, 0);
        // The default fixture is a live course (video_type 1, state 2), which is what dateType
        // LIVE selects.
        JSONArray data = get(BASE + "selectCourseList", "organId", 2291, "dateType", "LIVE").getJSONArray("data");
        assertEquals(1, data.size());
        assertEquals(course, data.getJSONObject(0).getLongValue("id"));
        assertEquals("王明", data.getJSONObject(0).getString("doctorName"));
        assertEquals(1, data.getJSONObject(0).getIntValue("countNumber"));
    }

    @Test
    void selectDetailsByIdGivesCourseLecturerEnrolmentAndEvaluations() throws Exception {
        long course = course();
        order(course, 1002, 1001, 0);
        // A displayed evaluation by the enrolled subscriber 1002 should make evaluated true and
        // the evaluation page total 1.
        insert("course_evaluate", Map.of("course_id", course, "subscriber_id", 1002, "score", 5, "display", 1,
                "content", "好", "create_time", new Date()));
        JSONObject data = get(BASE + "selectDetailsById", "id", course, "subscriberId", 1002).getJSONObject("data");
        assertEquals("第一人民医院", data.getString("doctorHospital"));
        // The start-of-class time is expected to be the course's opening_time, rendered the same
        // way.
        assertEquals(data.getString("openingTime"), data.getString("startClassTime"));
        assertEquals(1, data.getIntValue("countNumber"));
        assertTrue(data.getBooleanValue("enrollStatus"));
        assertTrue(data.getBooleanValue("evaluated"));
        // userName comes from the enrolment row, where order stores "学员" followed by the
        // subscriber id.
        assertEquals("学员1002", data.getJSONObject("orderSubInfo").getString("userName"));
        assertEquals(1, data.getJSONObject("evaluateRspVO").getJSONObject("pageInfo").getIntValue("total"));
        assertTrue(data.getString("shareCode").contains("doctorId=1001&courseId=" + course + "&"));
    }

    @Test
    void selectHTDetailsByIdReadsTheEvaluationUnderTheDoctorsUser() throws Exception {
        // The course is doctor 1003's at 2291, so the hospital expected below is that
        // organisation's.
        long course = course("doctor_id", 1003, "organ_id", 2291);
        // The evaluation's subscriber_id is 3001 but its doctor_id is 1002, so evaluated being
        // true for subscriberId 1002 means this endpoint matches the caller against the doctor_id
        // column.
        insert("course_evaluate", Map.of("course_id", course, "subscriber_id", 3001, "doctor_id", 1002, "score", 4,
                "display", 1, "create_time", new Date()));
        JSONObject data = get(BASE + "selectHTDetailsById", "id", course, "subscriberId", 1002).getJSONObject("data");
        assertEquals("航天示例医院", data.getString("doctorHospital"));
        assertTrue(data.getBooleanValue("evaluated"));
    }

    @Test
    void getDoctorInfoByIdGivesHospitalAndEnrolments() throws Exception {
        // One enrolment in doctor 1001's course should give subscriberNum 1.
        order(course(), 1002, 1001, 0);
        JSONObject data = get(BASE + "getDoctorInfoById", "doctorId", 1001).getJSONObject("data");
        assertEquals("第一人民医院", data.getString("hospitalName"));
        assertEquals("心血管内科专家", data.getString("doctorIntroduce"));
        assertEquals(1, data.getIntValue("subscriberNum"));
    }

    @Test
    void selectDoctorInformationByIdGivesTheLecturersSettings() throws Exception {
        JSONObject data = get(BASE + "selectDoctorInformationById", "doctorId", 1003).getJSONObject("data");
        assertEquals("张伟", data.getString("doctorName"));
        assertEquals("航天示例医院", data.getString("hospitalName"));
    }

    @Test
    void getDoctorLearnDurationSumsTodayAndAllTime() throws Exception {
        insert("learn_time", Map.of("subscriber_id", 1002, "duration", "20", "status", 1, "create_time", new Date()));
        // 3 × 86,400,000 ms puts this row three days back, so it counts toward the all-time total
        // but not toward today's.
        insert("learn_time", Map.of("subscriber_id", 1002, "duration", "105", "status", 1,
                "create_time", new Date(System.currentTimeMillis() - 3 * 86_400_000L)));
        JSONObject data = get(BASE + "getDoctorLearnDuration", "subscriberId", 1002).getJSONObject("data");
        assertEquals("李娜", data.getString("doctorName"));
        // Today's duration is only the "20" row. The all-time total is 20 + 105 = 125, which the
        // endpoint returns formatted as "2,5".
        assertEquals("20", data.getString("duration"));
        assertEquals("2,5", data.getString("altogetherDuration"));
    }

    @Test
    void selectMyCourseListGivesEnrolledCoursesWithProgress() throws Exception {
        // A recorded course (video_type 2) whose video_links hold two videos, v1 and v2.
        long course = course("video_type", 2, "state", 4, "period_number", 2,
                "video_links", "[{\"videoId\":\"v1\"},{\"videoId\":\"v2\"}]");
        order(course, 1002, 1001, 0);
        // A study record for v1 alone should make learnedNumber 1, while videoModelList still
        // lists both videos from video_links.
        insert("video_study_record", Map.of("course_id", course, "doctor_id", 1001, "subscriber_id", 1002, "video_id", "v1"));
        JSONArray data = get(BASE + "selectMyCourseList", "subscriberId", 1002).getJSONArray("data");
        assertEquals(1, data.size());
        JSONObject row = data.getJSONObject(0);
        // viewStatus is expected to carry the course's state, 4.
        assertEquals(4, row.getIntValue("viewStatus"));
        assertEquals(1, row.getIntValue("learnedNumber"));
        assertEquals(2, row.getJSONArray("videoModelList").size());
        assertEquals("第一人民医院", row.getString("doctorHospital"));
        assertTrue(row.getString("dateToWeek").startsWith("周"));
    }

    @Test
    void saveCourseDetailsGivesDetailsWithEnrolment() throws Exception {
        long course = course();
        visibleTo(course, "2001");
        order(course, 1002, 1001, 0);
        JSONObject data = get(BASE + "saveCourseDetails", "id", course, "subscriberId", 1002).getJSONObject("data");
        // Visibility to the course's own organisation 2001 alone, on release port 1, is named
        // 本医院可见.
        assertEquals("本医院可见", data.getString("permissionsHospital"));
        assertEquals(1, data.getIntValue("countNumber"));
        assertTrue(data.getBooleanValue("enrollStatus"));
        assertEquals("王明", data.getString("doctorName"));
    }

    @Test
    void selectDoctorPortraitListGivesTheEnrolledsPortraits() throws Exception {
        long course = course();
        order(course, 1002, 1001, 0);
        order(course, 1003, 1001, 0);
        JSONArray data = get(BASE + "selectDoctorPortraitList", "courseId", course).getJSONArray("data");
        // The arrays are compared in order, and the portrait of the second enrolment, subscriber
        // 1003, comes first.
        assertEquals(JSONArray.parseArray("[\"http://127.0.0.1/head/1003.png\",\"http://127.0.0.1/head/1002.png\"]"), data);
    }

    @Test
    void shareCodeQueryLinksTheCourseAndItsLecturer() throws Exception {
        long course = course("doctor_id", 1002);
        // courseId is sent as a string in the JSON body.
        String code = post(BASE + "sharecode/query", Map.of("courseId", String.valueOf(course)))
                .getJSONObject("data").getString("shareCode");
        // The code must end with the lecturer's doctor id, the course id and
        // businessCode=remote_lecture, in that order.
        assertTrue(code.endsWith("doctorId=1002&courseId=" + course + "&businessCode=remote_lecture"), code);
    }

    @Test
    void getManageListPagesTheCoursesWithEnrolments() throws Exception {
        long course = course("course_name", "骨折复位");
        // The second course is created a minute earlier, so on a page of size 1 the newer course
        // is expected first, while total still counts both.
        course("course_name", "儿童哮喘", "create_time", new Date(System.currentTimeMillis() - 60_000));
        visibleTo(course, "2001,2291");
        order(course, 1002, 1001, 0);
        JSONObject data = post(BASE + "get_manage_list", Map.of("pageNum", 1, "pageSize", 1)).getJSONObject("data");
        assertEquals(2, data.getIntValue("total"));
        JSONObject row = data.getJSONArray("list").getJSONObject(0);
        assertEquals("骨折复位", row.getString("courseName"));
        // A visibility list naming more than one organisation is shown as 平台可见.
        assertEquals("平台可见", row.getString("permissionsHospital"));
        assertEquals(1, row.getIntValue("countNumber"));
    }

    @Test
    void setShowIndexAndGetShowIndexCourse() throws Exception {
        long course = course();
        visibleTo(course, "2001");
        // A second course with show_index 0 and no permissions row must not appear in the
        // show-index list.
        course();
        assertEquals("1", get(BASE + "setShowIndex", "courseId", course, "showIndex", 1).getString("code"));
        assertEquals(1, jdbc.queryForObject("SELECT show_index FROM course_info WHERE id = ?", Integer.class, course));
        // Only the course marked with setShowIndex, visible to 2001 and of app code hytys, should
        // come back.
        JSONArray data = get(BASE + "getShowIndexCourse", "appCode", "hytys", "organId", "2001").getJSONArray("data");
        assertEquals(1, data.size());
        assertEquals(course, data.getJSONObject(0).getLongValue("id"));
    }

    @Test
    void getCourseFromTellsHangTianCourses() throws Exception {
        long hangTian = course("organ_id", 2291);
        // Flag 1 marks a course of organisation 2291, and flag 2 marks the default organisation
        // 2001.
        assertEquals(1, post(BASE + "getCourseFrom", Map.of("courseId", hangTian)).getJSONObject("data").getIntValue("flag"));
        assertEquals(2, post(BASE + "getCourseFrom", Map.of("courseId", course())).getJSONObject("data").getIntValue("flag"));
    }

    /** A lecturer that the base-data service does not know: no data, and left out of the lecturer list. */
    @Test
    void unknownDoctorGivesNoData() throws Exception {
        for (String path : new String[] {"getDoctorBaseInfo", "getDoctorInfoById", "selectDoctorInformationById"}) {
            JSONObject response = get(BASE + path, "doctorId", 9999);
            // The call still succeeds with code "1", but data is null for each of the three
            // lecturer endpoints.
            assertEquals("1", response.getString("code"), path);
            assertNull(response.get("data"), path);
        }
        assertNull(get(BASE + "getDoctorLearnDuration", "subscriberId", 9999).get("data"));
        long course = course("doctor_id", 9999);
        visibleTo(course, "2001");
        // The only course visible to 2001 here belongs to doctor 9999, so the lecturer list is
        // empty.
        assertEquals(0, get(BASE + "selectDoctorInfoList", "organId", 2001).getJSONArray("data").size());
        assertNull(get(BASE + "selectDetailsById", "id", course, "subscriberId", 1002).get("data"));
        assertNull(get(BASE + "saveCourseDetails", "id", course, "subscriberId", 1002).get("data"));
    }

    /** The base-data service does not know doctor 1004's organisation: his pages show no hospital name. */
    @Test
    void lecturerOfAnUnknownOrganisation() throws Exception {
        long course = course("doctor_id", 1004);
        visibleTo(course, "2001");
        order(course, 1002, 1004, 0);
        for (String path : new String[] {"getDoctorInfoById", "selectDoctorInformationById"}) {
            JSONObject data = get(BASE + path, "doctorId", 1004).getJSONObject("data");
            assertEquals("赵敏", data.getString("doctorName"), path);
            assertNull(data.get("hospitalName"), path);
        }
        for (String path : new String[] {"selectDetailsById", "selectHTDetailsById", "saveCourseDetails"}) {
            JSONObject data = get(BASE + path, "id", course, "subscriberId", 1002).getJSONObject("data");
            assertEquals("赵敏", data.getString("doctorName"), path);
            assertNull(data.get("doctorHospital"), path);
        }
        assertEquals("赵敏", get(BASE + "selectMyCourseList", "subscriberId", 1002).getJSONArray("data")
                .getJSONObject(0).getString("doctorName"));
    }

    /** Timed courses show once their time has come, and are then released; only courses visible to the organisation show. */
    @Test
    void selectCourseListShowsReleasedCoursesVisibleToTheOrganisation() throws Exception {
        // past is one minute ago. due is a timed course (regular_release 0) whose time has passed,
        // and timed is due 59 minutes from now.
        long past = new Date().getTime() - 60_000;
        long released = course();
        long due = course("regular_release", 0, "time_interval_time", new Date(past));
        long timed = course("regular_release", 0, "time_interval_time", new Date(past + 3_600_000));
        long elsewhere = course();
        for (long course : new long[] {released, due, timed}) {
            visibleTo(course, "2291,2001");
        }
        // elsewhere is released but visible only to 2291, so organisation 2001 must not see it.
        visibleTo(elsewhere, "2291");
        JSONArray data = get(BASE + "selectCourseList", "organId", 2001).getJSONArray("data");
        // Only released and due are expected; timed is still in the future.
        assertEquals(Set.of(released, due), data.stream().map(c -> ((JSONObject) c).getLong("id")).collect(Collectors.toSet()));
        String sql = "SELECT regular_release FROM course_info WHERE id = ?";
        // Listing the courses should switch due to regular_release 1. The check goes through await
        // so the write can land after the response, while timed keeps 0.
        await(() -> jdbc.queryForObject(sql, Integer.class, due) == 1);
        assertEquals(0, jdbc.queryForObject(sql, Integer.class, timed));
    }

    /** Visible to the own hospital only: 本医院可见 on the doctors' port, 平台可见 on the patients'; shared: 平台可见. */
    @Test
    void courseDetailsNameTheVisibility() throws Exception {
        long patients = course("release_port", 2);
        // On release port 2, visibility to 2001 alone is named 平台可见, unlike the port-1 course in
        // saveCourseDetailsGivesDetailsWithEnrolment, which gets 本医院可见.
        visibleTo(patients, "2001");
        long shared = course();
        visibleTo(shared, "2001,2291");
        assertEquals("平台可见", get(BASE + "saveCourseDetails", "id", patients, "subscriberId", 1002)
                .getJSONObject("data").getString("permissionsHospital"));
        assertEquals("平台可见", get(BASE + "saveCourseDetails", "id", shared, "subscriberId", 1002)
                .getJSONObject("data").getString("permissionsHospital"));
    }

    /** A taken-down course (status 0) shows view status 0 and the latest takedown reason. */
    @Test
    void takenDownCourseShowsTheReason() throws Exception {
        long course = course("status", 0);
        visibleTo(course, "2001");
        // The reason is read from course_management by course id.
        insert("course_management", Map.of("course_id", course, "process_reason", "内容违规"));
        JSONObject details = get(BASE + "saveCourseDetails", "id", course, "subscriberId", 1002).getJSONObject("data");
        assertEquals(0, details.getIntValue("viewStatus"));
        assertEquals("内容违规", details.getString("processReason"));
        order(course, 1002, 1001, 0);
        // A second taken-down course with no course_management row should get the fallback text in
        // place of a reason.
        order(course("status", 0), 1002, 1001, 0);
        JSONArray mine = get(BASE + "selectMyCourseList", "subscriberId", 1002).getJSONArray("data");
        // The set holds one reason for each of the subscriber's two enrolled courses.
        assertEquals(Set.of("内容违规", "数据异常,没有下架信息"),
                mine.stream().map(c -> ((JSONObject) c).getString("processReason")).collect(Collectors.toSet()));
    }

    /** A course id that matches no course: no details, not a HangTian course. */
    @Test
    void unknownCourse() throws Exception {
        assertNull(get(BASE + "saveCourseDetails", "id", 1, "subscriberId", 1002).get("data"));
        // An unknown id gets flag 2, the same as a course that is not of organisation 2291.
        assertEquals(2, post(BASE + "getCourseFrom", Map.of("courseId", 1)).getJSONObject("data").getIntValue("flag"));
    }
}
