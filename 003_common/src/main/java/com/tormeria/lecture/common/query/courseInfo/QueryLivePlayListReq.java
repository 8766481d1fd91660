package com.tormeria.lecture.common.query.courseInfo;

import lombok.Data;

/**
 * Request for querying the live play list; carries no parameters.
 */
@Data
public class QueryLivePlayListReq {

    }
