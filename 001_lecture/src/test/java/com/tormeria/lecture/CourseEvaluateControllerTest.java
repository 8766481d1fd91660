/*
 * Tests the course evaluation endpoints: saving and updating, a paged list with the average score,
 * statistics with label and grade graphs, and hiding evaluations in bulk. Each test works under a
 * fresh course id from newId and seeds rows in course_evaluate, usually adding a row for another
 * course that the answers must not count. The checks read both the JSON data of the answer and the
 * table. Display 1 means shown and 0 hidden throughout.
 */
package com.tormeria.lecture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** /courseEvaluate: subscribers' evaluations of a course. */
class CourseEvaluateControllerTest extends JobTest {

    /**
     * Each call uses a new subscriber id and returns the row's id; the content is derived from the
     * score, for example "c5".
     */
    private long evaluation(long courseId, int score, String label, int display) {
        return insert("course_evaluate", Map.of("course_id", courseId, "subscriber_id", newId(), "score", score,
                "label", label, "content", "c" + score, "display", display, "create_time", new java.util.Date()));
    }

    @Test
    void saveAddsAShownEvaluationThenUpdatesIt() throws Exception {
        long courseId = newId();
        // Map.of is immutable, so it is copied into a HashMap before id and score are put into the
        // body for the second save.
        JSONObject body = new JSONObject(new java.util.HashMap<>(Map.of("courseId", courseId, "subscriberId", 1001, "score", 4, "content", "好")));
        assertEquals("1", post("/courseEvaluate/save", body).getString("code"));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM course_evaluate WHERE course_id = ?", courseId);
        // No display was sent, yet the stored evaluation is shown.
        assertEquals(1, ((Number) row.get("display")).intValue());
        // Sending the row's own id turns the second save into an update: one row, with score 2.
        body.put("id", row.get("id"));
        body.put("score", 2);
        assertEquals("1", post("/courseEvaluate/save", body).getString("code"));
        assertEquals(2, jdbc.queryForObject("SELECT score FROM course_evaluate WHERE course_id = ?", Integer.class, courseId));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM course_evaluate", Integer.class));
    }

    @Test
    void listCourseEvaluatePagesTheShownOnesWithTheAverageScore() throws Exception {
        long courseId = newId();
        evaluation(courseId, 5, "专业", 1);
        evaluation(courseId, 3, "专业", 1);
        evaluation(courseId, 4, "专业", 0);
        evaluation(newId(), 1, "专业", 1);
        // Only this course's shown evaluations count: total 2 and average (5 + 3) / 2 = 4. The
        // hidden 4 and the other course's 1 are left out, and a page size of 1 gives one list
        // entry.
        JSONObject data = post("/courseEvaluate/listCourseEvaluate", Map.of("courseId", courseId, "pageNum", 1, "pageSize", 1)).getJSONObject("data");
        assertEquals(2, data.getJSONObject("pageInfo").getIntValue("total"));
        assertEquals(1, data.getJSONObject("pageInfo").getJSONArray("list").size());
        assertEquals(4, data.getIntValue("averageScore"));
        assertTrue(data.getBoolean("hasEvaluate"));

        // A course with no evaluations reports hasEvaluate false and carries no averageScore at
        // all.
        JSONObject none = post("/courseEvaluate/listCourseEvaluate", Map.of("courseId", newId(), "pageNum", 1, "pageSize", 10)).getJSONObject("data");
        assertFalse(none.getBoolean("hasEvaluate"));
        assertNull(none.get("averageScore"));
    }

    @Test
    void listEvaluationCountsTheCourseAndGraphsLabelsAndGrades() throws Exception {
        long courseId = newId();
        evaluation(courseId, 5, "专业", 1);
        evaluation(courseId, 4, "生动", 1);
        evaluation(courseId, 3, "专业", 0);
        evaluation(courseId, 2, "生动", 1);
        evaluation(newId(), 5, "专业", 1);
        // The list follows the display filter and holds the three shown rows, while the counts
        // cover every row of the course: 4 in all, 3 shown and 1 hidden.
        JSONObject data = post("/courseEvaluate/listEvaluation", Map.of("courseId", courseId, "display", 1, "pageNum", 1, "pageSize", 10)).getJSONObject("data");
        assertEquals(3, data.getJSONArray("evaluationList").size());
        assertEquals(4, data.getIntValue("totalNum"));
        assertEquals(3, data.getIntValue("displayNum"));
        assertEquals(1, data.getIntValue("unDisplayNum"));
        // The four scores 5, 4, 3 and 2 are graded as 2 good, 1 middle and 1 bad.
        assertEquals(List.of(2, 1, 1), List.of(data.getIntValue("goodNum"), data.getIntValue("middleNum"), data.getIntValue("badNum")));
        JSONArray grades = data.getJSONArray("gradeGraph");
        assertEquals("好评", grades.getJSONObject(0).getString("name"));
        assertEquals(2, grades.getJSONObject(0).getIntValue("value"));
        Map<String, Integer> labels = new java.util.HashMap<>();
        // The label graph's order is not relied on, so it is read into a map; only shown rows
        // count, giving 专业 once because its 3 is hidden, and 生动 twice.
        data.getJSONArray("labelGraph").forEach(o -> labels.put(((JSONObject) o).getString("name"), ((JSONObject) o).getInteger("value")));
        assertEquals(Map.of("专业", 1, "生动", 2), labels);
    }

    @Test
    void displayHidesTheListedEvaluations() throws Exception {
        long courseId = newId();
        long a = evaluation(courseId, 5, "专业", 1);
        long b = evaluation(courseId, 4, "专业", 1);
        long c = evaluation(courseId, 3, "专业", 1);
        // Display 0 is applied to a and b only, so c is the one evaluation still shown.
        assertEquals("1", post("/courseEvaluate/display", Map.of("display", 0, "evaluationIdList", List.of(a, b))).getString("code"));
        assertEquals(List.of(c), jdbc.queryForList("SELECT id FROM course_evaluate WHERE display = 1", Long.class));
    }
}
