package com.tormeria.lecture;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Runs jobs through the whole program: its controllers, services and mappers against MariaDB, Redis
 * and RabbitMQ as scripts/services.sh starts them, and the stand-in for the remote services.
 * Every test starts from empty tables, but for the templates that schema.sql ships; ids of inserted
 * rows are unique across runs, so Redis keys built from them never meet old ones.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
public abstract class JobTest {
    private static final String[] TABLES = {"course_info", "course_classify", "course_evaluate",
            "course_live_record", "course_management", "course_order", "course_permissions", "course_signs",
            "course_subscription", "learn_time", "video_study_record"};
    /** Starts from the second of the run, a thousand ids a second, and stays below 2^31: the program reads some ids as Integer. */
    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() / 1000 % 1_000_000 * 1000);

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeEach
    void emptyTables() {
        for (String table : TABLES) {
            jdbc.execute("DELETE FROM " + table);
        }
        jdbc.execute("ALTER TABLE course_info AUTO_INCREMENT = 1");
    }

    /** A new id, unique across test runs. */
    protected static long newId() {
        return IDS.incrementAndGet();
    }

    /** Waits up to ten seconds for work handed to another thread to show its effect. */
    protected static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        org.junit.jupiter.api.Assertions.assertTrue(done.getAsBoolean(), "not done in time");
    }

    /** Inserts one row with a new id and returns the id. */
    protected long insert(String table, Map<String, Object> columns) {
        long id = newId();
        Map<String, Object> row = new java.util.HashMap<>(columns);
        row.putIfAbsent("id", id);
        new SimpleJdbcInsert(jdbc).withTableName(table).execute(row);
        return ((Number) row.get("id")).longValue();
    }

    protected JSONObject post(String path, Object body) throws Exception {
        String json = body instanceof String ? (String) body : JSON.toJSONString(body);
        return call(MockMvcRequestBuilders.post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /** GET with query parameters given as name, value pairs. */
    protected JSONObject get(String path, Object... params) throws Exception {
        MockHttpServletRequestBuilder request = MockMvcRequestBuilders.get(path);
        for (int i = 0; i < params.length; i += 2) {
            request.param(String.valueOf(params[i]), String.valueOf(params[i + 1]));
        }
        return call(request);
    }

    protected JSONObject call(MockHttpServletRequestBuilder request) throws Exception {
        return JSON.parseObject(perform(request).getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    protected MvcResult perform(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request).andReturn();
    }
}
