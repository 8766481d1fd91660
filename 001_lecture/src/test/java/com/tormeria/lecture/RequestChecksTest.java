/*
 * Posts six JSON bodies, each lacking a field that its endpoint's request class requires, and
 * expects every one to be answered with status 400. It then checks that no evaluation or
 * classification row was written. Because JobTest empties the tables before each test, any row
 * found here could only come from one of these requests.
 */
package com.tormeria.lecture;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/** The controllers' @Validated bodies: one that leaves out a field the service needs is refused with 400. */
class RequestChecksTest extends JobTest {

    @Test
    void bodiesWithoutANeededFieldAreRefused() throws Exception {
        // Each key is an endpoint and each value is its raw JSON body. For example, the
        // classification save body has a name, appCode and releasePort but no parentId.
        Map<String, String> bodies = Map.of(
                "/v2/courseInfo/selectCourseList", "{\"pageNum\":1,\"pageSize\":10}",
                "/coursePatient/queryCoursePatientList", "{\"pageNum\":1,\"pageSize\":10,\"appCode\":\"hytys\"}",
                "/courseEvaluate/listCourseEvaluate", "{\"courseId\":1,\"pageSize\":10}",
                "/courseEvaluate/save", "{}",
                "/v1/courseClassify/delete", "{}",
                "/v1/courseClassify/save", "{\"courseName\":\"内科\",\"appCode\":\"hytys\",\"releasePort\":1}");
        for (Map.Entry<String, String> body : bodies.entrySet()) {
            // The endpoint path is the assertion message, so a failure names the body that got
            // through.
            assertEquals(400, perform(MockMvcRequestBuilders.post(body.getKey()).contentType(MediaType.APPLICATION_JSON)
                    .content(body.getValue())).getResponse().getStatus(), body.getKey());
        }
        // The two counts are added, so a row in either table fails the test with a sum above 0.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM course_evaluate", Integer.class)
                + jdbc.queryForObject("SELECT COUNT(*) FROM course_classify", Integer.class));
    }
}
