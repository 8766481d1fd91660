/*
 * Tests /courseSigns, where sign-ins are held in two places: a Redis hash keyed by course id, with
 * one field per doctor id holding a JSON of sign-in times, and the course_signs table. In that
 * table, rows with a signin_status are the lecturer's switch (1 open, 2 closed, the latest by id
 * counting), and rows with a null status are listener sign-ins, which listenerSigns() counts.
 * Courses from course() open a given number of minutes from now, and whether a listener may sign
 * depends on that time and on the last switch.
 */
package com.tormeria.lecture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.lecture.common.dto.CreateRoomReqDTO;
import com.tormeria.lecture.server.config.RedisConfiguration;
import com.tormeria.lecture.server.consultation.CreateRoom;
import com.tormeria.lecture.server.service.impl.CourseSignsServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;

/** /courseSigns: sign-ins held in Redis, the lecturer's sign-in switch and the HT sign-ins. */
class CourseSignsControllerTest extends JobTest {

    /**
     * Used to create the course's chat group before openSings, so that the group id can be looked
     * for in the message log.
     */
    @Autowired
    private CreateRoom createRoom;

    /** A live course of doctor 1001 that opens the given minutes from now (negative: opened). */
    private long course(int minutes) {
        // minutes * 60_000L is computed in long, so -10 gives an opening 600,000 ms earlier; the
        // uuid is built from newId() so courses do not share one.
        return insert("course_info", Map.of("course_uuid", "u" + newId(), "course_name", "课", "doctor_id", 1001,
                "opening_time", new Date(System.currentTimeMillis() + minutes * 60_000L),
                "status", 1, "regular_release", 1, "view_num", 0, "show_index", 0));
    }

    private void switchTo(long courseId, int status) {
        // id left to AUTO_INCREMENT, as the program's own sign-in rows around it
        new SimpleJdbcInsert(jdbc).withTableName("course_signs").usingGeneratedKeyColumns("id")
                .execute(Map.of("course_id", courseId, "lecturer_id", 1001, "doctor_id", 1001, "signin_status", status));
    }

    /**
     * The Map.of is copied into a HashMap so it can grow; a null creditNumber leaves the key out
     * instead of sending null.
     */
    private Map<String, Object> sign(long courseId, long doctorId, String creditNumber) {
        Map<String, Object> body = new HashMap<>(Map.of("courseId", courseId, "doctorId", doctorId));
        if (creditNumber != null) {
            body.put("creditNumber", creditNumber);
        }
        return body;
    }

    private long listenerSigns(long courseId) {
        // Only listener sign-ins are counted, since the switch rows written by switchTo carry a
        // signin_status.
        return jdbc.queryForObject("SELECT COUNT(*) FROM course_signs WHERE course_id = ? AND signin_status IS NULL", Long.class, courseId);
    }

    @Test
    void updateChangesTheRecord() throws Exception {
        // The row is written directly and then changed through its id.
        long id = insert("course_signs", Map.of("course_id", newId(), "doctor_id", 1002, "credit_number", "C0"));
        assertEquals("1", post("/courseSigns/update", Map.of("id", id, "creditNumber", "C1002")).getString("code"));
        assertEquals("C1002", jdbc.queryForObject("SELECT credit_number FROM course_signs WHERE id = ?", String.class, id));
    }

    @Test
    void signatureKeepsTheSignInTimeInRedis() throws Exception {
        long courseId = newId();
        Map<String, Object> body = sign(courseId, 1002, "C1002");
        // sugnsStates 2 is stored under middleSigns and startSigns stays absent; the key is
        // spelled as the endpoint reads it.
        body.put("signsTime", "2026-03-01 10:00:00");
        body.put("sugnsStates", 2);
        assertEquals("1", post("/courseSigns/signature", body).getString("code"));
        // The hash key is the course id as text and the field is the doctor id as text.
        JSONObject held = JSON.parseObject(RedisConfiguration.getJedisCluster().hget(String.valueOf(courseId), "1002"));
        assertEquals("C1002", held.getString("creditNumber"));
        assertNotNull(held.get("middleSigns"));
        assertNull(held.get("startSigns"));
    }

    @Test
    void signatureOfANewSignerNeedsItsCreditNumber() throws Exception {
        long courseId = newId();
        // A doctor with nothing in the hash yet must send a creditNumber; without it the call
        // fails and the hash stays empty.
        assertEquals("0", post("/courseSigns/signature", sign(courseId, 1002, null)).getString("code"));
        assertTrue(RedisConfiguration.getJedisCluster().hgetAll(String.valueOf(courseId)).isEmpty());
    }

    @Test
    void checkSignsAnswersWhetherThatSignInWasMade() throws Exception {
        long courseId = newId();
        // The hash is preloaded with only a start sign-in, so sugnsStates 1 answers SUCCESS, 2
        // answers FAIL, and a doctor with no field answers FAIL.
        RedisConfiguration.getJedisCluster().hset(String.valueOf(courseId), "1002", "{\"startSigns\":1767261600000}");
        Map<String, Object> body = sign(courseId, 1002, "C1002");
        body.put("sugnsStates", 1);
        assertEquals("SUCCESS", post("/courseSigns/check_signs", body).getString("data"));
        body.put("sugnsStates", 2);
        assertEquals("FAIL", post("/courseSigns/check_signs", body).getString("data"));
        assertEquals("FAIL", post("/courseSigns/check_signs", sign(courseId, 1003, "C1003")).getString("data"));
    }

    @Test
    void openSingsSwitchesSignInAndTellsTheCourseGroup() throws Exception {
        long courseId = course(-10);
        String uuid = jdbc.queryForObject("SELECT course_uuid FROM course_info WHERE id = ?", String.class, courseId);
        CreateRoomReqDTO room = new CreateRoomReqDTO();
        room.setDoctorId(1001L);
        room.setDoctorUserId("1001");
        room.setCourseUuid(uuid);
        String groupId = createRoom.createGroup(room, List.of()).getGroupId();
        Map<String, Object> body = Map.of("courseId", courseId, "lecturerId", 1001);
        // The service's log lines are captured to read the replies to the group messages; each of
        // the two calls must log one with code=1 and the group id.
        try (LogCapture log = new LogCapture(CourseSignsServiceImpl.class)) {
            assertEquals("1", post("/courseSigns/openSings", body).getString("code"));
            assertEquals("1", post("/courseSigns/openSings", body).getString("code"));
            List<String> answers = log.lines("发送群聊消息出参");
            assertEquals(2, answers.size());
            answers.forEach(answer -> assertTrue(answer.contains("code=1") && answer.contains(groupId), answer));
        }
        // Two calls in a row leave switch rows 1 then 2: the first opens sign-in and the second
        // closes it.
        assertEquals(List.of(1, 2), jdbc.queryForList("SELECT signin_status FROM course_signs WHERE course_id = ? ORDER BY id", Integer.class, courseId));
    }

    @Test
    void getSingsStatusGivesTheLecturerTheLastSwitch() throws Exception {
        long courseId = course(-10);
        switchTo(courseId, 1);
        // The later switch row has the higher id, so 2 is the status returned, together with the
        // lecturer.
        switchTo(courseId, 2);
        JSONObject data = post("/courseSigns/getSingsStatus", Map.of("courseId", courseId)).getJSONObject("data");
        assertEquals(2, data.getIntValue("signinStatus"));
        assertEquals(1001, data.getIntValue("lecturerId"));
    }

    @Test
    void getSingsStatusOfAListenerFollowsTheOpeningTimeAndTheSwitch() throws Exception {
        // Before the course opens, a listener sees 1 until its own sign-in row exists, then 2.
        long soon = course(2);
        Map<String, Object> listener = Map.of("courseId", soon, "lecturerId", 1002);
        assertEquals(1, post("/courseSigns/getSingsStatus", listener).getJSONObject("data").getIntValue("signinStatus"));
        insert("course_signs", Map.of("course_id", soon, "doctor_id", 1002, "credit_number", "C1002"));
        assertEquals(2, post("/courseSigns/getSingsStatus", listener).getJSONObject("data").getIntValue("signinStatus"));

        // After opening, a listener sees 2 while no switch row exists and 1 once sign-in is
        // switched on.
        long opened = course(-30);
        listener = Map.of("courseId", opened, "lecturerId", 1002);
        assertEquals(2, post("/courseSigns/getSingsStatus", listener).getJSONObject("data").getIntValue("signinStatus"));
        switchTo(opened, 1);
        assertEquals(1, post("/courseSigns/getSingsStatus", listener).getJSONObject("data").getIntValue("signinStatus"));
    }

    @Test
    void signatureHTSavesTheSignIn() throws Exception {
        long courseId = newId();
        // signatureHT writes the sign-in straight to course_signs, with no course row or switch
        // needed.
        assertEquals("1", post("/courseSigns/signatureHT", sign(courseId, 1002, "C1002")).getString("code"));
        assertEquals("C1002", jdbc.queryForObject("SELECT credit_number FROM course_signs WHERE course_id = ? AND doctor_id = 1002", String.class, courseId));
    }

    @Test
    void signatureHTWebSignsOnceWhileSignInIsOpen() throws Exception {
        long courseId = course(-10);
        switchTo(courseId, 1);
        assertEquals("1", post("/courseSigns/signatureHTWeb", sign(courseId, 1002, "C1002")).getString("code"));
        // A second sign-in under the same open switch is refused and adds no row.
        assertEquals("0", post("/courseSigns/signatureHTWeb", sign(courseId, 1002, "C1002")).getString("code"));
        assertEquals(1, listenerSigns(courseId));
        switchTo(courseId, 2);
        // Closing and reopening starts a new window, in which the same doctor may sign once more.
        switchTo(courseId, 1);
        assertEquals("1", post("/courseSigns/signatureHTWeb", sign(courseId, 1002, "C1002")).getString("code"));
        assertEquals(2, listenerSigns(courseId));
    }

    @Test
    void signatureHTWebIsRefusedBeforeTheCourseOpensAndWhileSignInIsClosed() throws Exception {
        long notYet = course(30);
        // A course opening in 30 minutes refuses sign-in even with no switch row, and one whose
        // last switch is 2 refuses it as well.
        assertEquals("0", post("/courseSigns/signatureHTWeb", sign(notYet, 1002, "C1002")).getString("code"));
        long closed = course(-10);
        switchTo(closed, 1);
        switchTo(closed, 2);
        assertEquals("0", post("/courseSigns/signatureHTWeb", sign(closed, 1002, "C1002")).getString("code"));
        assertEquals(0, listenerSigns(notYet) + listenerSigns(closed));
    }
}
