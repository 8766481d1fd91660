/*
 * Tests the course classification endpoints against the database. Rows are seeded straight through
 * JDBC or created through the save endpoint, and each test then checks the answer's code field and
 * the table. Classifications form a tree through parent_id, with 0 for top-level nodes, and each
 * row carries an app code and a release port. The tests pin down how name uniqueness, deletion and
 * the tree query are limited by parent, app and port. A code of "1" means success and "0" a
 * refusal.
 */
package com.tormeria.lecture;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;

/** /v1/courseClassify: classifications per app and release port. */
class CourseClassifyControllerTest extends JobTest {

    /**
     * Inserts a row directly and returns the generated key, so tests can build parents and
     * children without going through the endpoint.
     */
    private long classify(String name, long parentId, String appCode, int port) {
        // the id is an INT column: left to AUTO_INCREMENT
        return new SimpleJdbcInsert(jdbc).withTableName("course_classify").usingGeneratedKeyColumns("id")
                .executeAndReturnKey(Map.of("course_name", name, "parent_id", parentId, "app_code", appCode, "release_port", port))
                .longValue();
    }

    /**
     * The request always names app hytys; a null id asks for a new node, and an existing id
     * renames that node.
     */
    private JSONObject save(Object id, String name, long parentId, int port) throws Exception {
        JSONObject body = new JSONObject();
        body.put("id", id);
        body.put("courseName", name);
        body.put("parentId", parentId);
        body.put("appCode", "hytys");
        body.put("releasePort", port);
        return post("/v1/courseClassify/save", body);
    }

    @Test
    void saveAddsThenRenames() throws Exception {
        assertEquals("1", save(null, "内科", 0, 1).getString("code"));
        long id = jdbc.queryForObject("SELECT id FROM course_classify WHERE course_name = '内科' AND app_code = 'hytys'", Long.class);
        // Saving with the id just created must rename in place: the table ends with the one row
        // 外科, not two.
        assertEquals("1", save(id, "外科", 0, 1).getString("code"));
        assertEquals(List.of("外科"), jdbc.queryForList("SELECT course_name FROM course_classify", String.class));
    }

    @Test
    void duplicateNameIsRefusedOnlyUnderTheSameParentAppAndPort() throws Exception {
        long id = classify("内科", 0, "hytys", 1);
        // Same name, parent 0, app and port as the seeded row, so the save is refused with code 0
        // and no row is added.
        assertEquals("0", save(null, "内科", 0, 1).getString("code"));
        assertEquals("1", save(id, "内科", 0, 1).getString("code"), "a node keeps its own name");
        // Changing only the port, and on the next line only the parent, makes the name acceptable
        // again, so the count is 1 seeded plus 2 saved, which is 3.
        assertEquals("1", save(null, "内科", 0, 2).getString("code"));
        assertEquals("1", save(null, "内科", id, 1).getString("code"));
        assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM course_classify", Integer.class));
    }

    @Test
    void deleteRemovesTheNodeAndItsChildrenInItsApp() throws Exception {
        long parent = classify("内科", 0, "hytys", 1);
        classify("心内科", parent, "hytys", 1);
        // This child belongs to app htzx, so deleting its parent in hytys must leave it in place.
        long other = classify("心内科", parent, "htzx", 1);
        long sibling = classify("外科", 0, "hytys", 1);
        JSONObject body = new JSONObject(Map.of("id", parent, "appCode", "hytys"));
        assertEquals("1", post("/v1/courseClassify/delete", body).getString("code"));
        // Only the parent and its hytys child are gone; the htzx child and the top-level sibling
        // remain, in id order.
        assertEquals(List.of(other, sibling), jdbc.queryForList("SELECT id FROM course_classify ORDER BY id", Long.class));
    }

    @Test
    void treeHoldsOnlyTheAppAndPortAsked() throws Exception {
        long parent = classify("内科", 0, "hytys", 1);
        long child = classify("心内科", parent, "hytys", 1);
        classify("儿科", 0, "hytys", 2);
        classify("骨科", 0, "htzx", 1);
        // The query asks for hytys on port 1, so the port-2 and htzx nodes are left out and one
        // root comes back.
        JSONArray tree = get("/v1/courseClassify/getCourseClassifyTree", "appCode", "hytys", "releasePort", 1).getJSONArray("data");
        assertEquals(1, tree.size());
        assertEquals("内科", tree.getJSONObject(0).getString("name"));
        // Tree nodes expose name and a children array rather than the column names.
        JSONObject leaf = tree.getJSONObject(0).getJSONArray("children").getJSONObject(0);
        assertEquals(child, leaf.getLongValue("id"));
        assertEquals("心内科", leaf.getString("name"));
    }
}
